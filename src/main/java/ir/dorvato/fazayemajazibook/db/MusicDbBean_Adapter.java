/*
 * Connects MusicDbBean to its table for DBFlow. It supplies the creation query, statement and
 * ContentValues binding, cursor loading, and the existence check used to choose between insert and
 * update. pid is never bound on the plain insert, so SQLite assigns it and updateAutoIncrement
 * writes it back to the model.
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

public final class MusicDbBean_Adapter extends ModelAdapter<MusicDbBean> {

  public MusicDbBean_Adapter(DatabaseHolder holder) {
  
  }

  @Override
  public final Class<MusicDbBean> getModelClass() {
    return MusicDbBean.class;
  }

  @Override
  public final String getTableName() {
    return "`MusicDbBean`";
  }

  /**
   * Called after an insert with the new row id. intValue keeps only the low 32 bits of ids beyond
   * int range.
   */
  @Override
  public final void updateAutoIncrement(MusicDbBean model, Number id) {
      model.pid = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(MusicDbBean model) {
    return model.pid;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "pid";
  }

  /**
   * Writes name, image and url, mapping null fields to SQL NULL. pid is absent so the database
   * assigns it.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, MusicDbBean model) {
      if (model.name != null) {
          values.put("`name`", model.name);
      } else {
          values.putNull("`name`");
      }
      if (model.image != null) {
          values.put("`image`", model.image);
      } else {
          values.putNull("`image`");
      }
      if (model.url != null) {
          values.put("`url`", model.url);
      } else {
          values.putNull("`url`");
      }
  }

  /**
   * Full-row variant: pid is put first, then the three columns from bindToInsertValues.
   */
  @Override
  public final void bindToContentValues(ContentValues values, MusicDbBean model) {
    values.put("`pid`", model.pid);bindToInsertValues(values, model);
  }

  /**
   * Positions run from start+1 to start+3. With start 0 they are 1..3 for the insert query; they
   * are 2..4 when bindToStatement has already used 1 for pid.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MusicDbBean model,
      int start) {
      if (model.name != null) {
          statement.bindString(start + 1, model.name);
      } else {
          statement.bindNull(start + 1);
      }
      if (model.image != null) {
          statement.bindString(start + 2, model.image);
      } else {
          statement.bindNull(start + 2);
      }
      if (model.url != null) {
          statement.bindString(start + 3, model.url);
      } else {
          statement.bindNull(start + 3);
      }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, MusicDbBean model) {
    // pid goes to ?1 and start 1 shifts name, image and url to ?2..?4, in the column order of
    // getCompiledStatementQuery.
    statement.bindLong(1 , model.pid);bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `MusicDbBean`(`name`,`image`,`url`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MusicDbBean`(`pid`,`name`,`image`,`url`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // An INTEGER column that is the only primary key aliases SQLite's rowid. That is what lets
    // inserts that omit pid receive one automatically.
    return "CREATE TABLE IF NOT EXISTS `MusicDbBean`(`pid` INTEGER,`name` TEXT,`image` TEXT,`url` TEXT, "
            + "PRIMARY KEY(`pid`));";
  }

  /**
   * Columns are looked up by name, so their order in the cursor does not matter. A missing or NULL
   * column sets pid to 0 or the string field to null.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, MusicDbBean model) {
    {
      int index = cursor.getColumnIndex("pid");
      if (index != -1 && !cursor.isNull(index)) {
        model.pid = cursor.getInt(index);
      } else {
        model.pid = 0;
      }
    }
    {
      int index = cursor.getColumnIndex("name");
      if (index != -1 && !cursor.isNull(index)) {
        model.name = cursor.getString(index);
      } else {
        model.name = null;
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
      int index = cursor.getColumnIndex("url");
      if (index != -1 && !cursor.isNull(index)) {
        model.url = cursor.getString(index);
      } else {
        model.url = null;
      }
    }
  }

  /**
   * Unsaved beans have pid 0 and return false immediately. A positive pid is checked with a COUNT
   * query on the key.
   */
  @Override
  public final boolean exists(MusicDbBean model) {
    return model.pid > 0 && new Select(Method.count()).from(MusicDbBean.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(MusicDbBean model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(MusicDbBean_Table.pid.eq(model.pid));
    return clause;
  }

  @Override
  public final MusicDbBean newInstance() {
    return new MusicDbBean();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return MusicDbBean_Table.getProperty(name);
  }

}
