/*
 * Persists VideoDbBean rows in SQLite. It supplies the table schema and insert SQL, binds the
 * model's fields to statements or ContentValues, reads rows back from a cursor, and builds the pid
 * primary-key lookup. pid is the auto-increment key, so the insert variants leave it out and
 * updateAutoIncrement writes the new id back, while the compiled-statement variants carry pid
 * explicitly. Column lookups are delegated to VideoDbBean_Table.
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

public final class VideoDbBean_Adapter extends ModelAdapter<VideoDbBean> {
  public VideoDbBean_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<VideoDbBean> getModelClass() {
    return VideoDbBean.class;
  }

  @Override
  public final String getTableName() {
    return "`VideoDbBean`";
  }

  @Override
  public final void updateAutoIncrement(VideoDbBean model, Number id) {
    // Narrows the database row id to an int before storing it in the package-private pid field.
    model.pid = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(VideoDbBean model) {
    return model.pid;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "pid";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, VideoDbBean model) {
     // A null field is written as an explicit SQL NULL rather than left out, so all three columns
     // are always present in values.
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

  @Override
  public final void bindToContentValues(ContentValues values, VideoDbBean model) {
      // Unlike bindToInsertValues, this also puts the primary key, alongside the other three
      // columns.
      values.put("`pid`", model.pid);
     bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement program, VideoDbBean model, int startIndex) {
     // Pre-increment starts the slots at startIndex + 1. With startIndex 0 the fields fill slots
     // 1, 2 and 3, matching the three placeholders of getInsertStatementQuery.
     if (model.name != null) {
      program.bindString(++startIndex, model.name);
    } else {
       program.bindNull(++startIndex);
     }
     if (model.image != null) {
      program.bindString(++startIndex, model.image);
    } else {
       program.bindNull(++startIndex);
     }
     if (model.url != null) {
      program.bindString(++startIndex, model.url);
    } else {
       program.bindNull(++startIndex);
     }
  }

  @Override
  public final void bindToStatement(DatabaseStatement program, VideoDbBean model) {
    // pid takes slot 1. Passing startIndex 1 then puts name, image and url in slots 2 to 4,
    // matching the column order of getCompiledStatementQuery.
    program.bindLong(1 , model.pid);
    bindToInsertStatement(program, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `VideoDbBean`(`name`,`image`,`url`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return  "INSERT INTO `VideoDbBean`(`pid`,`name`,`image`,`url`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // pid is the primary key with type INTEGER, so SQLite treats it as the rowid alias and assigns
    // it when an insert leaves it out.
    return "CREATE TABLE IF NOT EXISTS `VideoDbBean`(`pid` INTEGER,`name` TEXT,`image` TEXT,`url` TEXT, PRIMARY KEY(`pid`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, VideoDbBean model) {
    int index_pid= cursor.getColumnIndex("pid");
     // getColumnIndex returns -1 when the cursor lacks the column, for example when a projection
     // omits it. A missing column, like an SQL NULL, resets the field to 0 or null instead of
     // keeping a stale value.
     if(index_pid != -1  && !cursor.isNull(index_pid)) {
      model.pid = cursor.getInt(index_pid);
    } else {
      model.pid = 0;
    }
    int index_name= cursor.getColumnIndex("name");
     if(index_name != -1  && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_image= cursor.getColumnIndex("image");
     if(index_image != -1  && !cursor.isNull(index_image)) {
      model.image = cursor.getString(index_image);
    } else {
      model.image = null;
    }
    int index_url= cursor.getColumnIndex("url");
     if(index_url != -1  && !cursor.isNull(index_url)) {
      model.url = cursor.getString(index_url);
    } else {
      model.url = null;
    }
  }

  @Override
  public final boolean exists(VideoDbBean model) {
    // A pid of 0 or less means the model has no key yet, so the count query is skipped and false
    // is returned. Otherwise a single COUNT query filtered on pid decides.
    return model.pid > 0 && new Select(Method.count()).from(VideoDbBean.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(VideoDbBean model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key is a single column, so the clause is only pid equal to model.pid.
    clause.and(VideoDbBean_Table.pid.eq(model.pid));
    return clause;
  }

  @Override
  public final VideoDbBean newInstance() {
    return new VideoDbBean();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return VideoDbBean_Table.getProperty(name);
  }
}
