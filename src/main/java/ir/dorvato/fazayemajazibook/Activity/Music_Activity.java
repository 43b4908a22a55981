/*
 * Lists Music entries in a SuperRecyclerView with pull-to-refresh and load-more turned off. It
 * fetches them as a JSON array from aConst.Music_json, appends them to names and saves the result
 * through AppDoa.addmusic_Part. The cached list from AppDoa.getmusic_Part is shown when the
 * network is reported unavailable, or when the request fails while nothing is listed yet. A tap
 * opens Player_activity with the item's URL. onStop nulls the progress dialog, which is why the
 * request callback checks it before use.
 */
package ir.dorvato.fazayemajazibook.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import ir.dorvato.fazayemajazibook.Adapter.Music_Adapter;
import ir.dorvato.fazayemajazibook.Component.ListHelper;
import ir.dorvato.fazayemajazibook.Model.Music;
import ir.dorvato.fazayemajazibook.R;
import ir.dorvato.fazayemajazibook.Util.Const;
import ir.dorvato.fazayemajazibook.Util.FileManager;
import ir.dorvato.fazayemajazibook.db.AppDoa;

import java.io.File;
import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Music_Activity extends AppCompatActivity implements SuperBaseAdapter.OnItemClickListener {
    private SuperRecyclerView superRecyclerView;
    private Const aConst;
    private ArrayList<Music> names = new ArrayList<>();
    private static File[] files;
    private Music_Adapter mAdapter;
    private FileManager fileManager;
    private String root;
    private String CHAPTER_SONG = "chapter_song";
    private ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        aConst = new Const();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("درحال دریافت اطلاعات ...");
            progressDialog.show();
        initView();
        initAdapter();
        GetData();
        // GetData has already been started, so the request runs in either case. When offline, the
        // cache is shown and the dialog closed right away. If the request then fails, its catch
        // branch sees a non-empty list and does not load the cache a second time.
        if (!aConst.isNetworkAvailable()) {
            names.addAll(AppDoa.getmusic_Part());
            mAdapter.notifyDataSetChanged();
            progressDialog.dismiss();

        }

    }

    private void initView() {
        superRecyclerView = findViewById(R.id.music_rc);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setLoadMoreEnabled(false);

    }

    private void initAdapter() {
        mAdapter = new Music_Adapter(this, names);
        mAdapter.setOnItemClickListener(this);
        superRecyclerView.setAdapter(mAdapter);
    }

    private void GetData() {
        Ion.with(this).load(aConst.Music_json).asString().withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        try {
                            names.addAll(new ListHelper().converToList(
                                    new Gson().fromJson(result.getResult(), Music[].class))
                            );
                            mAdapter.notifyDataSetChanged();
                            mAdapter.notifyDataSetChanged();
                            // onStop clears the dialog when the screen is left before the answer.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // Saves the full names list after the append. This runs after the
                            // dialog is closed, so an error here falls into the catch below, where
                            // names is already non-empty and no reload happens.
                            AppDoa.addmusic_Part(names);
                        } catch (Exception r) {
                            Log.e("err", r.toString());
                            // The reload is limited to an empty list so the offline load done in
                            // onCreate is not added twice.
                            if (names.isEmpty()) {
                                names.addAll(AppDoa.getmusic_Part());
                                mAdapter.notifyDataSetChanged();
                            }
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        Intent intent = new Intent(Music_Activity.this, Player_activity.class);
        // The extra key matches the CHAPTER_SONG value that Player_activity reads with
        // bundle.getString, so the URL reaches its MediaPlayer unchanged.
        intent.putExtra(CHAPTER_SONG, names.get(position).getUrl());
        startActivity(intent);
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        if (progressDialog !=null && progressDialog.isShowing()){
            progressDialog.cancel();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any request still running will see null and skip the dialog. onDestroy's check then
        // finds nothing to cancel.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
