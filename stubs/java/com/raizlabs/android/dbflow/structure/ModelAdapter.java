// Stand-in for DBFlow's ModelAdapter, written for this app. Generated adapters supply the table's
// SQL and bindings; save() uses them to update an existing row or insert a new one.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public abstract class ModelAdapter<T> {

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract T newInstance();

    public abstract BaseProperty getProperty(String name);

    /**
     * Updates the row matched by the primary condition when exists() says it is there. Otherwise
     * inserts without the auto-increment column and gives the new row id back to the model.
     */
    public void save(T model) {
        SQLiteDatabase db = FlowManager.getWritableDatabaseForTable(getModelClass());
        // Once exists() is true, an update that changes no row ends the save here, whereas
        // DBFlow's saver goes on to insert the model in that case.
        if (exists(model)) {
            ContentValues values = new ContentValues();
            bindToContentValues(values, model);
            ConditionGroup where = getPrimaryConditionClause(model);
            db.update(getTableName(), values, where.getQuery(), where.getArgs());
        } else {
            SQLiteStatement statement = db.compileStatement(getInsertStatementQuery());
            try {
                bindToInsertStatement(new DatabaseStatement(statement), model, 0);
                updateAutoIncrement(model, statement.executeInsert());
            } finally {
                statement.close();
            }
        }
    }
}
