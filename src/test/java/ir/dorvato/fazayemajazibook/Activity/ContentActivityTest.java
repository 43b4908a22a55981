/*
 * Robolectric tests of Content_Activity opened as a lesson with three pages and an audio URL. Each
 * test builds the screen through open(), drives it by real touches at view centres through tap(),
 * and checks the shown page text and number, the started intents and services, and the state of
 * the static player Content_Activity.m. They cover paging, sharing, streaming with the player bar
 * and notification, playback after leaving the screen, and the guided tour.
 */
package ir.dorvato.fazayemajazibook.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.dorvato.fazayemajazibook.Host;
import ir.dorvato.fazayemajazibook.R;
import ir.dorvato.fazayemajazibook.Service.NotificationService;
import ir.dorvato.fazayemajazibook.Util.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ContentActivityTest {
    /**
     * The stream URL that both the Intent and ShadowMediaPlayer.addMediaInfo use; the shadow
     * player only plays a data source registered beforehand.
     */
    static final String SONG = "http://media-host.example/files/lesson1.mp3";
    /**
     * Both are replaced by every open(), so tap and later checks act on the newest screen.
     */
    Content_Activity a;
    ActivityController<Content_Activity> c;

    // The lesson as MainActivity's tap opens it: title, body with "##" page breaks, audio URL.
    Content_Activity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Content_Activity.class)
                .putExtra("chapter_season", "T").putExtra("chapter_name", "A##B##C").putExtra("chapter_song", SONG);
        // setup runs create, start and resume and makes the window visible, so the page and
        // buttons are ready to touch.
        c = Robolectric.buildActivity(Content_Activity.class, i).setup();
        return a = c.get();
    }

    // Touches the screen at the view's centre (0: none) and gives the shown page text and page number.
    String tap(int id) {
        // Runs pending main-looper work first, so queued layout or player callbacks do not skew
        // the view positions or the text read.
        shadowOf(Looper.getMainLooper()).idle();
        if (id != 0) {
            View v = a.findViewById(id), decor = a.getWindow().getDecorView();
            int[] at = new int[2];
            v.getLocationInWindow(at);
            float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
            // Down at 0 ms and up at 50 ms is a short tap, well below the long-press timeout;
            // dispatching through the decor view lets whatever view is on top at that point
            // receive it.
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((TextView) a.findViewById(R.id.content_txt)).getText() + " " + ((TextView) a.findViewById(R.id.txt_show_pages)).getText();
    }

    @Test
    public void pagesWrapPreviousStopsAtFirstAndShareSendsPage() {
        open();
        assertEquals("A 0", tap(0));
        assertEquals("A 0", tap(R.id.btn_pervoius));
        assertEquals("B 1", tap(R.id.btn_next));
        assertEquals("C 2", tap(R.id.btn_next));
        assertEquals("B 1", tap(R.id.btn_pervoius));
        tap(R.id.share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent, whose text is the current page, B.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("B", send.getStringExtra(Intent.EXTRA_TEXT));
        // From B, next goes to C, and the following next wraps back to page 0.
        tap(R.id.btn_next);
        assertEquals("A 0", tap(R.id.btn_next));
    }

    @Test
    public void musicStreamsShowsBarPausesSeeksAndStartsNotification() {
        // Duration 180000 ms and no preparation delay, so the stream is ready once the looper
        // idles.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(180000, 0));
        open();
        tap(R.id.fab);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.relative_music).getVisibility());
        assertTrue(Content_Activity.m.isPlaying());
        tap(R.id.btnPlay);
        assertFalse(Content_Activity.m.isPlaying());
        tap(R.id.btnPlay);
        assertTrue(Content_Activity.m.isPlaying());
        // With the player bar shown, every control still takes a tap at its centre.
        assertEquals("B 1", tap(R.id.btn_next));
        assertEquals("A 0", tap(R.id.btn_pervoius));
        tap(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        // Starting the audio also started the notification player in the foreground.
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        assertEquals(Const.ACTION.STARTFOREGROUND_ACTION, service.getAction());
        SeekBar bar = a.findViewById(R.id.songProgress);
        bar.setProgress(25);
        // setProgress alone reports a change not made by the user, so the callback is called as a
        // drag would call it; 25 of 100 on a 180000 ms track seeks to 45000 ms.
        a.onProgressChanged(bar, 25, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(45000, Content_Activity.m.getCurrentPosition());
        tap(R.id.fab); // a second tap starts the audio again from the beginning
        assertTrue(Content_Activity.m.isPlaying());
        assertTrue(Content_Activity.m.getCurrentPosition() < 1000);
    }

    @Test
    public void audioLoadedAfterLeavingPlaysUntilTheScreenIsDestroyed() {
        // A 1000 ms preparation delay means the stream becomes ready only after the screen is
        // paused and stopped; idleFor then lets that second pass.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(180000, 1000));
        open();
        tap(R.id.fab);
        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(Content_Activity.m.isPlaying());
        c.destroy();
        // Destroying the screen releases the player and stops the notification service.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(Content_Activity.m).getState());
        assertEquals(NotificationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void tourWhenStartCountReachesTwo() {
        // STARTONE (shared with MainActivity's start count) goes 0 -> 1: no tour; 1 -> 2: tour; 2 -> 3: none.
        View decor = open().getWindow().getDecorView();
        assertNull(decor.findViewWithTag("tourguide_tooltip"));
        decor = open().getWindow().getDecorView();
        for (String step : new String[]{"در این بخش میتوانید به صورت آنلاین به صوتهای درس گوش فرا دهید.",
                "دراین بخش شما میتوانید متن کتاب را به اشتراک بگذارید.",
                "بافشردن این دکمه وارد صفحه بعد میشوید.", "بافشردن این دکمه وارد صفحه قبل می شوید."}) {
            assertTrue(Host.texts(decor.findViewWithTag("tourguide_tooltip")).contains(step));
            // Each overlay click moves the tour to its next step; after the fourth, overlay and
            // tooltip are both gone.
            decor.findViewWithTag("tourguide_overlay").performClick();
        }
        assertNull(decor.findViewWithTag("tourguide_overlay"));
        assertNull(decor.findViewWithTag("tourguide_tooltip"));
        assertNull(open().getWindow().getDecorView().findViewWithTag("tourguide_tooltip"));
    }
}
