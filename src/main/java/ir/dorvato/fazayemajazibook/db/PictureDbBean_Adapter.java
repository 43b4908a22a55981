/*
 * Maps PictureDbBean objects to and from SQLite rows for DBFlow, using the same pattern for all
 * six columns. pid is the integer key, and name, small, medium, large and timestamp are TEXT.
 * Inserts leave pid out so SQLite assigns it, and updateAutoIncrement stores it back; full-row
 * writes bind pid first. Cursor reads, existence checks and the primary WHERE clause all go
 * through pid.
 */
package ir.dorvato.fazayemajazibook.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class PictureDbBean_Adapter extends ModelAdapter<PictureDbBean> {
  /**
   * Creates the adapter for {@link PictureDbBean}; the {@link DatabaseHolder} is not used.
   */
  public PictureDbBean_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<PictureDbBean> getModelClass() {
    return PictureDbBean.class;
  }

  @Override
  public final String getTableName() {
    return "`PictureDbBean`";
  }

  /**
   * Stores the key SQLite assigned after an insert, narrowed to int with intValue().
   */
  @Override
  public final void updateAutoIncrement(PictureDbBean model, Number id) {
    model.pid = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(PictureDbBean model) {
    return model.pid;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "pid";
  }

  /**
   * Writes an explicit NULL for each null field, so updates through these values clear those
   * columns. pid is left out.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, PictureDbBean model) {
    if (model.name != null) {
      values.put("`name`", model.name);
    } else {
      values.putNull("`name`");
    }
    if (model.small != null) {
      values.put("`small`", model.small);
    } else {
      values.putNull("`small`");
    }
    if (model.medium != null) {
      values.put("`medium`", model.medium);
    } else {
      values.putNull("`medium`");
    }
    if (model.large != null) {
      values.put("`large`", model.large);
    } else {
      values.putNull("`large`");
    }
    if (model.timestamp != null) {
      values.put("`timestamp`", model.timestamp);
    } else {
      values.putNull("`timestamp`");
    }
  }

  /**
   * pid goes first, even when it is 0, followed by the five columns from bindToInsertValues.
   */
  @Override
  public final void bindToContentValues(ContentValues values, PictureDbBean model) {
    values.put("`pid`", model.pid);
    bindToInsertValues(values, model);
  }

  /**
   * Binds name through timestamp to slots start + 1 to start + 5, matching the column order of
   * both INSERT strings. With start 1, as bindToStatement passes, name takes slot 2 and timestamp
   * slot 6, after pid in slot 1.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PictureDbBean model,
      int start) {
    if (model.name != null) {
      statement.bindString(start + 1, model.name);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.small != null) {
      statement.bindString(start + 2, model.small);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.medium != null) {
      statement.bindString(start + 3, model.medium);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.large != null) {
      statement.bindString(start + 4, model.large);
    } else {
      statement.bindNull(start + 4);
    }
    if (model.timestamp != null) {
      statement.bindString(start + 5, model.timestamp);
    } else {
      statement.bindNull(start + 5);
    }
  }

  /**
   * pid fills slot 1, the first column of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, PictureDbBean model) {
    statement.bindLong(1, model.pid);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Five placeholders and no pid, so the database assigns the key.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PictureDbBean`(`name`,`small`,`medium`,`large`,`timestamp`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PictureDbBean`(`pid`,`name`,`small`,`medium`,`large`,`timestamp`) VALUES (?,?,?,?,?,?)";
  }

  /**
   * IF NOT EXISTS makes repeated creation harmless, and the column types follow the int and String
   * fields.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `PictureDbBean`(`pid` INTEGER,`name` TEXT,`small` TEXT,`medium` TEXT,`large` TEXT,`timestamp` TEXT, PRIMARY KEY(`pid`));";
  }

  /**
   * Looks up each column by name. A column missing from the cursor (index -1) or holding NULL
   * resets its field to 0 or null, so a projection of only name leaves pid at 0 and the other four
   * String fields null.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, PictureDbBean model) {
    int indexpid = cursor.getColumnIndex("pid");
    if (indexpid != -1 && !cursor.isNull(indexpid)) {
      model.pid = cursor.getInt(indexpid);
    } else {
      model.pid = 0;
    }
    int indexname = cursor.getColumnIndex("name");
    if (indexname != -1 && !cursor.isNull(indexname)) {
      model.name = cursor.getString(indexname);
    } else {
      model.name = null;
    }
    int indexsmall = cursor.getColumnIndex("small");
    if (indexsmall != -1 && !cursor.isNull(indexsmall)) {
      model.small = cursor.getString(indexsmall);
    } else {
      model.small = null;
    }
    int indexmedium = cursor.getColumnIndex("medium");
    if (indexmedium != -1 && !cursor.isNull(indexmedium)) {
      model.medium = cursor.getString(indexmedium);
    } else {
      model.medium = null;
    }
    int indexlarge = cursor.getColumnIndex("large");
    if (indexlarge != -1 && !cursor.isNull(indexlarge)) {
      model.large = cursor.getString(indexlarge);
    } else {
      model.large = null;
    }
    int indextimestamp = cursor.getColumnIndex("timestamp");
    if (indextimestamp != -1 && !cursor.isNull(indextimestamp)) {
      model.timestamp = cursor.getString(indextimestamp);
    } else {
      model.timestamp = null;
    }
  }

  /**
   * A pid of 0 or less returns false with no query. Otherwise, a COUNT over rows matching the pid
   * clause must be above 0.
   */
  @Override
  public final boolean exists(PictureDbBean model) {
    return model.pid > 0 && new Select(Method.count()).from(PictureDbBean.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  /**
   * A single equality on pid, the only column that identifies a row.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(PictureDbBean model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(PictureDbBean_Table.pid.eq(model.pid));
    return clause;
  }

  @Override
  public final PictureDbBean newInstance() {
    return new PictureDbBean();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return PictureDbBean_Table.getProperty(name);
  }
}
