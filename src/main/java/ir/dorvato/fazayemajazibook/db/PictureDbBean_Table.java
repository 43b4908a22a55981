/*
 * Declares one typed column property for each column of the PictureDbBean table, for use in
 * building queries, and maps a column name back to its property. getProperty normalizes the name
 * with QueryBuilder.quoteIfNeeded before matching it, and PROPERTY_CONVERTER exposes that same
 * lookup to content-provider code.
 */
package ir.dorvato.fazayemajazibook.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class PictureDbBean_Table {
  public static final IntProperty pid = new IntProperty(PictureDbBean.class, "pid");

  public static final Property<String> name = new Property<String>(PictureDbBean.class, "name");

  public static final Property<String> small = new Property<String>(PictureDbBean.class, "small");

  public static final Property<String> medium = new Property<String>(PictureDbBean.class, "medium");

  public static final Property<String> large = new Property<String>(PictureDbBean.class, "large");

  public static final Property<String> timestamp = new Property<String>(PictureDbBean.class, "timestamp");

  /**
   * Lets a content provider turn a column name string into its property by delegating to
   * getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "pid" and "`pid`" both reach the same case.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
    case "`pid`": {
        return pid;
    }
    case "`name`": {
        return name;
    }
    case "`small`": {
        return small;
    }
    case "`medium`": {
        return medium;
    }
    case "`large`": {
        return large;
    }
    case "`timestamp`": {
        return timestamp;
    }
    // A name outside the six columns, such as a column of another table, throws here instead of
    // returning null.
    default:  {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
