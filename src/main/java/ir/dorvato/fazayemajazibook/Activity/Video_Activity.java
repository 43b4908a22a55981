/*
 * Video list screen: fetches a JSON array of videos, shows their names, keeps the last list in
 * AppDoa for offline use, and on a tap hands the video's URL to DownloadService.
 */
package ir.dorvato.fazayemajazibook.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.future.ResponseFuture;

import ir.dorvato.fazayemajazibook.Adapter.Row_Adapter;
import ir.dorvato.fazayemajazibook.Component.ListHelper;
import ir.dorvato.fazayemajazibook.Model.Video;
import ir.dorvato.fazayemajazibook.Service.DownloadService;
import ir.dorvato.fazayemajazibook.Util.FileManager;
import ir.dorvato.fazayemajazibook.db.AppDoa;

import java.io.File;
import java.util.List;

/**
 * Lists the videos; a tap downloads one into the Video folder unless it is there already.
 */
public class Video_Activity extends List_Activity<Video> {

    @Override
    protected Row_Adapter<Video> adapter(List<Video> items) {
        return new Row_Adapter<Video>(this, items) {
            @Override
            protected String text(Video item) {
                return item.getName();
            }
        };
    }

    @Override
    protected ResponseFuture<String> request() {
        return Ion.with(this).load(aConst.Video_Json).asString();
    }

    @Override
    protected List<Video> parse(String json) {
        return new ListHelper().converToList(new Gson().fromJson(json, Video[].class));
    }

    @Override
    protected List<Video> cached() {
        return AppDoa.getvideo_Part();
    }

    @Override
    protected void cache(List<Video> items) {
        AppDoa.addvideo_Part(items);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // position indexes names directly because the adapter shows this same list, row for row.
        String url = names.get(position).getUrl();
        FileManager fileManager = new FileManager(getApplicationContext());
        // Folder and file name match those DownloadService writes a "video" download to, so this
        // finds a completed download; a failed one is deleted there and can be fetched again.
        if (new File(fileManager.getDownload_videoFolderPath(), fileManager.getVideo_FileName(url)).exists()) {
            Toast.makeText(this, "این فایل قبلا دانلود شده است.", Toast.LENGTH_LONG).show();
        } else {
            // The "video" extra makes DownloadService choose the Video folder and its file naming.
            startService(new Intent(this, DownloadService.class).putExtra("video", url));
        }
    }
}
