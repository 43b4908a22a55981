/*
 * Declares typed column properties for the VideoDbBean table, which VideoDbBean_Adapter uses for
 * its primary-key clause and property lookup. getProperty quotes the incoming name with
 * QueryBuilder.quoteIfNeeded, then matches it against the four backtick-quoted column names.
 * PROPERTY_CONVERTER hands that lookup to content-provider code.
 */
package ir.dorvato.fazayemajazibook.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class VideoDbBean_Table {
  public static final IntProperty pid = new IntProperty(VideoDbBean.class, "pid");

  public static final Property<String> name = new Property<String>(VideoDbBean.class, "name");

  public static final Property<String> image = new Property<String>(VideoDbBean.class, "image");

  public static final Property<String> url = new Property<String>(VideoDbBean.class, "url");

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // After quoting, both "url" and "`url`" reach the same case.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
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
    // A name other than pid, name, image or url throws here rather than yielding null.
    default:  {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
