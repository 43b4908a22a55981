/*
 * Screen that gathers the entries of three app folders from FileManager into one list, once in
 * onCreate, and shows each by file name. Rows have no tap action, and files saved while the screen
 * is open appear only when it is created again.
 */
package ir.dorvato.fazayemajazibook.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import ir.dorvato.fazayemajazibook.Adapter.Row_Adapter;
import ir.dorvato.fazayemajazibook.R;
import ir.dorvato.fazayemajazibook.Util.FileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lists the downloaded files: those in the Sounds, Video and Document folders.
 */
public class Download_Activity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        FileManager fileManager = new FileManager(getApplicationContext());
        List<File> files = new ArrayList<>();
        // Folders are read in this order, so sound files come first, then videos, then documents;
        // within a folder the order is whatever listFiles returns.
        for (String folder : new String[]{fileManager.getDownloadFolderPath(), fileManager.getVideopath(), fileManager.getdocumentFolderPath()}) {
            File[] inFolder = new File(folder).listFiles();
            // listFiles gives null when the folder does not exist yet or cannot be read, so a
            // never-used folder is skipped instead of failing.
            if (inFolder != null) {
                files.addAll(Arrays.asList(inFolder));
            }
        }
        RecyclerView recyclerView = findViewById(R.id.list_rc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new Row_Adapter<File>(this, files) {
            @Override
            protected String text(File item) {
                return item.getName();
            }
        });
    }
}
