// Stand-in for DBFlow's BaseContentProvider, written for this app. The app has no content
// provider; this only holds the PropertyConverter interface that the generated tables implement.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * DBFlow's BaseContentProvider extends ContentProvider, but this stub class does not.
 */
public final class BaseContentProvider {

    public interface PropertyConverter {

        IProperty fromName(String name);
    }
}
