/*
 * Creates and exposes three download folders under a fixed app folder on external storage, one
 * each for sounds, video and documents, and strips paths down to file names. The constructor
 * builds all three folders at once, so the path getters are usable as soon as an instance exists.
 * The getters return the stored path whether or not mkdirs succeeded.
 */
package ir.dorvato.fazayemajazibook.Util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileManager {
    private Context context;
    private File download_soundFolder;
    private File download_videoFolder;
    private File download_docFolder;

    public FileManager(Context context) {
        this.context = context;
        initialFolders();
        initialVideoFolders();
        initialdocumentFolders();
    }

    private void initialFolders() {
        download_soundFolder = new File(Environment
                .getExternalStorageDirectory() + "/حقیقت مجازی/Sounds");
        // mkdirs also creates the shared parent folder, so whichever of the three methods runs
        // first makes it.
        if (!download_soundFolder.exists())
            download_soundFolder.mkdirs();
    }
    private void initialVideoFolders() {
        download_videoFolder = new File(Environment
                .getExternalStorageDirectory() + "/حقیقت مجازی/Video");
        if (!download_videoFolder.exists())
            download_videoFolder.mkdirs();
    }
    private void initialdocumentFolders() {
        download_docFolder = new File(Environment
                .getExternalStorageDirectory() + "/حقیقت مجازی/Document");
        if (!download_docFolder.exists())
            download_docFolder.mkdirs();
    }
public String getDownload_videoFolderPath() {
        return download_videoFolder.getPath();
    }
    /**
     * Repeatedly cuts everything up to the first "/" until none remain, keeping the last segment:
     * "a/b/c.mp4" becomes "b/c.mp4" and then "c.mp4". A handle ending in "/" yields an empty
     * string, one with no "/" is returned unchanged, and null throws NullPointerException.
     */
    public String getVideo_FileName(String handle) {
        String path = handle;
        while (path.indexOf("/") >= 0) {
            path = path.substring(path.indexOf("/") + 1, path.length());
        }
        return (path);
    }
    private static boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    /**
     * Only MEDIA_MOUNTED counts here. A read-only mount returns false from this method and true
     * from isExternalStorageReadOnly.
     */
    private static boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    public String getDownloadFolderPath() {
        return download_soundFolder.getPath();
    }

    public String getdocumentFolderPath() {
        return download_docFolder.getPath();
    }
    public String getVideopath() {
        return download_videoFolder.getPath();
    }

    /**
     * Uses the same stripping as getVideo_FileName: "x/song.mp3" gives "song.mp3".
     */
    public String getFileName(String handle) {
        String path = handle;
        while (path.indexOf("/") >= 0) {
            path = path.substring(path.indexOf("/") + 1, path.length());
        }
        return (path);
    }
}
