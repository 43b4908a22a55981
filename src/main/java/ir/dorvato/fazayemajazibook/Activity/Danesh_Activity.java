/*
 * Fetches a JSON array of Danesh entries from aConst.Danesh_Json and shows them in a vertical
 * RecyclerView. onCreate first makes sure the video folder exists, shows a blocking progress
 * dialog, then builds the view, the adapter and the request in that order. The adapter is built
 * over the same names list that the request callback later fills before notifying it. A touch on a
 * row looks up that row's URL in names. If a file with the same name is already in the document
 * folder, a toast is shown; otherwise the URL is handed to DownloadService under the "doc" extra.
 */
package ir.dorvato.fazayemajazibook.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import ir.dorvato.fazayemajazibook.Adapter.Danesh_Adapter;
import ir.dorvato.fazayemajazibook.Component.ListHelper;
import ir.dorvato.fazayemajazibook.Model.Danesh;
import ir.dorvato.fazayemajazibook.R;
import ir.dorvato.fazayemajazibook.Service.DownloadService;
import ir.dorvato.fazayemajazibook.Util.Const;
import ir.dorvato.fazayemajazibook.Util.FileManager;

import java.io.File;
import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Danesh_Activity extends AppCompatActivity {
    private Const aConst;
    /**
     * Shared by the adapter, the request callback and the click handler: a row position from the
     * touch listener is used directly as an index into this list, so the list must stay in adapter
     * order.
     */
    private ArrayList<Danesh> names = new ArrayList<>();
    private Danesh_Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private FileManager fileManager;
    private String root;
    private File files;
    private ProgressDialog progressDialog;
    private String TITLE = "title";
    private String DESCRIPTION = "description";
    private String IMAGE = "image";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danesh);
        aConst = new Const();
        fileManager = new FileManager(getApplicationContext());
        root = (fileManager.getVideopath());
        files = new File(root);
        // Builds a second File for the same video path that root and files already hold; mkdirs
        // creates any missing parent folders, and nothing happens when the folder is already
        // there.
        File videoFolder = new File(fileManager.getVideopath());
        if (!videoFolder.exists()) {
            videoFolder.mkdirs();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("درحال دریافت اطلاعات ...");
        // The dialog stays up until GetData's callback comes back.
        progressDialog.show();
        initView();
        // Order matters: initAdapter sets the adapter on recyclerView, which initView assigns
        // first.
        initAdapter();
        GetData();
        // Touch handling lives in a RecyclerTouchListener helper, not in the adapter's view
        // holders. Only single taps act; long presses are ignored.
        recyclerView.addOnItemTouchListener(new Danesh_Adapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new Danesh_Adapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The existence check is by file name only: the name comes from the item URL via
                // getFileName and is looked up in the document folder. That is not the video
                // folder created above.
                String fileName = fileManager.getFileName(names.get(position).getUrl());
                File file = new File(fileManager.getdocumentFolderPath() + "/" + fileName);
                if (file.exists()) {
                    Toast.makeText(Danesh_Activity.this, "این فایل قبلا دریافت شده لطفا به بخش دانلودها مراجعه کنید.", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(Danesh_Activity.this, DownloadService.class);
                    intent.putExtra("doc", names.get(position).getUrl());
                    startService(intent);
                }

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }


    private void initView() {
        recyclerView = findViewById(R.id.danesh_rc);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initAdapter() {
        mAdapter = new Danesh_Adapter(this, names);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The request runs asynchronously, so the callback fires after onCreate returns. Results are
     * appended, not replaced, so each call adds a full copy of the feed. e is not checked: a
     * failed request surfaces as an exception inside the try, which is logged and told.
     */
    private void GetData() {
        Ion.with(this).load(aConst.Danesh_Json).asString().withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        try {
                            // The whole response body must be a JSON array, which Gson maps to
                            // Danesh[]. ListHelper turns it into a list, and it is appended to
                            // names before the adapter is told.
                            names.addAll(new ListHelper().converToList(
                                    new Gson().fromJson(result.getResult(), Danesh[].class))
                            );
                            mAdapter.notifyDataSetChanged();
                            mAdapter.notifyDataSetChanged();
                            progressDialog.dismiss();
                        } catch (Exception r) {
                            Log.e("err", r.toString());
                            progressDialog.dismiss();
                            Toast.makeText(Danesh_Activity.this, "دریافت اطلاعات انجام نشد.", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
