/*
 * Shows a drawer-navigated list of chapters, filled from a remote request or from a local cache.
 * onCreate wires the toolbar, drawer and recycler view, shows a progress dialog and starts an
 * asynchronous POST. The request's callback parses the JSON into a Chapter, appends its data to
 * the names list, saves it to the cache and dismisses the dialog. The adapter and onItemClick read
 * that same list, so a click position indexes it directly, and onStop drops the dialog reference,
 * which the callback checks before dismissing. Drawer items open other activities, and a chapter
 * tap opens Content_Activity with that chapter's fields.
 */
package ir.dorvato.fazayemajazibook;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import ir.dorvato.fazayemajazibook.Activity.About_Activity;
import ir.dorvato.fazayemajazibook.Activity.Alarm_Activity;
import ir.dorvato.fazayemajazibook.Activity.Content_Activity;
import ir.dorvato.fazayemajazibook.Activity.Danesh_Activity;
import ir.dorvato.fazayemajazibook.Activity.Download_Activity;
import ir.dorvato.fazayemajazibook.Activity.Music_Activity;
import ir.dorvato.fazayemajazibook.Activity.Picture_Activity;
import ir.dorvato.fazayemajazibook.Activity.Porseman_Activity;
import ir.dorvato.fazayemajazibook.Activity.Video_Activity;
import ir.dorvato.fazayemajazibook.Adapter.Chapter_Adapter;
import ir.dorvato.fazayemajazibook.Component.MSharedPK;
import ir.dorvato.fazayemajazibook.Model.Chapter;
import ir.dorvato.fazayemajazibook.Util.App;
import ir.dorvato.fazayemajazibook.Util.Const;
import ir.dorvato.fazayemajazibook.db.AppDoa;

import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.Controller;

