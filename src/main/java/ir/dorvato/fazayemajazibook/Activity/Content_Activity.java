/*
 * Shows one chapter's text split into pages, with next and previous paging, sharing of the current
 * page, and streamed audio for the chapter. The text, title and audio address come from the
 * launching intent's extras. Audio runs through the static MediaPlayer m: the music button
 * prepares it asynchronously, and once prepared it plays, shows the player bar, starts the
 * once-a-second progress runnable and starts NotificationService. The seek bar and play button get
 * their listeners only inside that music tap. onDestroy stops the runnable, releases the player
 * and stops the service, and a launch counter in preferences shows a four-step tour on the second
 * launch only.
 */
package ir.dorvato.fazayemajazibook.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.paperstyle.PaperSeekBar;
import com.github.clans.fab.FloatingActionButton;

import ir.dorvato.fazayemajazibook.Component.TextViewEx;
import ir.dorvato.fazayemajazibook.Model.Chapter;
import ir.dorvato.fazayemajazibook.R;
import ir.dorvato.fazayemajazibook.Service.NotificationService;
import ir.dorvato.fazayemajazibook.Util.App;
import ir.dorvato.fazayemajazibook.Util.Const;

import java.io.IOException;

import tourguide.tourguide.ChainTourGuide;
import tourguide.tourguide.Overlay;
import tourguide.tourguide.Pointer;
import tourguide.tourguide.Sequence;
import tourguide.tourguide.ToolTip;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Content_Activity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Static and public, so it can be reached without a reference to this screen; each onCreate
     * assigns a new instance and onDestroy releases it.
     */
    public static MediaPlayer m;
    private static int songPosition = 0;
    public static final int OVERLAY_METHOD = 1;
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    public static final int OVERLAY_LISTENER_METHOD = 2;
    public static final int CHOSEN_CONTINUE_METHOD = 2;
    private TextView content_season;
    private TextView content_desc;
    private ImageView next;
    private TextViewEx contentTextView;
    private ImageView pervious;
    private ImageView numberpage;
    private RelativeLayout relative_music;
    private int currentChapter;
    private FloatingActionButton share, music;
    private String db_content;
    private Handler mHandler = new Handler();
    private PaperSeekBar songProgress;
    private ImageView btnPlay;
    private int page = 1;
    private String CHAPTER_NAME = "chapter_name";
    private String CHAPTER_SEASON = "chapter_season";
    private String CHAPTER_SONG = "chapter_song";
    private String description;
    private String title;
    private Intent intent;
    private Bundle bundle;
    /**
     * Pages of the chapter text, indexed by counter starting at 0.
     */
    private String[] splits;
    private String song;
    private Chapter item;
    private ProgressDialog dialog;
    /**
     * Index of the page on screen; txt_show_pages shows this 0-based value as it is.
     */
    private int counter = 0;
    private TextView txt_show_pages;
    //for tour guide
    public ChainTourGuide mTutorialHandler;
    private Sequence mSequence;
    private Animation enterAnimation;
    private Animation exitAnimation;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content_);


        //data from the previous activity
        intent = getIntent();
        bundle = intent.getExtras();
        description = bundle.getString(CHAPTER_NAME);
        title = bundle.getString(CHAPTER_SEASON);
        song = bundle.getString(CHAPTER_SONG);
        m = new MediaPlayer();

        //InitView
        content_season = findViewById(R.id.content_chapter);
        content_desc = findViewById(R.id.content_desc);
        next = findViewById(R.id.btn_next);
        contentTextView = findViewById(R.id.content_txt);
        numberpage = findViewById(R.id.numberpage);
        relative_music = findViewById(R.id.relative_music);
        pervious = findViewById(R.id.btn_pervoius);
        txt_show_pages = findViewById(R.id.txt_show_pages);

        //replace data to layout
        content_season.setText(title);
        content_desc.setText(description);

        // Splitting on "##" makes the pages: "a##b##c" gives three, and text without the marker
        // gives one page.
        splits = description.split("##");
        for (int i = 0; i < splits.length; i++) {
            // counter is still 0 here, so the first page is the one shown.
            contentTextView.setText(splits[counter]);
        }
        //on click to content of book
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //next number page and show
                    counter++;
                    // Paging wraps around: with three pages, next from index 2 goes back to 0.
                    if (counter >= splits.length) {
                        counter = 0;
                    }
                    contentTextView.setText(splits[counter]);
                    txt_show_pages.setText(counter + "");

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        pervious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Going back stops at the first page rather than wrapping to the last.
                    counter = Math.max(counter - 1, 0);
                    if (counter <= splits.length) {
                        contentTextView.setText(splits[counter]);
                    }
                    txt_show_pages.setText(counter + "");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Spins numberpage around its own centre, one full turn every 5 seconds, with no end.
        RotateAnimation rotate = new RotateAnimation(0, 360
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        //in milisecond (1sec = 1000)
        rotate.setDuration(5000);
        rotate.setRepeatCount(RotateAnimation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        numberpage.startAnimation(rotate);

        //init Floating Button
        music = findViewById(R.id.fab);
        share = findViewById(R.id.share);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                invokeShare();
            }
        });
        music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //start music
                try {
                    // A second tap stops the progress updates and starts the audio again from
                    // the beginning; reset also lets a failed stream be tried again.
                    mHandler.removeCallbacks(runnable);
                    m.reset();
                    m.setDataSource(song);
                    // Preparation finishes in the background; the prepared listener below starts
                    // playback, and an error goes to the error listener.
                    m.prepareAsync();
                    dialog = new ProgressDialog(Content_Activity.this);
                    dialog.setMessage("لطفا منتظر بمانید");
                    dialog.show();
                    m.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                            }
                            mediaPlayer.start();
                            relative_music.setVisibility(View.VISIBLE);
                            // The first progress update comes one second after playback starts.
                            updateSongProgress();
                            // onStop clears dialog when the screen is left while the audio loads.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The notification service starts only after the audio actually
                            // begins.
                            startService();
                        }
                    });
                    m.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                            mHandler.removeCallbacks(runnable);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Toast.makeText(Content_Activity.this, "فایل یافت نشد.", Toast.LENGTH_SHORT).show();
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // go on to report a completion.
                            return true;
                        }
                    });
                    // These controls get their listeners only here, so they do nothing until the
                    // music button has been tapped once.
                    songProgress = findViewById(R.id.songProgress);
                    btnPlay = findViewById(R.id.btnPlay);
                    songProgress.setOnSeekBarChangeListener(Content_Activity.this);
                    btnPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles playback; the icon is switched to show the action the next
                            // tap will take.
                            if (m.isPlaying()) {

                                pause();
                                btnPlay.setImageResource(R.drawable.play);

                            } else {

                                play();
                                btnPlay.setImageResource(R.drawable.puse);

                            }
                        }
                    });

                } catch (IOException e) {
                    Toast.makeText(Content_Activity.this, "فایل یافت نشد.", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Half-second fades used by the tour overlays; fillAfter keeps each view in its end state
        // once the fade finishes.
        enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(500);
        enterAnimation.setFillAfter(true);

        exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(500);
        exitAnimation.setFillAfter(true);


        startOne();

    }

    private void startOne() {
        // STARTONE counts launches of this screen. It is saved only while the new count is below
        // 12, so the stored value stops at 11: a launch that reads 11 computes 12, saves nothing,
        // and never reaches 2 again.
        int startCount = App.preference.getInt("STARTONE", 0);
        startCount++;
        //the tour is shown on the second start only
        if (startCount == 2) {
            runOverlayListenerContinueMethod();
        }
        if (startCount < 12) {
            SharedPreferences.Editor editor = App.preference.edit();
            editor.putInt("STARTONE", startCount);
            editor.commit();
        }
    }

    public void invokeShare() {

        // Only the page currently on screen is shared, not the whole chapter.
        String shareBody = contentTextView.getText().toString();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "ارسال متن توسط :"));


    }

    private void runOverlayListenerContinueMethod() {


        // Four tour steps on the music, share, next and previous buttons, played in that order;
        // mTG2 sets its own fading overlay.
        ChainTourGuide mTG1 = ChainTourGuide.init(this)
                .setToolTip(new ToolTip()
                        .setTitle("به بخش محتوا خوش آمدید.")
                        .setDescription("در این بخش میتوانید به صورت آنلاین به صوتهای درس گوش فرا دهید.")
                        .setGravity(Gravity.TOP))
                .playLater(music);


        ChainTourGuide mTG2 = ChainTourGuide.init(this)
                .setToolTip(new ToolTip()
                        .setTitle("")
                        .setDescription("دراین بخش شما میتوانید متن کتاب را به اشتراک بگذارید.")
                        .setGravity(Gravity.TOP))
                .setOverlay(new Overlay()
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .playLater(share);
        ChainTourGuide mTG3 = ChainTourGuide.init(this)
                .setToolTip(new ToolTip()
                        .setTitle("")
                        .setDescription("بافشردن این دکمه وارد صفحه بعد میشوید.")
                        .setGravity(Gravity.TOP))
                .playLater(next);
        ChainTourGuide mTG4 = ChainTourGuide.init(this)
                .setToolTip(new ToolTip()
                        .setTitle("")
                        .setDescription("بافشردن این دکمه وارد صفحه قبل می شوید.")
                        .setGravity(Gravity.TOP))
                .playLater(pervious);

        // With the OverlayListener continue method, a step advances only when the overlay's click
        // listener calls next.
        mSequence = new Sequence.SequenceBuilder()
                .add(mTG1, mTG2, mTG3, mTG4)
                .setDefaultOverlay(new Overlay()
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // mTutorialHandler is assigned below, before any overlay is on
                                // screen, so it is set by the time a tap arrives.
                                mTutorialHandler.next();
                            }
                        })
                )
                .setDefaultPointer(new Pointer())
                .setContinueMethod(Sequence.ContinueMethod.OverlayListener)
                .build();

        mTutorialHandler = ChainTourGuide.init(this).playInSequence(mSequence);
    }


    public void pause() { m.pause();}

    public void play() {
        m.start();
    }

    public void stop() {
        // Rewinds to the start, then pauses, so the next play begins from the top.
        m.seekTo(0);
        m.pause();
    }

    private void updateSongProgress() {
        mHandler.postDelayed(runnable, 1000);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Both values are in milliseconds.
            int currentDuration = m.getCurrentPosition();
            int totalDuration = m.getDuration();

            //set Positions of Songs
            songProgress.setProgress(getSongProgress(totalDuration, currentDuration));

            //update player after 1 second
            mHandler.postDelayed(this, 1000);
        }
    };

    private int getSongProgress(int totalDuration, int currentDuration) {
        // Percentage played, truncated: 45000 ms of 180000 gives 4500000 / 180000 = 25. The
        // multiplication stays within int range only while the position is below 21474837 ms.
        return currentDuration * 100 / totalDuration;
    }

    /**
     * Formats milliseconds as hh:mm:ss: "3725000" gives 1 hour, 2 minutes and 5 seconds, so
     * "01:02:05". Text that is not a whole number makes parseInt throw NumberFormatException.
     */
    private String milliSecondsToTimer(String ms) {
        String finalString = "";
        // convert millis to appropriate time
        int milliSeconds = Integer.parseInt(ms);
        int hours = milliSeconds / (1000 * 60 * 60);
        int minutes = (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

        if (hours < 10) {
            finalString = "0";
        }

        finalString += hours + ":";

        if (minutes < 10) {
            finalString += "0";
        }
        finalString += minutes + ":";

        if (seconds < 10) {
            finalString += "0";
        }
        finalString += seconds;

        return finalString;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only drags by the user seek; the runnable's setProgress calls arrive with b false, so
        // they do not feed back into seekTo.
        if (b) {
            m.seekTo(getTimeFromProgress(seekBar.getProgress(), m.getDuration()));
        }
    }

    private int getTimeFromProgress(int progress, int maximumTime) {

        // Reverses getSongProgress: 25 percent of 180000 ms gives 45000 ms.
        return progress * maximumTime / 100;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling a dialog that is still showing keeps its window from outliving the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        // The audio ends with the screen, and so does the notification player that controls it.
        mHandler.removeCallbacks(runnable);
        // The runnable is removed before release, because it reads m once a second.
        m.release();
        stopService(new Intent(this, NotificationService.class));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Setting dialog to null makes the prepared and error listeners skip dismissing a dialog
        // whose screen has already been left.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void startService() {
        Intent serviceIntent = new Intent(this, NotificationService.class);
        // The action tells NotificationService to start in the foreground.
        serviceIntent.setAction(Const.ACTION.STARTFOREGROUND_ACTION);
        startService(serviceIntent);

    }

}
