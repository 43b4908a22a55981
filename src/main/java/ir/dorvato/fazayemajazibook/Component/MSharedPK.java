/*
 * Static front for App.preference, which App.onCreate sets; writes use commit, which writes to
 * storage before returning.
 */
package ir.dorvato.fazayemajazibook.Component;

import ir.dorvato.fazayemajazibook.Util.App;

/**
 * Reads and writes single values in the app's preferences.
 */
public class MSharedPK {
    public static String getString(String key, String defValue) {
        return App.preference.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        App.preference.edit().putString(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return App.preference.getInt(key, defValue);
    }
}
