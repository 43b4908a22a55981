// Stand-in for DBFlow's OpenHelper, written for this app. It is what a database definition's
// createHelper returns: something that opens the database for writing.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

public interface OpenHelper {

    SQLiteDatabase getWritableDatabase();
}
