// Stand-in for DBFlow's IProperty, written for this app. Anything that can be selected: a column
// or a function such as COUNT(*).
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /**
     * The SQL for this property in a select list.
     */
    String getQuery();
}
