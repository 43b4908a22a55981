/*
 * Shows a list of alarms, fetching them as a JSON array from a remote address with Ion and falling
 * back to the copy saved through AppDoa. The fetched rows are appended to the shared names list
 * that also backs Alarm_Adapter, then written back to AppDoa for later offline use. A progress
 * dialog stays up until either the network callback or the offline branch has filled the list.
 * Tapping a row opens AlarmContent_Activity with that alarm's title, description and image.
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

import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import ir.dorvato.fazayemajazibook.Adapter.Alarm_Adapter;
import ir.dorvato.fazayemajazibook.Component.ListHelper;
import ir.dorvato.fazayemajazibook.Model.Alarm;
import ir.dorvato.fazayemajazibook.R;
import ir.dorvato.fazayemajazibook.Util.Const;
import ir.dorvato.fazayemajazibook.db.AppDoa;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Alarm_Activity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private Alarm_Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private Const aConst;
    /**
     * The adapter holds this same list instance, so rows are added to it and the adapter is
     * notified; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<Alarm> names = new ArrayList<>();
    /**
     * Extra keys for AlarmContent_Activity; the opened screen has to look the values up under
     * these same strings.
     */
    private String TITLE = "title";
    private String DESCRIPTION = "description";
    private String IMAGE = "image";
    private ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to every view this screen
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alarm_);
        aConst = new Const();
        // Dismissed by whichever path fills the list first: the request callback, its failure
        // path, or the offline branch below.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("درحال دریافت اطلاعات ...");
        progressDialog.show();

        // Keep this order: initAdapter needs recyclerView from initView, and GetData's
        // callback notifies mAdapter.
        initView();
        initAdapter();
        GetData();
        //start content alarm if you click to item.
        recyclerView.addOnItemTouchListener(new Alarm_Adapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new Alarm_Adapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The position indexes names directly, which works because names is the adapter's
                // own list, so row order and list order match.
                Intent intent = new Intent(Alarm_Activity.this, AlarmContent_Activity.class);
                intent.putExtra(TITLE, names.get(position).getTitle());
                intent.putExtra(DESCRIPTION, names.get(position).getDesc());
                intent.putExtra(IMAGE, names.get(position).getImage());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, final int position) {

            }
        }));

        // Offline, the saved rows are shown at once; GetData has still been started, and its
        // failure path checks isEmpty so these rows are not added a second time.
        if (!aConst.isNetworkAvailable()) {
            names.addAll(AppDoa.getAlarm_Part());
            mAdapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }


    }

    private void initView() {

        recyclerView = findViewById(R.id.alarm_rc);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initAdapter() {
        mAdapter = new Alarm_Adapter(this, names);
        recyclerView.setAdapter(mAdapter);

    }

    private void GetData() {
        // The request returns at once; the list is filled later, inside onCompleted.
        Ion.with(this).load(aConst.Alarm_Json).asString()
                .withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        try {
                            // Gson parses the body into an Alarm array, ListHelper turns it into a
                            // list, and the rows are appended after any already present.
                            names.addAll(new ListHelper().converToList(new Gson().fromJson(result.getResult(), Alarm[].class)));
                            mAdapter.notifyDataSetChanged();
                            mAdapter.notifyDataSetChanged();
                            progressDialog.dismiss();
                            // The whole current list is saved after it is shown, so a later start
                            // without a network can read it back through getAlarm_Part.
                            AppDoa.addAlarm_Part(names);
                        } catch (Exception es) {
                            // A failure here, such as a null result or bad JSON, is logged and
                            // the cached alarms are shown, as without a network.
                            Log.e("err", es.toString());
                            if (names.isEmpty()) {
                                names.addAll(AppDoa.getAlarm_Part());
                                mAdapter.notifyDataSetChanged();
                            }
                            progressDialog.dismiss();
                        }
                    }
                });

    }
}
