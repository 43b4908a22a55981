/*
 * Runs DownloadService directly under Robolectric. run() registers it as a running service, starts
 * it with the given intent, waits for it to stop itself and returns the latest toast; ScreensTest
 * uses it for successful downloads. The test here covers a link the server lacks and a download
 * attempted offline.
 */
package ir.dorvato.fazayemajazibook.Service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import ir.dorvato.fazayemajazibook.Host;
import ir.dorvato.fazayemajazibook.Util.FileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

/** DownloadService's failure path; its three folders are checked with the intents the screens start (ScreensTest). */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * Runs DownloadService with the intent until it stops itself; returns its toast. Ion answers a
     * service only while the ActivityManager lists it as running, as a device does.
     */
    public static String run(Intent intent) throws Exception {
        // Without this entry Ion gives the service no answer, so the download would never finish
        // and the wait below would time out.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        // startId 1, so the service's own stopSelf(1) is what the next line waits for.
        DownloadService s = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
        // Waits up to 10 s; a service that never stops fails the test.
        Host.waitFor(() -> shadowOf(s).getStopSelfId() == 1);
        // This is the latest toast of the whole test, so it is read only after the service has
        // stopped.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void failedDownloadLeavesNoFile() throws Exception {
        Host.online();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        // The server has no such file.
        assertEquals("دانلود انجام نشد.", run(i.putExtra("link", "http://media-host.example/files/none.mp3")));
        // Offline, even a file the server has cannot be fetched.
        Host.offline();
        // putExtra replaces the link on the same intent.
        assertEquals("دانلود انجام نشد.", run(i.putExtra("link", "http://media-host.example/files/song1.mp3")));
        FileManager f = new FileManager(RuntimeEnvironment.getApplication());
        // Neither failure leaves a partial file in the music folder.
        assertEquals(0, new File(f.getDownloadFolderPath()).list().length);
    }
}
