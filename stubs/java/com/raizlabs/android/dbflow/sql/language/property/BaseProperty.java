// Stand-in for DBFlow's BaseProperty, written for this app. A named column of a model's table.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class BaseProperty implements IProperty {

    private final String name;

    /**
     * The table is not kept: the column name alone is used in SQL.
     */
    public BaseProperty(Class<?> table, String name) {
        this.name = name;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(name);
    }
}
