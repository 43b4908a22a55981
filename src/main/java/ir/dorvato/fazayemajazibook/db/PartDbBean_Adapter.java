/*
 * Maps PartDbBean objects to and from SQLite rows for DBFlow. Writes go through either
 * ContentValues or a prepared DatabaseStatement, each in two forms: one leaves out pid so the
 * database assigns the key, the other puts pid first for a full row. Reads come back through
 * loadFromCursor, and the pid key drives both the existence check and the primary WHERE clause.
 * The column order in the two INSERT strings must match the bind indices exactly, and the CREATE
 * TABLE string defines the same fourteen columns.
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

public final class PartDbBean_Adapter extends ModelAdapter<PartDbBean> {
  /**
   * Creates the adapter for {@link PartDbBean}; the {@link DatabaseHolder} is not used.
   */
  public PartDbBean_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<PartDbBean> getModelClass() {
    return PartDbBean.class;
  }

  @Override
  public final String getTableName() {
    return "`PartDbBean`";
  }

  /**
   * Called with the new row id after an insert. intValue() narrows the Number to the int field, so
   * the model then carries the key that exists and getPrimaryConditionClause later use.
   */
  @Override
  public final void updateAutoIncrement(PartDbBean model, Number id) {
    model.pid = id.intValue();
  }

  /**
   * Returns the raw int field. A value of 0, the default for a new instance, makes exists report
   * false without querying.
   */
  @Override
  public final Number getAutoIncrementingId(PartDbBean model) {
    return model.pid;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "pid";
  }

  /**
   * Fills every non-key column and writes an explicit SQL NULL for each null field instead of
   * leaving it out, so an update through these values also clears columns whose field is null. pid
   * is left out, so on insert SQLite assigns the INTEGER primary key.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, PartDbBean model) {
    if (model.Result != null) {
      values.put("`Result`", model.Result);
    } else {
      values.putNull("`Result`");
    }
    if (model.Message != null) {
      values.put("`Message`", model.Message);
    } else {
      values.putNull("`Message`");
    }
    if (model.Id != null) {
      values.put("`Id`", model.Id);
    } else {
      values.putNull("`Id`");
    }
    if (model.Title != null) {
      values.put("`Title`", model.Title);
    } else {
      values.putNull("`Title`");
    }
    if (model.Description != null) {
      values.put("`Description`", model.Description);
    } else {
      values.putNull("`Description`");
    }
    if (model.CreateDate != null) {
      values.put("`CreateDate`", model.CreateDate);
    } else {
      values.putNull("`CreateDate`");
    }
    if (model.ImageUrl != null) {
      values.put("`ImageUrl`", model.ImageUrl);
    } else {
      values.putNull("`ImageUrl`");
    }
    if (model.Studied != null) {
      values.put("`Studied`", model.Studied);
    } else {
      values.putNull("`Studied`");
    }
    if (model.ContentCount != null) {
      values.put("`ContentCount`", model.ContentCount);
    } else {
      values.putNull("`ContentCount`");
    }
    if (model.QuestionCount != null) {
      values.put("`QuestionCount`", model.QuestionCount);
    } else {
      values.putNull("`QuestionCount`");
    }
    if (model.QuestionDoneCount != null) {
      values.put("`QuestionDoneCount`", model.QuestionDoneCount);
    } else {
      values.putNull("`QuestionDoneCount`");
    }
    if (model.CreateById != null) {
      values.put("`CreateById`", model.CreateById);
    } else {
      values.putNull("`CreateById`");
    }
    if (model.StudiedContentCount != null) {
      values.put("`StudiedContentCount`", model.StudiedContentCount);
    } else {
      values.putNull("`StudiedContentCount`");
    }
  }

  /**
   * Full-row variant: pid goes in first, even when it is 0, then the same thirteen columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, PartDbBean model) {
    values.put("`pid`", model.pid);
    bindToInsertValues(values, model);
  }

  /**
   * Binds the thirteen non-key fields to slots start + 1 through start + 13, in the same order as
   * the column lists of both INSERT strings. With start 0 they fill slots 1 to 13 of
   * getInsertStatementQuery. With start 1, as bindToStatement passes, Result lands on slot 2 and
   * StudiedContentCount on slot 14, after pid in slot 1. Adding a column means shifting every
   * later index here and in both queries.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PartDbBean model,
      int start) {
    if (model.Result != null) {
      statement.bindString(start + 1, model.Result);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.Message != null) {
      statement.bindString(start + 2, model.Message);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.Id != null) {
      statement.bindString(start + 3, model.Id);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.Title != null) {
      statement.bindString(start + 4, model.Title);
    } else {
      statement.bindNull(start + 4);
    }
    if (model.Description != null) {
      statement.bindString(start + 5, model.Description);
    } else {
      statement.bindNull(start + 5);
    }
    if (model.CreateDate != null) {
      statement.bindString(start + 6, model.CreateDate);
    } else {
      statement.bindNull(start + 6);
    }
    if (model.ImageUrl != null) {
      statement.bindString(start + 7, model.ImageUrl);
    } else {
      statement.bindNull(start + 7);
    }
    if (model.Studied != null) {
      statement.bindString(start + 8, model.Studied);
    } else {
      statement.bindNull(start + 8);
    }
    if (model.ContentCount != null) {
      statement.bindString(start + 9, model.ContentCount);
    } else {
      statement.bindNull(start + 9);
    }
    if (model.QuestionCount != null) {
      statement.bindString(start + 10, model.QuestionCount);
    } else {
      statement.bindNull(start + 10);
    }
    if (model.QuestionDoneCount != null) {
      statement.bindString(start + 11, model.QuestionDoneCount);
    } else {
      statement.bindNull(start + 11);
    }
    if (model.CreateById != null) {
      statement.bindString(start + 12, model.CreateById);
    } else {
      statement.bindNull(start + 12);
    }
    if (model.StudiedContentCount != null) {
      statement.bindString(start + 13, model.StudiedContentCount);
    } else {
      statement.bindNull(start + 13);
    }
  }

  /**
   * Slot 1 takes pid, the first column of getCompiledStatementQuery, so the other fields are bound
   * from offset 1.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, PartDbBean model) {
    statement.bindLong(1, model.pid);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Thirteen placeholders, one per non-key column, with no pid, so SQLite assigns the key.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PartDbBean`(`Result`,`Message`,`Id`,`Title`,`Description`,`CreateDate`,`ImageUrl`,`Studied`,`ContentCount`,`QuestionCount`,`QuestionDoneCount`,`CreateById`,`StudiedContentCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Fourteen placeholders with pid first, the layout that bindToStatement fills.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PartDbBean`(`pid`,`Result`,`Message`,`Id`,`Title`,`Description`,`CreateDate`,`ImageUrl`,`Studied`,`ContentCount`,`QuestionCount`,`QuestionDoneCount`,`CreateById`,`StudiedContentCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * IF NOT EXISTS lets this run against an existing database without error. pid is the only key,
   * and every other column is TEXT to match the String fields.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `PartDbBean`(`pid` INTEGER,`Result` TEXT,`Message` TEXT,`Id` TEXT,`Title` TEXT,`Description` TEXT,`CreateDate` TEXT,`ImageUrl` TEXT,`Studied` TEXT,`ContentCount` TEXT,`QuestionCount` TEXT,`QuestionDoneCount` TEXT,`CreateById` TEXT,`StudiedContentCount` TEXT, PRIMARY KEY(`pid`));";
  }

  /**
   * Reads each column by name, so column order in the cursor does not matter. A column that is
   * absent from the projection (index -1) or holds SQL NULL resets the field to 0 or null,
   * overwriting any value the model held. For example, a cursor selecting only Title leaves pid at
   * 0 and every other field null.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, PartDbBean model) {
    int indexpid = cursor.getColumnIndex("pid");
    if (indexpid != -1 && !cursor.isNull(indexpid)) {
      model.pid = cursor.getInt(indexpid);
    } else {
      model.pid = 0;
    }
    int indexResult = cursor.getColumnIndex("Result");
    if (indexResult != -1 && !cursor.isNull(indexResult)) {
      model.Result = cursor.getString(indexResult);
    } else {
      model.Result = null;
    }
    int indexMessage = cursor.getColumnIndex("Message");
    if (indexMessage != -1 && !cursor.isNull(indexMessage)) {
      model.Message = cursor.getString(indexMessage);
    } else {
      model.Message = null;
    }
    int indexId = cursor.getColumnIndex("Id");
    if (indexId != -1 && !cursor.isNull(indexId)) {
      model.Id = cursor.getString(indexId);
    } else {
      model.Id = null;
    }
    int indexTitle = cursor.getColumnIndex("Title");
    if (indexTitle != -1 && !cursor.isNull(indexTitle)) {
      model.Title = cursor.getString(indexTitle);
    } else {
      model.Title = null;
    }
    int indexDescription = cursor.getColumnIndex("Description");
    if (indexDescription != -1 && !cursor.isNull(indexDescription)) {
      model.Description = cursor.getString(indexDescription);
    } else {
      model.Description = null;
    }
    int indexCreateDate = cursor.getColumnIndex("CreateDate");
    if (indexCreateDate != -1 && !cursor.isNull(indexCreateDate)) {
      model.CreateDate = cursor.getString(indexCreateDate);
    } else {
      model.CreateDate = null;
    }
    int indexImageUrl = cursor.getColumnIndex("ImageUrl");
    if (indexImageUrl != -1 && !cursor.isNull(indexImageUrl)) {
      model.ImageUrl = cursor.getString(indexImageUrl);
    } else {
      model.ImageUrl = null;
    }
    int indexStudied = cursor.getColumnIndex("Studied");
    if (indexStudied != -1 && !cursor.isNull(indexStudied)) {
      model.Studied = cursor.getString(indexStudied);
    } else {
      model.Studied = null;
    }
    int indexContentCount = cursor.getColumnIndex("ContentCount");
    if (indexContentCount != -1 && !cursor.isNull(indexContentCount)) {
      model.ContentCount = cursor.getString(indexContentCount);
    } else {
      model.ContentCount = null;
    }
    int indexQuestionCount = cursor.getColumnIndex("QuestionCount");
    if (indexQuestionCount != -1 && !cursor.isNull(indexQuestionCount)) {
      model.QuestionCount = cursor.getString(indexQuestionCount);
    } else {
      model.QuestionCount = null;
    }
    int indexQuestionDoneCount = cursor.getColumnIndex("QuestionDoneCount");
    if (indexQuestionDoneCount != -1 && !cursor.isNull(indexQuestionDoneCount)) {
      model.QuestionDoneCount = cursor.getString(indexQuestionDoneCount);
    } else {
      model.QuestionDoneCount = null;
    }
    int indexCreateById = cursor.getColumnIndex("CreateById");
    if (indexCreateById != -1 && !cursor.isNull(indexCreateById)) {
      model.CreateById = cursor.getString(indexCreateById);
    } else {
      model.CreateById = null;
    }
    int indexStudiedContentCount = cursor.getColumnIndex("StudiedContentCount");
    if (indexStudiedContentCount != -1 && !cursor.isNull(indexStudiedContentCount)) {
      model.StudiedContentCount = cursor.getString(indexStudiedContentCount);
    } else {
      model.StudiedContentCount = null;
    }
  }

  /**
   * A pid of 0 or below short-circuits to false without a query, so an unsaved model, or one
   * loaded from a row without pid, never counts as existing. Otherwise it runs SELECT COUNT(*)
   * with the pid condition and checks for a non-zero count.
   */
  @Override
  public final boolean exists(PartDbBean model) {
    return model.pid > 0 && new Select(Method.count()).from(PartDbBean.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  /**
   * The WHERE clause that finds this model's row is a single pid equality, so two models with the
   * same pid address the same row.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(PartDbBean model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(PartDbBean_Table.pid.eq(model.pid));
    return clause;
  }

  @Override
  public final PartDbBean newInstance() {
    return new PartDbBean();
  }

  /**
   * Delegates to PartDbBean_Table, so the same quoting rule and the same IllegalArgumentException
   * for unknown names apply.
   */
  @Override
  public final BaseProperty getProperty(String name) {
    return PartDbBean_Table.getProperty(name);
  }
}
