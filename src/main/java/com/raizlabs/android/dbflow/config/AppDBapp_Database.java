/*
 * Registers five model classes with a DBFlow database named "app" and reports its fixed settings
 * to the library. The constructor binds each class to this definition in the shared holder, then
 * records it in the inherited model list, the table-name lookup and the adapter map. The
 * overriding getters return constants, and createHelper builds the SQLite helper from this
 * definition.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import ir.dorvato.fazayemajazibook.db.AlarmDbBean;
import ir.dorvato.fazayemajazibook.db.AlarmDbBean_Adapter;
import ir.dorvato.fazayemajazibook.db.MusicDbBean;
import ir.dorvato.fazayemajazibook.db.MusicDbBean_Adapter;
import ir.dorvato.fazayemajazibook.db.PartDbBean;
import ir.dorvato.fazayemajazibook.db.PartDbBean_Adapter;
import ir.dorvato.fazayemajazibook.db.PictureDbBean;
import ir.dorvato.fazayemajazibook.db.PictureDbBean_Adapter;
import ir.dorvato.fazayemajazibook.db.VideoDbBean;
import ir.dorvato.fazayemajazibook.db.VideoDbBean_Adapter;

public final class AppDBapp_Database extends BaseDatabaseDefinition {

    /**
     * Each model class is first bound to this definition in the holder, so a lookup by model class
     * resolves here; each adapter is given the same holder.
     */
    public AppDBapp_Database(DatabaseHolder holder) {
        holder.putDatabaseForTable(MusicDbBean.class, this);
        holder.putDatabaseForTable(PictureDbBean.class, this);
        holder.putDatabaseForTable(VideoDbBean.class, this);
        holder.putDatabaseForTable(AlarmDbBean.class, this);
        holder.putDatabaseForTable(PartDbBean.class, this);

        // The table-name key is the plain class name, so a lookup of "MusicDbBean" yields
        // MusicDbBean.class; the same three steps repeat for each of the five models.
        models.add(MusicDbBean.class);
        modelTableNames.put("MusicDbBean", MusicDbBean.class);
        modelAdapters.put(MusicDbBean.class, new MusicDbBean_Adapter(holder));

        models.add(PictureDbBean.class);
        modelTableNames.put("PictureDbBean", PictureDbBean.class);
        modelAdapters.put(PictureDbBean.class, new PictureDbBean_Adapter(holder));

        models.add(VideoDbBean.class);
        modelTableNames.put("VideoDbBean", VideoDbBean.class);
        modelAdapters.put(VideoDbBean.class, new VideoDbBean_Adapter(holder));

        models.add(AlarmDbBean.class);
        modelTableNames.put("AlarmDbBean", AlarmDbBean.class);
        modelAdapters.put(AlarmDbBean.class, new AlarmDbBean_Adapter(holder));

        models.add(PartDbBean.class);
        modelTableNames.put("PartDbBean", PartDbBean.class);
        modelAdapters.put(PartDbBean.class, new PartDbBean_Adapter(holder));
    }

    /**
     * Foreign keys, backup and consistency checks are all reported as off, and the database is
     * file-backed rather than in memory.
     */
    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    @Override
    public final int getDatabaseVersion() {
        return 1;
    }

    /**
     * A new helper is built on each call from this definition and the listener field inherited
     * from the base class.
     */
    @Override
    public final OpenHelper createHelper() {
        return new FlowSQLiteOpenHelper(this, internalHelperListener);
    }

    @Override
    public final boolean isInMemory() {
        return false;
    }

    @Override
    public final String getDatabaseName() {
        return "app";
    }
}
