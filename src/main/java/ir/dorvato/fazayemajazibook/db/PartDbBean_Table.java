/*
 * Declares one DBFlow property per PartDbBean column for building type-checked queries and
 * conditions: pid as an IntProperty and the thirteen others as String properties. getProperty
 * turns a column name back into its property, and PROPERTY_CONVERTER wraps that lookup for
 * content-provider use, so both follow the same rules.
 */
package ir.dorvato.fazayemajazibook.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class PartDbBean_Table {
  /**
   * Used by the adapter's getPrimaryConditionClause to build the pid equality that identifies a
   * row.
   */
  public static final IntProperty pid = new IntProperty(PartDbBean.class, "pid");

  public static final Property<String> Result = new Property<String>(PartDbBean.class, "Result");

  public static final Property<String> Message = new Property<String>(PartDbBean.class, "Message");

  public static final Property<String> Id = new Property<String>(PartDbBean.class, "Id");

  public static final Property<String> Title = new Property<String>(PartDbBean.class, "Title");

  public static final Property<String> Description = new Property<String>(PartDbBean.class, "Description");

  public static final Property<String> CreateDate = new Property<String>(PartDbBean.class, "CreateDate");

  public static final Property<String> ImageUrl = new Property<String>(PartDbBean.class, "ImageUrl");

  public static final Property<String> Studied = new Property<String>(PartDbBean.class, "Studied");

  public static final Property<String> ContentCount = new Property<String>(PartDbBean.class, "ContentCount");

  public static final Property<String> QuestionCount = new Property<String>(PartDbBean.class, "QuestionCount");

  public static final Property<String> QuestionDoneCount = new Property<String>(PartDbBean.class, "QuestionDoneCount");

  public static final Property<String> CreateById = new Property<String>(PartDbBean.class, "CreateById");

  public static final Property<String> StudiedContentCount = new Property<String>(PartDbBean.class, "StudiedContentCount");

  /**
   * Any exception from getProperty, such as the one for an unknown name, passes straight through
   * fromName.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return PartDbBean_Table.getProperty(propertyName);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets callers pass bare or backticked names. "Title" becomes "`Title`" and hits
    // its case, while an already quoted "`Title`" is left as is. Matching is exact and
    // case-sensitive, so "title" falls to the default.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`pid`": {
        return pid;
      }
      case "`Result`": {
        return Result;
      }
      case "`Message`": {
        return Message;
      }
      case "`Id`": {
        return Id;
      }
      case "`Title`": {
        return Title;
      }
      case "`Description`": {
        return Description;
      }
      case "`CreateDate`": {
        return CreateDate;
      }
      case "`ImageUrl`": {
        return ImageUrl;
      }
      case "`Studied`": {
        return Studied;
      }
      case "`ContentCount`": {
        return ContentCount;
      }
      case "`QuestionCount`": {
        return QuestionCount;
      }
      case "`QuestionDoneCount`": {
        return QuestionDoneCount;
      }
      case "`CreateById`": {
        return CreateById;
      }
      case "`StudiedContentCount`": {
        return StudiedContentCount;
      }
      // Reached for any name outside these fourteen, including a column of a different table.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
