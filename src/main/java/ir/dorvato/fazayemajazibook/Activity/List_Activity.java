/*
 * Base for screens that list one kind of item. A subclass supplies the row adapter, the request
 * and the parser, and may override cached and cache to keep an offline copy. onCreate binds the
 * adapter to names, shows a progress dialog and sends the request; parsed items are appended to
 * names, which the adapter shares, and the dialog closes on success, on failure or when there is
 * no network.
 */
package ir.dorvato.fazayemajazibook.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.future.ResponseFuture;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import ir.dorvato.fazayemajazibook.Adapter.Row_Adapter;
import ir.dorvato.fazayemajazibook.R;
import ir.dorvato.fazayemajazibook.Util.Const;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The list screens opened from the drawer, in Music_Activity's pattern: the request is always
 * sent and its parsed answer is listed and cached; without a network the cached list shows at once.
 */
public abstract class List_Activity<T> extends AppCompatActivity implements SuperBaseAdapter.OnItemClickListener {
    /**
     * Set in onCreate before request() is called, so subclasses may read it there.
     */
    protected Const aConst;
    /**
     * The adapter's own backing list: every change to it must be followed by notifyDataSetChanged
     * to show.
     */
    protected ArrayList<T> names = new ArrayList<>();
    private Row_Adapter<T> mAdapter;
    private ProgressDialog progressDialog;

    protected abstract Row_Adapter<T> adapter(List<T> items);

    protected abstract ResponseFuture<String> request();

    protected abstract List<T> parse(String json);

    /**
     * The list the last answer left in the cache; empty for a screen that keeps none.
     */
    protected List<T> cached() {
        return Collections.emptyList();
    }

    /**
     * Called with the whole shown list after each successful parse; does nothing unless a subclass
     * keeps a cache.
     */
    protected void cache(List<T> items) {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        aConst = new Const();
        RecyclerView recyclerView = findViewById(R.id.list_rc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = adapter(names);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("درحال دریافت اطلاعات ...");
        progressDialog.show();
        request().withResponse().setCallback(new FutureCallback<Response<String>>() {
            @Override
            public void onCompleted(Exception e, Response<String> result) {
                // A failed request leaves no string to parse, so it throws here as a parse error
                // does, and both end in the catch.
                try {
                    names.addAll(parse(result.getResult()));
                    mAdapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                    cache(names);
                } catch (Exception r) {
                    Log.e("err", r.toString());
                    // Skipped when the offline branch below already filled names from the cache,
                    // so the cached rows are not added twice.
                    if (names.isEmpty()) {
                        names.addAll(cached());
                        mAdapter.notifyDataSetChanged();
                    }
                    progressDialog.dismiss();
                }
            }
        });
        // Runs right after the request is sent, not in its callback, so the cached list shows at
        // once instead of after the request fails.
        if (!aConst.isNetworkAvailable()) {
            names.addAll(cached());
            mAdapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
    }
}
