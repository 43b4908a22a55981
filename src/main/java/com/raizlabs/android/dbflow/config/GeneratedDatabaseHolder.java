/*
 * DBFlow's registry of databases, filled by its constructor; App hands one to FlowManager.init at
 * startup, before any table is read.
 */
package com.raizlabs.android.dbflow.config;

/**
 * Holds the app's one DBFlow database. Creating it registers AppDBapp_Database, which maps each
 * of its tables to itself in this holder. App passes a new one to FlowManager.init.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        // A new database must be registered here too, or its tables are not found.
        new AppDBapp_Database(this);
    }
}
