/*
 * Implements each DAO method by running its SQL through DBUtil.performBlocking on the shared
 * RoomDatabase. Reads pass (read-only, no transaction) and writes pass (writable, in a
 * transaction). Each method prepares one statement, binds nullable string arguments as NULL or
 * text, steps it, and closes it in a finally block. Row-reading methods map columns back into
 * RadioEntity fields by name, turning SQL NULL into Java null for text columns and reading
 * saved_date and sort as numbers.
 */
package com.Jalretor.Espana.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DAO_Impl implements DAO {
  // Target of every blocking call; supplied by AppDatabase_Impl.get().
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it pairs the INSERT OR REPLACE text
  // with the bind logic below.
  private final EntityInsertAdapter<RadioEntity> __insertAdapterOfRadioEntity;

  public DAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRadioEntity = new EntityInsertAdapter<RadioEntity>() {
      @Override
      protected String createQuery() {
        // Placeholder positions 1 to 9 follow this column order, and bind() fills them at the same
        // positions.
        return "INSERT OR REPLACE INTO `radio` (`radio_id`,`radio_name`,`radio_image`,`radio_url`,`radio_type`,`view_count`,`category_name`,`saved_date`,`sort`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @Nullable final RadioEntity entity) {
        // Each text field binds NULL when the field is null and its text otherwise, so a missing
        // value is stored as SQL NULL, never as an empty string.
        if (entity.radio_id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.radio_id);
        }
        if (entity.radio_name == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.radio_name);
        }
        if (entity.radio_image == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.radio_image);
        }
        if (entity.radio_url == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.radio_url);
        }
        if (entity.radio_type == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.radio_type);
        }
        if (entity.view_count == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.view_count);
        }
        if (entity.category_name == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.category_name);
        }
        // saved_date and sort are primitive fields, so they are always bound as numbers; sort is
        // widened from int to long.
        statement.bindLong(8, entity.saved_date);
        statement.bindLong(9, entity.sort);
      }
    };
  }

  @Override
  public void insertRadio(final RadioEntity radioEntity) {
    // Runs the insert as a writable transaction; the lambda returns null because the method is
    // void.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRadioEntity.insert(_connection, radioEntity);
      return null;
    });
  }

  @Override
  public List<RadioEntity> getAllRadio() {
    final String _sql = "SELECT * FROM radio ORDER BY sort";
    // Read-only and outside a transaction; the list is built entirely inside the lambda and
    // returned from it.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name once, before the row loop, and a missing column
        // throws instead of yielding wrong data.
        final int _columnIndexOfRadioId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_id");
        final int _columnIndexOfRadioName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_name");
        final int _columnIndexOfRadioImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_image");
        final int _columnIndexOfRadioUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_url");
        final int _columnIndexOfRadioType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_type");
        final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "view_count");
        final int _columnIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_name");
        final int _columnIndexOfSavedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saved_date");
        final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
        final List<RadioEntity> _result = new ArrayList<RadioEntity>();
        // Each successful step yields one row mapped into a new entity; an empty table produces an
        // empty list, never null.
        while (_stmt.step()) {
          final RadioEntity _item;
          _item = new RadioEntity();
          if (_stmt.isNull(_columnIndexOfRadioId)) {
            _item.radio_id = null;
          } else {
            _item.radio_id = _stmt.getText(_columnIndexOfRadioId);
          }
          if (_stmt.isNull(_columnIndexOfRadioName)) {
            _item.radio_name = null;
          } else {
            _item.radio_name = _stmt.getText(_columnIndexOfRadioName);
          }
          if (_stmt.isNull(_columnIndexOfRadioImage)) {
            _item.radio_image = null;
          } else {
            _item.radio_image = _stmt.getText(_columnIndexOfRadioImage);
          }
          if (_stmt.isNull(_columnIndexOfRadioUrl)) {
            _item.radio_url = null;
          } else {
            _item.radio_url = _stmt.getText(_columnIndexOfRadioUrl);
          }
          if (_stmt.isNull(_columnIndexOfRadioType)) {
            _item.radio_type = null;
          } else {
            _item.radio_type = _stmt.getText(_columnIndexOfRadioType);
          }
          if (_stmt.isNull(_columnIndexOfViewCount)) {
            _item.view_count = null;
          } else {
            _item.view_count = _stmt.getText(_columnIndexOfViewCount);
          }
          if (_stmt.isNull(_columnIndexOfCategoryName)) {
            _item.category_name = null;
          } else {
            _item.category_name = _stmt.getText(_columnIndexOfCategoryName);
          }
          _item.saved_date = _stmt.getLong(_columnIndexOfSavedDate);
          // The INTEGER is read as a long and narrowed to int, matching the int field that insert
          // bound.
          _item.sort = (int) (_stmt.getLong(_columnIndexOfSort));
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even if a column lookup or the mapping throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Integer getRadioCount() {
    final String _sql = "SELECT COUNT(radio_id) FROM radio";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // COUNT always yields one non-null row, even on an empty table, so an empty table gives 0
        // rather than null.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public RadioEntity getRadio(final String radio_id) {
    final String _sql = "SELECT * FROM radio WHERE radio_id = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null id binds NULL, and because `radio_id = NULL` never matches in SQL, that call
        // finds no row and returns null.
        int _argIndex = 1;
        if (radio_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, radio_id);
        }
        final int _columnIndexOfRadioId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_id");
        final int _columnIndexOfRadioName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_name");
        final int _columnIndexOfRadioImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_image");
        final int _columnIndexOfRadioUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_url");
        final int _columnIndexOfRadioType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_type");
        final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "view_count");
        final int _columnIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_name");
        final int _columnIndexOfSavedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saved_date");
        final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
        final RadioEntity _result;
        // LIMIT 1 means at most one step succeeds; when no row matches, the method returns null
        // instead of an entity.
        if (_stmt.step()) {
          _result = new RadioEntity();
          if (_stmt.isNull(_columnIndexOfRadioId)) {
            _result.radio_id = null;
          } else {
            _result.radio_id = _stmt.getText(_columnIndexOfRadioId);
          }
          if (_stmt.isNull(_columnIndexOfRadioName)) {
            _result.radio_name = null;
          } else {
            _result.radio_name = _stmt.getText(_columnIndexOfRadioName);
          }
          if (_stmt.isNull(_columnIndexOfRadioImage)) {
            _result.radio_image = null;
          } else {
            _result.radio_image = _stmt.getText(_columnIndexOfRadioImage);
          }
          if (_stmt.isNull(_columnIndexOfRadioUrl)) {
            _result.radio_url = null;
          } else {
            _result.radio_url = _stmt.getText(_columnIndexOfRadioUrl);
          }
          if (_stmt.isNull(_columnIndexOfRadioType)) {
            _result.radio_type = null;
          } else {
            _result.radio_type = _stmt.getText(_columnIndexOfRadioType);
          }
          if (_stmt.isNull(_columnIndexOfViewCount)) {
            _result.view_count = null;
          } else {
            _result.view_count = _stmt.getText(_columnIndexOfViewCount);
          }
          if (_stmt.isNull(_columnIndexOfCategoryName)) {
            _result.category_name = null;
          } else {
            _result.category_name = _stmt.getText(_columnIndexOfCategoryName);
          }
          _result.saved_date = _stmt.getLong(_columnIndexOfSavedDate);
          _result.sort = (int) (_stmt.getLong(_columnIndexOfSort));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateRadio(final String name, final String category, final String bilder,
      final String url, final String id, final String viewCount) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Positions 1 to 5 are the SET values and 6 is the WHERE id; for example, a call of
      // updateRadio(n, c, b, u, "7", "100") binds "100" at 5 and "7" at 6.
      final String _sql = "UPDATE radio SET radio_name=?,category_name=?,radio_image=?,radio_url=?,view_count=? WHERE radio_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _argIndex = 2;
        if (category == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, category);
        }
        _argIndex = 3;
        if (bilder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bilder);
        }
        _argIndex = 4;
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, url);
        }
        _argIndex = 5;
        if (viewCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, viewCount);
        }
        _argIndex = 6;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // A single step executes the update; no affected-row count is returned, so a caller cannot
        // tell whether any row matched the id.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void update(final int sort, final String id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE radio SET sort=? WHERE radio_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // sort is a primitive int, so it is always bound as a number and never as NULL.
        _stmt.bindLong(_argIndex, sort);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteRadio(final String radio_id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM radio WHERE radio_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in getRadio, a null id binds NULL, which matches no row, so nothing is deleted.
        if (radio_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, radio_id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllRadio() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Removes every row but keeps the table, unlike dropAllTables in AppDatabase_Impl.
      final String _sql = "DELETE FROM radio";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // The empty list tells AppDatabase_Impl, which registers it for DAO, that no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
