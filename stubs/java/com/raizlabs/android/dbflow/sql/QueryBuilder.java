// Stand-in for DBFlow's QueryBuilder, written for this app. Only quoteIfNeeded, which puts a
// table or column name in backticks.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * "pid" becomes "`pid`"; a name already in backticks is returned as it is.
     */
    public static String quoteIfNeeded(String name) {
        // A null name throws here, while DBFlow's quoteIfNeeded returns null unchanged.
        if (name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        return "`" + name + "`";
    }
}
