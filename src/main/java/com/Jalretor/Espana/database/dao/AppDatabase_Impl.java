/*
 * Room database implementation for a schema with a single `radio` table. createOpenDelegate hands
 * Room the callbacks that create, drop and validate that table at schema version 3, with an
 * identity hash kept in room_master_table. createInvalidationTracker and clearAllTables name the
 * same single table, and get() lazily builds one shared DAO_Impl bound to this database.
 * Auto-migration and type-converter hooks return empty or trivial collections because the schema
 * declares none.
 */
package com.Jalretor.Espana.database.dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unlocked read in get() sees a fully built DAO_Impl published by another
  // thread.
  private volatile DAO _dAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version; the first hash string is the value written into
    // room_master_table below, so the two literals must change together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "fa41de205b240ed61886206b5e329f0c", "776167c1562065ec367258c0a2571589") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // This column list, the expected map in onValidateSchema and the INSERT in DAO_Impl must
        // all agree; radio_id is the primary key, which is what makes the DAO's REPLACE insert
        // overwrite an existing row with the same id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `radio` (`radio_id` TEXT NOT NULL, `radio_name` TEXT, `radio_image` TEXT, `radio_url` TEXT, `radio_type` TEXT, `view_count` TEXT, `category_name` TEXT, `saved_date` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`radio_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row, overwritten on
        // each create.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa41de205b240ed61886206b5e329f0c')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the data table is dropped; room_master_table stays in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `radio`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open so change tracking on `radio` is ready before any query executes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Builds the expected shape of `radio`: each Column gives name, type, not-null flag and
        // primary-key position, so radio_id is not-null at key position 1, while saved_date and
        // sort are not-null with position 0, meaning outside the key.
        final Map<String, TableInfo.Column> _columnsRadio = new HashMap<String, TableInfo.Column>(9);
        _columnsRadio.put("radio_id", new TableInfo.Column("radio_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_name", new TableInfo.Column("radio_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_image", new TableInfo.Column("radio_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_url", new TableInfo.Column("radio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_type", new TableInfo.Column("radio_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("view_count", new TableInfo.Column("view_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("saved_date", new TableInfo.Column("saved_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an existing table with any of them fails
        // validation.
        final Set<TableInfo.ForeignKey> _foreignKeysRadio = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRadio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRadio = new TableInfo("radio", _columnsRadio, _foreignKeysRadio, _indicesRadio);
        // Reads the live table description from the open connection for comparison.
        final TableInfo _existingRadio = TableInfo.read(connection, "radio");
        // Any difference in columns, types, nullability or key order fails validation, and the
        // message carries both descriptions so the mismatch can be seen side by side.
        if (!_infoRadio.equals(_existingRadio)) {
          return new RoomOpenDelegate.ValidationResult(false, "radio(com.Jalretor.Espana.database.dao.RadioEntity).\n"
                  + " Expected:\n" + _infoRadio + "\n"
                  + " Found:\n" + _existingRadio);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Only `radio` is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "radio");
  }

  @Override
  public void clearAllTables() {
    // Empties `radio` without dropping it; the false flag agrees with the empty foreign-key set
    // declared during validation.
    super.performClear(false, "radio");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // DAO needs no converters, since DAO_Impl.getRequiredConverters returns an empty list, but the
    // entry is still registered.
    _typeConvertersMap.put(DAO.class, DAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because the schema declares no auto-migration specs.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so any schema change relies on migrations supplied elsewhere.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DAO get() {
    // Fast path with no lock once the DAO exists; the second null check inside the lock stops two
    // racing threads from each creating a DAO_Impl.
    if (_dAO != null) {
      return _dAO;
    } else {
      synchronized(this) {
        if(_dAO == null) {
          _dAO = new DAO_Impl(this);
        }
        return _dAO;
      }
    }
  }
}
