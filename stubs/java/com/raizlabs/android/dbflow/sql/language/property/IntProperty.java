// Stand-in for DBFlow's IntProperty, written for this app. An int column that can be compared
// for equality.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.ConditionGroup;

public class IntProperty extends BaseProperty {

    public IntProperty(Class<?> table, String name) {
        super(table, name);
    }

    /**
     * The value is bound as text; SQLite compares it with the INTEGER column as a number.
     */
    public ConditionGroup eq(int value) {
        return new ConditionGroup(getQuery() + "=?", String.valueOf(value));
    }
}
