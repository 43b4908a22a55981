// Stand-in for DBFlow's Delete, written for this app. Only table(), which empties a model's table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public class Delete {

    public static void table(Class<?> table) {
        FlowManager.getWritableDatabaseForTable(table)
                .delete(FlowManager.getModelAdapter(table).getTableName(), null, null);
    }
}
