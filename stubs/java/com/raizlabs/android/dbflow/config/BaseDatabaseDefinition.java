// Stand-in for DBFlow's BaseDatabaseDefinition, written for this app. A generated subclass fills
// the table maps and describes the database; FlowManager reads the adapters and creates the helper.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDatabaseDefinition {

    protected final List<Class<?>> models = new ArrayList<>();

    /**
     * Filled by the generated class; nothing in this stand-in reads it.
     */
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();

    /**
     * Kept in registration order, so tables are created in that order.
     */
    protected final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();

    /**
     * Always null: the generated createHelper passes it on, and FlowSQLiteOpenHelper ignores it.
     */
    protected final Object internalHelperListener = null;

    // Only getDatabaseName, getDatabaseVersion and createHelper are used here. The other four are
    // declared so the generated overrides compile.
    public abstract boolean isForeignKeysSupported();

    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract int getDatabaseVersion();

    public abstract OpenHelper createHelper();

    public abstract boolean isInMemory();

    public abstract String getDatabaseName();

    public Collection<ModelAdapter> getModelAdapters() {
        return modelAdapters.values();
    }
}