import tourguide.tourguide.ChainTourGuide;
import tourguide.tourguide.Sequence;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity
        implements SuperBaseAdapter.OnItemClickListener, NavigationView.OnNavigationItemSelectedListener {

    private static View navHeaderView;

    private SuperRecyclerView superRecyclerView;
    private Chapter_Adapter mAdapter;
    private ProgressDialog progressDialog;
    private NavigationView navigationView;
    private DrawerLayout drawer;
    private TextView tvHeaderName;
    /**
     * The list handed to the adapter in initAdapter; it is only changed in place, each change
     * followed by notifyDataSetChanged, and onItemClick reads it by position.
     */
    private ArrayList<Chapter> names = new ArrayList<>();
    private Const aConst;


    private ChainTourGuide mTutorialHandler;
    private Sequence mSequence;
    private Animation enterAnimation;
    private Animation exitAnimation;

    /**
     * Extra keys passed to Content_Activity; the season key carries the chapter title and the name
     * key its description.
     */
    private String CHAPTER_NAME ="chapter_name", CHAPTER_SEASON="chapter_season",  CHAPTER_SONG="chapter_song";

    private Controller controller;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so views inflated by this activity use its font
        // settings.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button; syncState sets the
        // indicator to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        tvHeaderName = findViewById(R.id.user_txt);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        aConst = new Const();


        // The dialog is created and shown before the request starts, so both the offline branch
        // below and the request callback have one to dismiss.
        progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setMessage("درحال دریافت اطلاعات ...");
        progressDialog.show();

        // Order matters: initView finds the recycler view that initAdapter attaches to, and
        // mAdapter must exist before GetData or the offline branch call notifyDataSetChanged on
        // it.
        initView();
        initAdapter();
        GetData();
        // The request is always sent. Without a network, cached chapters fill the list at once and
        // the dialog is closed here. With a network, the request callback closes it, and lists the
        // cache when the request fails.
        if (!aConst.isNetworkAvailable()) {
            names.addAll(AppDoa.getchapter_Part());
            mAdapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }
        enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(500);
        enterAnimation.setFillAfter(true);

        exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(500);
        exitAnimation.setFillAfter(true);
        startOne();
        // Adds the header layout and fills its name view from the value stored under "namee",
        // passing null to setText when none is stored.
        navegationItem(getApplicationContext());
    }

    public void navegationItem(Context context) {
        navHeaderView = navigationView.inflateHeaderView(R.layout.nav_header_main);
        tvHeaderName = navHeaderView.findViewById(R.id.user_txt);
        String user_name = MSharedPK.getString("namee", null);
        tvHeaderName.setText(user_name);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Three separate if checks are followed by an else-if chain; any item, matched or not,
        // closes the drawer and is reported handled by returning true.
        int id = item.getItemId();
        if (id == R.id.porseman) {
            Intent intent = new Intent(this, Porseman_Activity.class);
            startActivity(intent);
        }

        if (id == R.id.danesh) {
            Intent intent = new Intent(this, Danesh_Activity.class);
            startActivity(intent);
        }

        if (id == R.id.nav_alarm) {
            Intent intent = new Intent(this, Alarm_Activity.class);
            startActivity(intent);
        }
        if (id == R.id.tv) {
            Intent intent = new Intent(this, Video_Activity.class);
            startActivity(intent);

        } else if (id == R.id.nav_gallery) {
            Intent intent = new Intent(this, Picture_Activity.class);
            startActivity(intent);

        } else if (id == R.id.sound_music) {
            Intent intent = new Intent(this, Music_Activity.class);
            startActivity(intent);


        } else if (id == R.id.downoadha) {
            Intent intent = new Intent(this, Download_Activity.class);
            startActivity(intent);


        } else if (id == R.id.popup) {
            Intent intent = new Intent(this, About_Activity.class);
            startActivity(intent);



        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without any action; other items fall through to the
        // default handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    private void initView() {
        superRecyclerView = findViewById(R.id.chapter_rc);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setLoadMoreEnabled(false);
    }

    private void initAdapter() {
        mAdapter = new Chapter_Adapter(this, names);
        mAdapter.setOnItemClickListener(this);
        superRecyclerView.setAdapter(mAdapter);
    }

    private void GetData() {

        // Posts the form field "data" holding aConst.lessonData to aConst.APP_URL and reads the
        // body as a string wrapped in a Response; the callback runs once the request finishes or
        // fails.
        Ion.with(this)
                .load(aConst.APP_URL)
                .setBodyParameter("data", aConst.lessonData)
                .asString()
                .withResponse()

                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        try {

                            // The error argument e is not read; when the request fails, a null
                            // result or a null body (for which Gson returns null) is dereferenced
                            // here or on the next line, which sends control to the catch.
                            Chapter chapter = new Gson().fromJson(result.getResult(), Chapter.class);
                            names.addAll(chapter.getData());
                            mAdapter.notifyDataSetChanged();
                            // onStop clears the dialog when the screen is left before the answer.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            // Saving runs after the list is shown; if it throws, the catch finds
                            // names non-empty and only logs and dismisses.
                            AppDoa.addchapter_Part(chapter.getData());


                        } catch (Exception es) {
                            Log.e("err", es.toString());
                            // The cache is read only when nothing was listed, so neither an
                            // offline start, where onCreate already added cached chapters, nor a
                            // failure after names.addAll lists chapters twice.
                            if (names.isEmpty()) {
                                names.addAll(AppDoa.getchapter_Part());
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
        Intent intent = new Intent(this, Content_Activity.class);
        // position indexes names directly and the item argument is ignored; this works because the
        // adapter was built on the same list.
        intent.putExtra(CHAPTER_SEASON, names.get(position).getTitle());
        intent.putExtra(CHAPTER_NAME, names.get(position).getDescription());
        intent.putExtra(CHAPTER_SONG, names.get(position).getImageUrl());
        startActivity(intent);

    }

    // Counts app starts in the preferences, stopping once the count reaches 12
    private void startOne() {
        // Example: a stored 10 becomes 11 and is saved; a stored 11 becomes 12, fails the check
        // and is not saved, so the stored value stays at 11 from then on.
        int startCount = App.preference.getInt("STARTONE", 0);
        startCount++;
        if (startCount < 12) {
            SharedPreferences.Editor edit = App.preference.edit();
            edit.putInt("STARTONE", startCount);
            edit.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onStop the field is already null, so this cancel only acts when the dialog still
        // exists and is showing.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Setting the field to null makes the request callback skip dismiss once the screen has
        // stopped; onCreate is the only place in this class that creates the dialog, so after a
        // restart later callbacks skip it too.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
