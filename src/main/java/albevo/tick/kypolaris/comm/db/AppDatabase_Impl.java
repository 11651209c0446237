/*
 * Supplies the Room plumbing behind AppDatabase: it builds the SQLite open helper, the
 * invalidation tracker, a table-clearing routine and a lazily created DAO. Room calls
 * createOpenHelper once while building the database, and RoomOpenHelper then drives the anonymous
 * delegate: createAllTables on first creation, dropAllTables on destructive migration,
 * onValidateSchema after create or migration, and onOpen on every open. onOpen stores the
 * connection in mDatabase and starts the tracker that createInvalidationTracker built, so that
 * tracker must exist before the first open. Every SQL statement, table name and column name comes
 * from an AppUtils.xorDecrypt call, and their text is not visible in this code.
 */
package albevo.tick.kypolaris.comm.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.crypto.AppUtils;

import app.data.RoomRecordDao;
import app.data.TaskDao;


/**
 * The suppressions cover the generic casts and redundant-cast warnings typical of Room glue code
 * and have no effect at runtime.
 */
@SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType", "RedundantSuppression"})
public final class AppDatabase_Impl extends AppDatabase {
  public static final int RESERVED;
  // Cache for getDao's double-checked locking; volatile makes the instance written inside the
  // synchronized block visible to the unlocked read in getDao. The field is typed RoomRecordDao
  // but returned as TaskDao, so RoomRecordDao must be assignable to TaskDao for this to compile.
  public volatile RoomRecordDao daoImpl;

  static {
    RESERVED = 0;
  }

  // Room calls this while building the database, passing the builder's configuration. The result
  // is a helper whose callback is a RoomOpenHelper wrapping the schema delegate below.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 6 passed to Delegate is the schema version; RoomOpenHelper compares it with the version
    // stored in the file to choose between create, migrate or plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        db.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        db.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        db.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        db.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // mCallbacks is null when the builder registered no callbacks, so each notification loop
        // checks it first.
        if (mCallbacks != null) {
          // The size is read once before the loop, so the loop goes by the count the list had when
          // the loop started.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker and the callbacks run, so anything they call
        // that uses the database field sees this open connection.
        mDatabase = db;
        // Prepares the InvalidationTracker made by createInvalidationTracker on this connection;
        // change notifications for observed tables depend on this having run.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step and removes Room's FTS sync triggers, so migration SQL
        // does not fire them on tables being rebuilt.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity 33 matches the 33 puts below. The map is keyed by column name, so if two
        // keys came out equal the later put would replace the earlier entry and the expected table
        // would have fewer columns.
        final HashMap<String, TableInfo.Column> _columnsSpeechRecord = new HashMap<String, TableInfo.Column>(33);
        // Column arguments are name, type affinity, notNull, primary-key position, default value
        // and origin; this column is NOT NULL and the only primary-key member (position 1). Every
        // other column of this table is nullable and outside the key (position 0).
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechRecord.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the expected table declares neither; they take
        // part in the TableInfo comparison alongside the columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpeechRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpeechRecord = new HashSet<TableInfo.Index>(0);
        // The expected definition pairs a table name with the column map and the two empty sets
        // built above.
        final TableInfo _infoSpeechRecord = new TableInfo(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), _columnsSpeechRecord, _foreignKeysSpeechRecord, _indicesSpeechRecord);
        // TableInfo.read queries SQLite for the columns, foreign keys and indices of the table
        // whose name is passed and returns them as a TableInfo for comparison.
        final TableInfo _existingSpeechRecord = TableInfo.read(db, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // On a mismatch the method returns at once, so the second table is not checked when the
        // first one fails.
        if (!_infoSpeechRecord.equals(_existingSpeechRecord)) {
          return new RoomOpenHelper.ValidationResult(false, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + _infoSpeechRecord + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + _existingSpeechRecord);
        }
        // The capacity 20 matches the 20 columns put below for the second table.
        final HashMap<String, TableInfo.Column> _columnsAppLogEntity = new HashMap<String, TableInfo.Column>(20);
        // This column and the next are both NOT NULL with primary-key positions 1 and 2, so the
        // expected table has a two-column composite primary key in that order.
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This and the following column are NOT NULL but not in the key (position 0); the
        // remaining non-key columns of this table are nullable.
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogEntity.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TableInfo.Column(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppLogEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppLogEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppLogEntity = new TableInfo(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), _columnsAppLogEntity, _foreignKeysAppLogEntity, _indicesAppLogEntity);
        final TableInfo _existingAppLogEntity = TableInfo.read(db, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // Same rule as the first table: the expected and read definitions must be equal, or the
        // open fails with both printed in the message.
        if (!_infoAppLogEntity.equals(_existingAppLogEntity)) {
          return new RoomOpenHelper.ValidationResult(false, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + _infoAppLogEntity + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + _existingAppLogEntity);
        }
        // Reached only when both tables matched; the null message is unused for a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    // The helper configuration takes the context and database name from the Room configuration; a
    // null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so which SQLite implementation opens the file
    // is decided by the builder, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through super's beginTransaction keeps Room's transaction bookkeeping and the
      // invalidation tracker in step with the raw execSQL calls below.
      super.beginTransaction();
      _db.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
      _db.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
      // Reached only if both statements succeeded; if either throws, endTransaction in the finally
      // block rolls both back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The statement is run as a query because it returns rows; the cursor is closed at once
      // since its result is not used.
      _db.query(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).close();
      // The last statement runs only when no transaction is open on this connection, for example
      // when clearAllTables was not itself called from inside an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TaskDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final TaskDao getDao() {
    if (daoImpl != null) {
      return daoImpl;
    } else {
      synchronized(this) {
        if(daoImpl == null) {
          daoImpl = new RoomRecordDao(this);
        }
        return daoImpl;
      }
    }
  }
}
