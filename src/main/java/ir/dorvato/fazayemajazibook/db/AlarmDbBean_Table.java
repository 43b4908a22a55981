/*
 * Declares one typed property per AlarmDbBean column for building queries, and resolves a column
 * name back to its property. The content-provider converter delegates to the same lookup.
 */
package ir.dorvato.fazayemajazibook.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class AlarmDbBean_Table {
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };
/**
 * pid is an IntProperty, so comparisons such as pid.eq take an int. The other columns are String
 * properties.
 */
public static final IntProperty pid = new IntProperty(AlarmDbBean.class, "pid");

  public static final Property<String> title = new Property<String>(AlarmDbBean.class, "title");

  public static final Property<String> image = new Property<String>(AlarmDbBean.class, "image");

  public static final Property<String> desc = new Property<String>(AlarmDbBean.class, "desc");

  /**
   * The name is backtick-quoted if needed before matching, so "title" and "`title`" both resolve.
   * Any other name, including a column from a different table, throws IllegalArgumentException.
   */
  public static BaseProperty getProperty(String columnName) {
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`pid`": {
        return pid;
      }
      case "`title`": {
        return title;
      }
      case "`image`": {
        return image;
      }
      case "`desc`": {
        return desc;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
