/*
 * Holds the DBFlow column properties for MusicDbBean, one per column, so queries can name columns
 * with type-checked objects instead of raw strings. getProperty maps a column name back to its
 * property, and PROPERTY_CONVERTER exposes the same lookup to a content provider.
 */
package ir.dorvato.fazayemajazibook.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class MusicDbBean_Table {
  public static final IntProperty pid = new IntProperty(MusicDbBean.class, "pid");

  public static final Property<String> name = new Property<String>(MusicDbBean.class, "name");

  public static final Property<String> image = new Property<String>(MusicDbBean.class, "image");

  public static final Property<String> url = new Property<String>(MusicDbBean.class, "url");

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return MusicDbBean_Table.getProperty(propertyName);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // Names are backtick-quoted first unless already quoted, so "url" and "`url`" both reach the
    // same case. Matching stays case-sensitive, and any other name, such as "URL", ends in the
    // IllegalArgumentException below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`pid`": {
        return pid;
      }
      case "`name`": {
        return name;
      }
      case "`image`": {
        return image;
      }
      case "`url`": {
        return url;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
