/*
 * Started service that saves one URL per start command to a file chosen by the Intent's extra,
 * then reports success or failure in a toast. Ion downloads in the background, and its callback
 * stops this start.
 */
package ir.dorvato.fazayemajazibook.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import ir.dorvato.fazayemajazibook.Util.FileManager;

import java.io.File;

/**
 * Downloads the URL given under "link" into the Sounds folder, under "doc" into Document, or under
 * "video" into Video, named as FileManager names it, so the screens find it there next time.
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        FileManager fileManager = new FileManager(this);
        String url = intent.getStringExtra("link");
        File file;
        // doc is checked before video, and link is used only when neither is present.
        if (intent.hasExtra("doc")) {
            url = intent.getStringExtra("doc");
            file = new File(fileManager.getdocumentFolderPath(), fileManager.getFileName(url));
        } else if (intent.hasExtra("video")) {
            url = intent.getStringExtra("video");
            file = new File(fileManager.getDownload_videoFolderPath(), fileManager.getVideo_FileName(url));
        } else {
            file = new File(fileManager.getDownloadFolderPath(), fileManager.getFileName(url));
        }
        // A final copy so the anonymous callback can use it.
        final File target = file;
        // write streams the body into target, and withResponse adds the status code: 200 / 100 = 2
        // counts as done, 404 / 100 = 4 as failed.
        Ion.with(this).load(url).write(target).withResponse().setCallback(new FutureCallback<Response<File>>() {
            @Override
            public void onCompleted(Exception e, Response<File> result) {
                // Ion writes an error page (a 404) as it writes a file: only a 2xx answer is a download.
                boolean done = e == null && result.getException() == null && result.getHeaders().code() / 100 == 2;
                // A failed download leaves no part file behind, or the screens would take it as done.
                if (!done) {
                    target.delete();
                }
                Toast.makeText(DownloadService.this, done ? "دانلود انجام شد." : "دانلود انجام نشد.", Toast.LENGTH_SHORT).show();
                // stopSelf with this start's id stops the service only if no later start command
                // has arrived.
                stopSelf(startId);
            }
        });
        // If the process is killed, the download is not restarted, and onStartCommand never
        // receives a null Intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
