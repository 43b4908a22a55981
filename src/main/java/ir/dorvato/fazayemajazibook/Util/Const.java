/*
 * Holds the request strings, endpoint addresses and fixed constants the app builds network calls
 * from, plus three helpers: listing bundled asset images, checking connectivity and loading a
 * fallback bitmap. Most strings are instance fields, so callers create a Const to read them. Query
 * fragments such as lessoncontent or question end with "id=" and expect the caller to append an
 * id.
 */
package ir.dorvato.fazayemajazibook.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ir.dorvato.fazayemajazibook.Component.MSharedPK;
import ir.dorvato.fazayemajazibook.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class Const {
    /**
     * Static, unlike the other addresses, so it can be read without creating an instance.
     */
    public static String PictureJson = "http://media-host.example/web.php";

    public String APP_URL = "http://service-host.example///service/request/YOUR_API_KEY/?";
/**
 * Built once per Const instance from the courseid value MSharedPK returns at construction time, so
 * a course change made afterwards is only seen by Const objects created later.
 */
public String lessonData="method=get_lessons&count=5000&order=asc&orderby=1&courseid="+MSharedPK.getInt("courseid",0)+"&lastid=0";
    public String lessoncontent="method=get_contents_by_lesson&id=";
    public String lessonstudied="method=content_studied&id=";
    public String question="method=get_questions&id=";
    public String gallery="method=get_contents&count=5000&order=desc&orderby=1&lastid=0";
    public String veryfication="http://service-host.example//service/requestverification/?";
    public String submitveryfication="http://service-host.example//service/SubmitVerification?";
    public String hamayesh="method=get_conferences";
    public String profile="http://service-host.example///service/edit_profile?id=";
    public String ScoreList="method=get_scorelist&count=5000&order=desc&orderby=1&lastid=0";
    public String getcourse="method=get_courses&count=5000&order=desc&orderby=1&lastid=0";
    public String Answer="method=add_answer&answer=id=";
    public String   Music_json="http://media-host.example/song.php";
    public String Video_Json="http://media-host.example/video.php";
    public String Alarm_Json="http://media-host.example/Alarm.php";
    public String Danesh_Json="http://media-host.example/danesh.php";
/**
 * Returns the file names in the assets "image" folder. Arrays.asList gives a fixed-size list
 * backed by the array, so add or remove on it throws UnsupportedOperationException.
 */
public List<String> getImage(Context context) throws IOException {
    String arrayfile[] = context.getAssets().list("image");
    return Arrays.asList(arrayfile);
}

    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ATOM = 3;
    public interface ACTION {

        public static String MAIN_ACTION = "com.marothiatechs.customnotification.action.main";
        public static String INIT_ACTION = "com.marothiatechs.customnotification.action.init";
        public static String PREV_ACTION = "com.marothiatechs.customnotification.action.prev";
        public static String PLAY_ACTION = "com.marothiatechs.customnotification.action.play";
        public static String NEXT_ACTION = "com.marothiatechs.customnotification.action.next";
        public static String STARTFOREGROUND_ACTION = "com.marothiatechs.customnotification.action.startforeground";
        public static String STOPFOREGROUND_ACTION = "com.marothiatechs.customnotification.action.stopforeground";
    }
    public interface NOTIFICATION_ID {
        public static int FOREGROUND_SERVICE = 101;
    }
    /**
     * True only when an active network exists and reports itself connected. A null active network,
     * as when there is no connection, gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }
    /**
     * Decodes the launcher icon. Any Error or Exception thrown while decoding is swallowed and
     * null is returned, so callers must handle a null bitmap.
     */
    public static Bitmap getDefaultAlbumArt(Context context) {
        Bitmap bm = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            bm = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher, options);
        } catch (Error ee) {
        } catch (Exception e) {
        }
        return bm;
    }
}
