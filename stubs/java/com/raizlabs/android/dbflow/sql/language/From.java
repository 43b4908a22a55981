// Stand-in for DBFlow's From, written for this app. It runs a Select on one table, optionally
// filtered by a ConditionGroup, and either loads the rows as models or counts them.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class From<T> {

    private final IProperty[] properties;
    private final Class<T> table;
    private ConditionGroup where = ConditionGroup.clause();

    From(IProperty[] properties, Class<T> table) {
        this.properties = properties;
        this.table = table;
    }

    public From<T> where(ConditionGroup conditions) {
        where = conditions;
        return this;
    }

    /**
     * One model per row, built with newInstance() and filled by loadFromCursor().
     */
    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            if (columns.length() > 0) {
                columns.append(',');
            }
            columns.append(property.getQuery());
        }
        if (columns.length() == 0) {
            columns.append('*');
        }
        String sql = "SELECT " + columns + " FROM " + adapter.getTableName() + whereClause();
        List<T> models = new ArrayList<>();
        Cursor cursor = FlowManager.getWritableDatabaseForTable(table).rawQuery(sql, where.getArgs());
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * Runs SELECT COUNT(*) whatever columns the Select named.
     */
    public long count() {
        String sql = "SELECT COUNT(*) FROM " + FlowManager.getModelAdapter(table).getTableName()
                + whereClause();
        return DatabaseUtils.longForQuery(FlowManager.getWritableDatabaseForTable(table), sql,
                where.getArgs());
    }

    private String whereClause() {
        return where.getQuery().isEmpty() ? "" : " WHERE " + where.getQuery();
    }
}
