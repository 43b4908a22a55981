// Stand-in for DBFlow's Property, written for this app. A column whose values are of type T.
package com.raizlabs.android.dbflow.sql.language.property;

public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String name) {
        super(table, name);
    }
}
