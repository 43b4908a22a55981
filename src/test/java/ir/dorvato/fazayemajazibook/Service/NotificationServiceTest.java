/*
 * Checks NotificationService against the player held in Content_Activity.m. The test prepares and
 * starts that player, starts the service with the start-foreground action, then replays the
 * intents behind the notification's two buttons. Each replay is a new start command on the same
 * service, so the player state and the notification change in step.
 */
package ir.dorvato.fazayemajazibook.Service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import ir.dorvato.fazayemajazibook.Activity.Content_Activity;
import ir.dorvato.fazayemajazibook.Util.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    @Test
    public void foregroundPlayPauseAndStop() throws Exception {
        String song = "http://media-host.example/files/lesson1.mp3";
        // 180000 ms of audio with no preparation delay, so prepare() returns ready and start()
        // plays at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(180000, 0));
        // The service controls this static player, so it must be set before the service starts.
        MediaPlayer m = Content_Activity.m = new MediaPlayer();
        m.setDataSource(song);
        m.prepare();
        m.start();
        ServiceController<NotificationService> c = Robolectric.buildService(NotificationService.class,
                new Intent(Const.ACTION.STARTFOREGROUND_ACTION)).create().startCommand(0, 1);
        NotificationService s = c.get();
        NotificationManager nm = (NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the same id the service runs in the foreground with.
        Notification n = shadowOf(nm).getNotification(Const.NOTIFICATION_ID.FOREGROUND_SERVICE);
        assertEquals(Const.NOTIFICATION_ID.FOREGROUND_SERVICE, shadowOf(s).getLastForegroundNotificationId());
        assertEquals(2, n.actions.length);
        // The saved intents are the ones the buttons would send: the first is play, the second
        // stop.
        Intent play = shadowOf(n.actions[0].actionIntent).getSavedIntent();
        Intent stop = shadowOf(n.actions[1].actionIntent).getSavedIntent();
        assertEquals(Const.ACTION.PLAY_ACTION, play.getAction());
        assertEquals(Const.ACTION.STOPFOREGROUND_ACTION, stop.getAction());
        // Play toggles: with the player running, it pauses.
        c.withIntent(play).startCommand(0, 2);
        assertFalse(m.isPlaying());
        // A second play resumes.
        c.withIntent(play).startCommand(0, 3);
        assertTrue(m.isPlaying());
        // Stop makes the service stop itself and removes its notification.
        c.withIntent(stop).startCommand(0, 4);
        assertTrue(shadowOf(s).isStoppedBySelf());
        assertNull(shadowOf(nm).getNotification(Const.NOTIFICATION_ID.FOREGROUND_SERVICE));
    }
}
