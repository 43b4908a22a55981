// Stand-in for DBFlow's FlowSQLiteOpenHelper, written for this app. A SQLiteOpenHelper for
// getDatabaseName() + ".db" at getDatabaseVersion(), using FlowManager's context, that creates
// every table of the definition when the file is new.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.BaseDatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class FlowSQLiteOpenHelper extends SQLiteOpenHelper implements OpenHelper {

    private final BaseDatabaseDefinition database;

    /**
     * The listener is ignored.
     */
    public FlowSQLiteOpenHelper(BaseDatabaseDefinition database, Object listener) {
        // isInMemory() is never read, so a file is always opened, whereas DBFlow's helper passes a
        // null name for an in-memory database.
        super(FlowManager.getContext(), database.getDatabaseName() + ".db", null,
                database.getDatabaseVersion());
        this.database = database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (ModelAdapter adapter : database.getModelAdapters()) {
            db.execSQL(adapter.getCreationQuery());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The app has only ever had version 1, so there is nothing to migrate.
    }
}
