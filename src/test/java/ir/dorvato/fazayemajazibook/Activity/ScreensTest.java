/*
 * Drives each screen of the app under Robolectric against Host's shared server. A screen is
 * started, and its list is read back as the texts of its shown TextViews, then compared with a
 * column of the server's data file. Rows are clicked or touched to check the intent, service or
 * cache the screen produces. Downloads are checked end to end: the started service runs through
 * DownloadServiceTest.run, and the result is compared byte for byte with the source file.
 * Host.online, Host.unreachable and Host.offline switch the same Ion instance, so a screen started
 * after a switch sees the changed network.
 */
package ir.dorvato.fazayemajazibook.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import ir.dorvato.fazayemajazibook.Host;
import ir.dorvato.fazayemajazibook.Model.Music;
import ir.dorvato.fazayemajazibook.Model.Picture;
import ir.dorvato.fazayemajazibook.R;
import ir.dorvato.fazayemajazibook.Service.DownloadServiceTest;
import ir.dorvato.fazayemajazibook.Util.FileManager;
import ir.dorvato.fazayemajazibook.db.AppDoa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/** The drawer's screens, each opened with the intent the app starts for it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Prefix the screens put before a file name in the link they pass on; each expected extra is
     * MEDIA plus the file name.
     */
    static final String MEDIA = "http://media-host.example/files/";
    /**
     * Toast expected on a second download tap from the music player and from the video list; the
     * document list uses its own text.
     */
    static final String DONE = "این فایل قبلا دانلود شده است.";

    /** Column c of a stand-in data file, without its header. */
    static List<String> col(String tsv, int c) throws Exception {
        List<String> out = new ArrayList<>();
        // Reads the whole file on each call; a line with fewer than c+1 tab-separated fields
        // throws ArrayIndexOutOfBoundsException.
        for (String line : Files.readAllLines(Paths.get("stubs/server/data", tsv))) {
            out.add(line.split("\t")[c]);
        }
        // Drops the header row, so a header plus three rows gives the three values at index c; an
        // empty file throws here because fromIndex 1 exceeds size 0. The result is a view of out.
        return out.subList(1, out.size());
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        // With no intent, an explicit one for c is built; setup() runs create, start, resume and
        // makes the window visible, so the screen's views can be read as soon as this returns.
        return Robolectric.buildActivity(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i).setup().get();
    }

    static List<String> rows(Activity a, int list) {
        return Host.texts(a.findViewById(list));
    }

    static List<String> listed(Activity a, int list) throws Exception {
        // Waits up to Host.waitFor's 10 s until the list shows exactly three texts, the row count
        // the tests expect from the data files; the screens load over the network, so rows are
        // read only after the wait.
        Host.waitFor(() -> rows(a, list).size() == 3);
        return rows(a, list);
    }

    static <T> List<String> names(List<T> items, Function<T, String> name) {
        List<String> out = new ArrayList<>();
        for (T item : items) out.add(name.apply(item));
        return out;
    }

    /** A tap on row i as a finger gives it: DOWN, then UP at the row's centre. */
    static void tap(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        // The row must be bound and laid out; findViewHolderForAdapterPosition gives null for an
        // unbound position, and the next line would then throw.
        View row = rv.findViewHolderForAdapterPosition(i).itemView;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share one time and the row's centre in the RecyclerView's coordinates,
            // since getX and getY are relative to the parent; going through dispatchTouchEvent
            // lets the list's touch listeners see the gesture, which performClick on the row would
            // bypass.
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, row.getX() + row.getWidth() / 2f, row.getY() + row.getHeight() / 2f, 0));
        }
    }

    static void click(Activity a, int list, int i) {
        ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** The service the screen started downloads the file into the folder; a second tap only shows the toast. */
    static void downloads(Activity a, Runnable tap, String extra, String folder, String name, String toast) throws Exception {
        tap.run();
        // Consumes the started intent, so the check after the second tap sees only services that
        // tap started.
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(MEDIA + name, service.getStringExtra(extra));
        // The service must report success before the file is compared.
        assertEquals("دانلود انجام شد.", DownloadServiceTest.run(service));
        // Byte-for-byte equality with the server's copy shows the whole file was written under the
        // expected name in the expected folder.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files", name)), Files.readAllBytes(Paths.get(folder, name)));
        tap.run();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // The second tap must find the file already there and start no service.
        assertNull(shadowOf(a).getNextStartedService());
    }

    static Intent musicTap() throws Exception {
        // Shared by the two player tests: lists the songs and returns the intent that tapping the
        // first one starts, without starting the player.
        Host.online();
        Music_Activity music = start(Music_Activity.class, null);
        assertEquals(col("songs.tsv", 0), listed(music, R.id.music_rc));
        click(music, R.id.music_rc, 0);
        return shadowOf(music).getNextStartedActivity();
    }

    @Test
    public void musicListedCachedAndOpensPlayer() throws Exception {
        Intent player = musicTap();
        assertEquals(Player_activity.class.getName(), player.getComponent().getClassName());
        assertEquals(MEDIA + "song1.mp3", player.getStringExtra("chapter_song"));
        // The listed songs were also written to the offline cache, in the same order.
        assertEquals(col("songs.tsv", 0), names(AppDoa.getmusic_Part(), Music::getName));
        Host.offline();
        // Offline, the rows are read right after setup with no wait, so the cached list must be
        // shown at once.
        assertEquals(col("songs.tsv", 0), rows(start(Music_Activity.class, null), R.id.music_rc));
    }

    @Test
    public void playerPlaysPausesDownloadsAndStops() throws Exception {
        Intent intent = musicTap();
        String url = intent.getStringExtra("chapter_song");
        // Song length is 180000 ms with no preparation delay, so the expected progress of 10 after
        // 18 s is 18000 / 180000 of 100.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180000, 0));
        ActivityController<Player_activity> c = Robolectric.buildActivity(Player_activity.class, intent).setup();
        Player_activity p = c.get();
        SeekBar bar = p.findViewById(R.id.songProgress);
        View play = p.findViewById(R.id.btnPlay);
        // The player's download button is checked against the music folder before playback is
        // stepped.
        downloads(p, () -> p.findViewById(R.id.download).performClick(), "link", new FileManager(p).getDownloadFolderPath(), "song1.mp3", DONE);
        int[] seen = new int[4]; // progress after each 18 s: playing, paused, playing again, after Back
        // Trace: playback runs from setup, so 18 s gives 10; the click pauses, so 18 more seconds
        // still give 10; the next click resumes, and 18 s more give 20; after Back the bar reads
        // 0.
        for (int i = 0; i < 4; i++) {
            if (i == 3) p.onBackPressed();
            // idleFor advances the main looper's clock, so posted progress updates run as if 18 s
            // had passed.
            shadowOf(Looper.getMainLooper()).idleFor(18, TimeUnit.SECONDS);
            seen[i] = bar.getProgress();
            if (i < 2) play.performClick();
        }
        assertArrayEquals(new int[]{10, 10, 20, 0}, seen);
        // Left while playing, the progress stays where it was; left while preparing, it never starts.
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(18, TimeUnit.SECONDS);
        int left = bar.getProgress();
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(18, TimeUnit.SECONDS);
        assertEquals(left, bar.getProgress());
        // A 1000 ms preparation delay keeps the player preparing while the screen is paused,
        // stopped and destroyed straight after setup.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180000, 1000));
        c = Robolectric.buildActivity(Player_activity.class, intent).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(18, TimeUnit.SECONDS);
        assertEquals(0, ((SeekBar) c.get().findViewById(R.id.songProgress)).getProgress());
    }

    @Test
    public void daneshListsAndDownloadsDocuments() throws Exception {
        Host.online();
        Danesh_Activity d = start(Danesh_Activity.class, null);
        assertEquals(col("danesh.tsv", 0), listed(d, R.id.danesh_rc));
        // Documents are opened with a touch on the row and passed under the extra doc into the
        // document folder, with their own repeat toast.
        downloads(d, () -> tap(d, R.id.danesh_rc, 0), "doc", new FileManager(d).getdocumentFolderPath(), "doc1.pdf",
                "این فایل قبلا دریافت شده لطفا به بخش دانلودها مراجعه کنید.");
        Host.unreachable();
        start(Danesh_Activity.class, null);
        // The progress dialog closing marks the failed request as handled; the toast is read only
        // then.
        Host.waitFor(() -> !Host.waiting());
        assertEquals("دریافت اطلاعات انجام نشد.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alarmsListedCachedAndShown() throws Exception {
        Host.online();
        Alarm_Activity a = start(Alarm_Activity.class, null);
        assertEquals(col("alarms.tsv", 0), listed(a, R.id.alarm_rc));
        Host.unreachable(); // a failed request shows the cache, as offline
        assertEquals(col("alarms.tsv", 0), listed(start(Alarm_Activity.class, null), R.id.alarm_rc));
        // The progress dialog has closed after the cache was shown.
        assertFalse(Host.waiting());
        Host.offline();
        Alarm_Activity cached = start(Alarm_Activity.class, null);
        // Offline, the cached rows are there right after setup, with no wait.
        assertEquals(col("alarms.tsv", 0), rows(cached, R.id.alarm_rc));
        // Row 1 is touched through the list; the intent this starts is replayed into
        // AlarmContent_Activity below.
        tap(cached, R.id.alarm_rc, 1);
        Host.online();
        AlarmContent_Activity c = start(AlarmContent_Activity.class, shadowOf(cached).getNextStartedActivity());
        // The content screen shows exactly the title and description of that same row, columns 0
        // and 1 at index 1.
        assertEquals(Arrays.asList(col("alarms.tsv", 0).get(1), col("alarms.tsv", 1).get(1)), Host.texts(c.getWindow().getDecorView()));
        ImageView image = c.findViewById(R.id.alarm_image);
        image.draw(new Canvas()); // Ion fetches when its drawable is first drawn; Robolectric draws nothing itself
        // The image comes from the server, so its drawable has a width only after the request has
        // finished.
        Host.waitFor(() -> image.getDrawable().getIntrinsicWidth() > 0);
    }

    @Test
    public void videosListedCachedAndDownloaded() throws Exception {
        Host.online();
        Video_Activity v = start(Video_Activity.class, null);
        assertEquals(col("videos.tsv", 0), listed(v, R.id.list_rc));
        // Video rows are cached too, and are read back with Music's getName.
        assertEquals(col("videos.tsv", 0), names(AppDoa.getvideo_Part(), Music::getName));
        // Videos are opened with a row click and passed under the extra video into the video
        // download folder.
        downloads(v, () -> click(v, R.id.list_rc, 0), "video", new FileManager(v).getDownload_videoFolderPath(), "video1.mp4", DONE);
        Host.offline();
        assertEquals(col("videos.tsv", 0), rows(start(Video_Activity.class, null), R.id.list_rc));
    }

    @Test
    public void picturesListedAndCachedQuestionsListed() throws Exception {
        Host.online();
        assertEquals(col("web.tsv", 0), listed(start(Picture_Activity.class, null), R.id.list_rc));
        assertEquals(col("web.tsv", 0), names(AppDoa.getpicture_Part(), Picture::getName));
        // Questions are shown by their third column; only the first three values are compared,
        // matching the three rows the list waits for.
        assertEquals(col("questions.tsv", 2).subList(0, 3), listed(start(Porseman_Activity.class, null), R.id.list_rc));
    }

    @Test
    public void downloadsAndAboutShown() throws Exception {
        FileManager f = new FileManager(RuntimeEnvironment.getApplication());
        // Empty files, one in each of the three folders the download screen reads.
        for (String path : new String[]{f.getDownloadFolderPath() + "/a.mp3", f.getVideopath() + "/b.mp4", f.getdocumentFolderPath() + "/c.pdf"}) {
            new File(path).createNewFile();
        }
        // The download screen lists file names in this folder order: music, then video, then
        // documents.
        assertEquals(Arrays.asList("a.mp3", "b.mp4", "c.pdf"), rows(start(Download_Activity.class, null), R.id.list_rc));
        About_Activity about = start(About_Activity.class, null);
        // The about screen's only shown text is the about_text string.
        assertEquals(Arrays.asList(about.getString(R.string.about_text)), Host.texts(about.getWindow().getDecorView()));
    }
}
