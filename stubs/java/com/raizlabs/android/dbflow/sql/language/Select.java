// Stand-in for DBFlow's Select, written for this app. Holds the selected columns (all of them when
// none are given) until from() names the table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(properties, table);
    }
}
