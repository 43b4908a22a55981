/*
 * Maps AlarmDbBean objects to and from the AlarmDbBean table for DBFlow. It builds the table,
 * binds fields into insert statements or ContentValues, reads cursor rows back, and decides
 * between insert and update through exists. Insert queries leave pid out so SQLite assigns it,
 * after which updateAutoIncrement copies the new id back onto the model.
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

public final class AlarmDbBean_Adapter extends ModelAdapter<AlarmDbBean> {

  public AlarmDbBean_Adapter(DatabaseHolder holder) {
  
  }

  @Override
  public final Class<AlarmDbBean> getModelClass() {
    return AlarmDbBean.class;
  }

  @Override
  public final String getTableName() {
    return "`AlarmDbBean`";
  }

  /**
   * Stores the id SQLite assigned on insert. intValue keeps only the low 32 bits of ids beyond int
   * range.
   */
  @Override
  public final void updateAutoIncrement(AlarmDbBean model, Number id) {
      model.pid = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(AlarmDbBean model) {
    return model.pid;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "pid";
  }

  /**
   * Binds title, image and desc only, storing null fields as SQL NULL. pid is left for the
   * database to assign.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, AlarmDbBean model) {
      if (model.title != null) {
          values.put("`title`", model.title);
      } else {
          values.putNull("`title`");
      }
      if (model.image != null) {
          values.put("`image`", model.image);
      } else {
          values.putNull("`image`");
      }
      if (model.desc != null) {
          values.put("`desc`", model.desc);
      } else {
          values.putNull("`desc`");
      }
  }

  @Override
  public final void bindToContentValues(ContentValues values, AlarmDbBean model) {
    values.put("`pid`", model.pid);bindToInsertValues(values, model);
  }

  /**
   * start shifts the parameter positions. With start 0 the columns fill ?1..?3 of the insert
   * query; with start 1 they fill ?2..?4, after pid.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AlarmDbBean model,
      int start) {
      if (model.title != null) {
          statement.bindString(start + 1, model.title);
      } else {
          statement.bindNull(start + 1);
      }
      if (model.image != null) {
          statement.bindString(start + 2, model.image);
      } else {
          statement.bindNull(start + 2);
      }
      if (model.desc != null) {
          statement.bindString(start + 3, model.desc);
      } else {
          statement.bindNull(start + 3);
      }
  }

  /**
   * Binds pid to ?1 and passes start 1, so title, image and desc land on ?2, ?3 and ?4, matching
   * the column order of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, AlarmDbBean model) {
    statement.bindLong(1 , model.pid);bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `AlarmDbBean`(`title`,`image`,`desc`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AlarmDbBean`(`pid`,`title`,`image`,`desc`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // pid is declared INTEGER and is the table's sole primary key, which SQLite treats as the
    // rowid. An insert without pid therefore gets the next id.
    return "CREATE TABLE IF NOT EXISTS `AlarmDbBean`(`pid` INTEGER,`title` TEXT,`image` TEXT,`desc` TEXT, "
            + "PRIMARY KEY(`pid`));";
  }

  /**
   * A column that is missing from the cursor or holds NULL resets its field, to 0 for pid and to
   * null for the strings. A reused model therefore keeps no stale values.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, AlarmDbBean model) {
    {
      int index = cursor.getColumnIndex("pid");
      if (index != -1 && !cursor.isNull(index)) {
        model.pid = cursor.getInt(index);
      } else {
        model.pid = 0;
      }
    }
    {
      int index = cursor.getColumnIndex("title");
      if (index != -1 && !cursor.isNull(index)) {
        model.title = cursor.getString(index);
      } else {
        model.title = null;
      }
    }
    {
      int index = cursor.getColumnIndex("image");
      if (index != -1 && !cursor.isNull(index)) {
        model.image = cursor.getString(index);
      } else {
        model.image = null;
      }
    }
    {
      int index = cursor.getColumnIndex("desc");
      if (index != -1 && !cursor.isNull(index)) {
        model.desc = cursor.getString(index);
      } else {
        model.desc = null;
      }
    }
  }

  /**
   * A pid of 0 or less, as on a freshly built bean, short-circuits to false without running a
   * query. Otherwise a COUNT on the primary key decides.
   */
  @Override
  public final boolean exists(AlarmDbBean model) {
    return model.pid > 0 && new Select(Method.count()).from(AlarmDbBean.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(AlarmDbBean model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(AlarmDbBean_Table.pid.eq(model.pid));
    return clause;
  }

  @Override
  public final AlarmDbBean newInstance() {
    return new AlarmDbBean();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return AlarmDbBean_Table.getProperty(name);
  }

}
