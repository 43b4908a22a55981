// Stand-in for DBFlow's ConditionGroup, written for this app. A WHERE condition as SQL with ?
// placeholders plus their values; and() joins conditions with AND. A single comparison such as
// IntProperty.eq() is a group of one.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConditionGroup {

    private String query;
    private final List<String> args = new ArrayList<>();

    /**
     * DBFlow writes compared values into the SQL text, but this stub keeps them out as separate ?
     * arguments.
     */
    public ConditionGroup(String query, String... args) {
        this.query = query;
        Collections.addAll(this.args, args);
    }

    /**
     * An empty group, which matches every row.
     */
    public static ConditionGroup clause() {
        return new ConditionGroup("");
    }

    public ConditionGroup and(ConditionGroup condition) {
        // Only AND is supported, so the joined conditions need no parentheses.
        query = query.isEmpty() ? condition.query : query + " AND " + condition.query;
        args.addAll(condition.args);
        return this;
    }

    public String getQuery() {
        return query;
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}
