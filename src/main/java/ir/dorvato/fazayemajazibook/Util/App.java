/*
 * Application subclass that fills the static preference and context when the process starts, so
 * static helpers such as MSharedPK work, and initialises DBFlow for the cached lists.
 */
package ir.dorvato.fazayemajazibook.Util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

/**
 * Holds the app's preferences and context for the static helpers, and starts the offline cache.
 */
public class App extends Application {
    public static SharedPreferences preference;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        preference = PreferenceManager.getDefaultSharedPreferences(this);
        // Must come before any AppDoa use, since DBFlow finds its tables through the registered
        // holder.
        FlowManager.init(this, new GeneratedDatabaseHolder());
    }

    public static Context getContext() {
        return context;
    }
}
