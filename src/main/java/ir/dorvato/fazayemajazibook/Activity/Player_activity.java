/*
 * Streams one audio URL, received under the "chapter_song" extra, through a MediaPlayer. It
 * prepares the player asynchronously behind a progress dialog. When preparation finishes, playback
 * starts along with a Handler runnable that refreshes the seek bar every second. The seek bar
 * works in percent: getSongProgress maps the position to 0–100, and getTimeFromProgress maps a
 * user drag back to milliseconds. The play button toggles pause and start on the same player. The
 * download button hands the URL to DownloadService under "link" unless a file of that name is
 * already in the download folder. Back and destroy both rewind and pause; only onDestroy also
 * stops the runnable and releases the player.
 */
package ir.dorvato.fazayemajazibook.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.paperstyle.PaperSeekBar;

import ir.dorvato.fazayemajazibook.R;
import ir.dorvato.fazayemajazibook.Service.DownloadService;
import ir.dorvato.fazayemajazibook.Service.NotificationService;
import ir.dorvato.fazayemajazibook.Util.Const;
import ir.dorvato.fazayemajazibook.Util.FileManager;

import java.io.File;
import java.io.IOException;

public class Player_activity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayer m;
    private PaperSeekBar songProgress;
    private ImageView btnPlay;
    private Intent intent;
    private Bundle bundle;
    private String musicUrl;
    private static int songPosition = 0;
    private String CHAPTER_SONG = "chapter_song";
    private String CHAPTER_NAME = "chapter_name";
    private String CHAPTER_SEASON = "chapter_season";
    private TextView download;
    private FileManager fileManager;
    private ProgressDialog dialog;
    private String root;
    private File files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
        intent = getIntent();
        bundle = intent.getExtras();
        // Music_Activity is the caller that puts the stream URL under this key.
        musicUrl = bundle.getString(CHAPTER_SONG);

        m = new MediaPlayer();
        fileManager = new FileManager(getApplicationContext());
        root = (fileManager.getDownloadFolderPath());
        files = new File(root);
        File downloadFolder = new File(fileManager.getDownloadFolderPath());
        if (!downloadFolder.exists()) {
            downloadFolder.mkdirs();
        }

        try {
            m.setDataSource(musicUrl);
            // prepareAsync returns at once. The dialog stays up until onPrepared or onError
            // dismisses it, and no progress updates are posted before onPrepared.
            m.prepareAsync();
            dialog = new ProgressDialog(this);
            dialog.setMessage("لطفا منتظر بمانید");
            dialog.show();
            setContentView(R.layout.player_activity);
            // Listener for player when loading finished.
            m.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    updateSongProgress();
                    dialog.dismiss();
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not go on to call a
            // completion listener. The runnable is removed so it stops reading a player in the
            // error state.
            m.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mHandler.removeCallbacks(runnable);
                    dialog.dismiss();
                    Toast.makeText(Player_activity.this, "فایل یافت نشد.", Toast.LENGTH_SHORT).show();
                    return true;
                }
            });
            songProgress = findViewById(R.id.songProgress);
            btnPlay = findViewById(R.id.btnPlay);
            download = findViewById(R.id.download);
            songProgress.setOnSeekBarChangeListener(this);
            btnPlay.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    // isPlaying decides the direction, and the icon is set to the action the next
                    // tap will take: the play icon after pausing, the pause icon after starting.
                    if (m.isPlaying()) {
                        pause();
                        btnPlay.setImageResource(R.drawable.play);

                    } else {
                        play();
                        btnPlay.setImageResource(R.drawable.puse);
                    }
                }
            });
            // Same check-then-start pattern as the document list, but this one uses the download
            // folder and the "link" extra.
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String fileName = fileManager.getFileName(musicUrl);
                    File file = new File(
                            fileManager.getDownloadFolderPath() + "/" + fileName);
                    if (file.exists()) {
                        Toast.makeText(Player_activity.this, "این فایل قبلا دانلود شده است.", Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(Player_activity.this, DownloadService.class);
                        intent.putExtra("link", musicUrl);
                        startService(intent);
                    }
                }
            });
        } catch (IOException e) {
            finish();
            Toast.makeText(this, "فایل یافت نشد.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Creates a new player for a fixed stream and prepares it synchronously, which blocks the
     * caller until it is ready. It then starts playback and the seek bar updates; any failure is
     * only printed.
     */
    public void playBeep() {
        try {
            m = new MediaPlayer();
            m.setDataSource("http://sv.file-server.in/Archive/M/Mohammad%20Bibak/Single/320/Mohammad%20Bibak%20-%20Zard%20%5B320%5D.mp3");
            m.prepare();
            m.start();
            // Updating progress bar
            updateSongProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        m.pause();
    }

    public void play() {
        m.start();
    }

    /**
     * Rewinds before pausing, so the player stays prepared and a later play() starts from the
     * beginning. onBackPressed and onDestroy both rely on this.
     */
    public void stop() {
        m.seekTo(0);
        m.pause();
    }

    /**
     * Built on the main thread when the activity is constructed, so the runnable runs on the UI
     * thread and may update songProgress directly.
     */
    private Handler mHandler = new Handler();

    private void updateSongProgress() {
        // first update after 1 sec; the runnable then reposts itself every second
        mHandler.postDelayed(runnable, 1000);

    }

    // Updates the seek bar progress once a second
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Reads position and duration fresh each tick and reposts itself. The loop only ends
            // through removeCallbacks in onError or onDestroy, and keeps ticking while paused.
            int currentDuration = m.getCurrentPosition();
            int totalDuration = m.getDuration();
            songProgress.setProgress(getSongProgress(totalDuration, currentDuration));
            mHandler.postDelayed(this, 1000);
        }
    };

    private int getSongProgress(int totalDuration, int currentDuration) {
        // Integer percent: 30000 ms into a 120000 ms track gives 3000000 / 120000 = 25.
        return ((currentDuration * 100) / totalDuration);
    }

    private String milliSecondsToTimer(String songDuration) {
        // Splits a millisecond count given as text, zero-padding each part. For example, "3725000"
        // gives 1 h, then 125000 % 60000... 2 min and 5 s, so "01:02:05".
        int milliSeconds = Integer.parseInt(songDuration);
        int hours = (milliSeconds / (1000 * 60 * 60));
        int minutes = (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        String finalTimerString = "";

        if (hours < 10) {
            finalTimerString += "0";
        }
        finalTimerString += hours + ":";

        if (minutes < 10) {
            finalTimerString += "0";
        }
        finalTimerString += minutes + ":";
        if (seconds < 10) {
            finalTimerString += "0";
        }
        finalTimerString = finalTimerString + seconds;
        return finalTimerString;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The runnable's setProgress calls arrive with fromUser false, so only real drags seek.
        // Without the check, each refresh would seek the player back onto itself.
        if (fromUser) {
            m.seekTo(getTimeFromProgress(seekBar.getProgress(), m.getDuration()));
        }
    }

    private int getTimeFromProgress(int progress, int duration) {
        // The inverse of getSongProgress: 30 percent of a 200000 ms track is 6000000 / 100 = 60000
        // ms.
        return (duration * progress) / 100;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses and rewinds the player, then stops the progress updates and releases it, so a
        // stream still preparing never starts.
        stop();
        mHandler.removeCallbacks(runnable);
        m.release();
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }
    /**
     * This overload takes no argument, so startService(startIntent) resolves to the Context method
     * rather than calling itself. It asks NotificationService to start in the foreground.
     */
    public void startService(){
        Intent startIntent = new Intent(this, NotificationService.class);
        startIntent.setAction(Const.ACTION.STARTFOREGROUND_ACTION);
        startService(startIntent);
    }
}
