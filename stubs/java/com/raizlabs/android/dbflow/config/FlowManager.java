// Stand-in for DBFlow's FlowManager, written for this app. init stores the context and holder;
// each database's helper is then created on first use and kept until the next init.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {

    private static Context context;
    private static DatabaseHolder holder;
    private static Map<BaseDatabaseDefinition, OpenHelper> helpers = new HashMap<>();

    /**
     * Replaces all earlier state. Helpers opened before are dropped, not closed, so the next use
     * opens the database again with the new context.
     */
    public static synchronized void init(Context context, DatabaseHolder holder) {
        FlowManager.context = context;
        FlowManager.holder = holder;
        helpers = new HashMap<>();
    }

    public static synchronized Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return holder.getDatabaseForTable(table).modelAdapters.get(table);
    }

    public static synchronized SQLiteDatabase getWritableDatabaseForTable(Class<?> table) {
        BaseDatabaseDefinition database = holder.getDatabaseForTable(table);
        OpenHelper helper = helpers.get(database);
        if (helper == null) {
            helper = database.createHelper();
            helpers.put(database, helper);
        }
        return helper.getWritableDatabase();
    }
}
