/*
 * Foreground service driven by Intent actions: the start action posts an ongoing notification
 * whose two buttons send this service its own play and stop actions. Play toggles the static
 * player held by Content_Activity, so it must only arrive while that player exists.
 */
package ir.dorvato.fazayemajazibook.Service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import ir.dorvato.fazayemajazibook.Activity.Content_Activity;
import ir.dorvato.fazayemajazibook.R;
import ir.dorvato.fazayemajazibook.Util.Const;

/**
 * The lesson audio's notification player. STARTFOREGROUND_ACTION shows it with play/pause and stop
 * actions, PLAY_ACTION pauses or resumes Content_Activity's player, STOPFOREGROUND_ACTION removes it.
 */
public class NotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (Const.ACTION.STARTFOREGROUND_ACTION.equals(action)) {
            startForeground(Const.NOTIFICATION_ID.FOREGROUND_SERVICE, new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(Const.getDefaultAlbumArt(this))
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("صوت درس")
                    .setOngoing(true)
                    .addAction(0, "پخش / توقف", pendingAction(Const.ACTION.PLAY_ACTION))
                    .addAction(0, "بستن", pendingAction(Const.ACTION.STOPFOREGROUND_ACTION))
                    .build());
        } else if (Const.ACTION.PLAY_ACTION.equals(action)) {
            if (Content_Activity.m.isPlaying()) {
                Content_Activity.m.pause();
            } else {
                Content_Activity.m.start();
            }
        } else if (Const.ACTION.STOPFOREGROUND_ACTION.equals(action)) {
            // true also removes the notification before the service stops.
            stopForeground(true);
            stopSelf();
        }
        // An action matching none of the three does nothing, and the service is not restarted
        // after being killed.
        return START_NOT_STICKY;
    }

    /**
     * Both buttons use request code 0, but their Intents differ in action, so the system keeps two
     * separate PendingIntents instead of one replacing the other.
     */
    private PendingIntent pendingAction(String action) {
        return PendingIntent.getService(this, 0, new Intent(this, NotificationService.class).setAction(action), 0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
