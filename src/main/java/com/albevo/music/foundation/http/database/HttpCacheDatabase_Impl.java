/*
 * Builds the SQLite side of the HTTP cache store for Room: a single CacheLocal table at version 1,
 * keyed by key, for which this class supplies no migration step of any kind. createOpenHelper
 * gives Room a delegate that creates, drops and checks that table. cacheDao gives out one DAO over
 * the database, the invalidation tracker watches CacheLocal, and clearAllTables empties the table
 * and compacts the file.
 */
package com.albevo.music.foundation.http.database;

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

import app.cache.CacheDao;
import app.cache.CacheDaoImpl;

/**
 * Room database implementation over the single CacheLocal table at schema version 1.
 */
public final class HttpCacheDatabase_Impl extends HttpCacheDatabase {

    /**
     * Volatile so the unlocked read in cacheDao never sees a DAO reference before its
     * construction is visible to that thread.
     */
    public volatile CacheDaoImpl cacheDaoImpl;

    /**
     * Lazily creates the single CacheDaoImpl. After the first call, the unlocked read returns it
     * without taking the lock.
     */
    @Override
    public final CacheDao cacheDao() {
        if (cacheDaoImpl != null) {
            return cacheDaoImpl;
        } else {
            synchronized(this) {
                // Checked again under the lock so only one DAO is created.
                if (cacheDaoImpl == null) {
                    cacheDaoImpl = new CacheDaoImpl(this);
                }
                return cacheDaoImpl;
            }
        }
    }

    /**
     * Called by Room when the database is built. On opening, RoomOpenHelper compares the file's
     * version and stored identity hash with the version 1 and the hashes given here before using
     * the delegate.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version passed to Delegate and the identity hash must change together with the
        // schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Runs for a file with no schema yet, or after a destructive drop. The
            // room_master_table row lets the next open confirm that the file was made from this
            // schema.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Must match onValidateSchema column for column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheLocal` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9408290bf689c6df0660e46662bb363')");
            }

            // Reached only on destructive fallback. Every cached key and value is lost, and the
            // builder's callbacks are told.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `CacheLocal`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // The database reference and invalidation tracker are ready before any builder
            // callback runs, so those callbacks can already use the file.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Reads the real CacheLocal layout and compares it with the entity's. key is the only
            // primary key column, all three columns are NOT NULL, and none has a default. Any
            // difference makes Room refuse to open, quoting both layouts.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsCacheLocal = new HashMap<String, TableInfo.Column>(3);
                _columnsCacheLocal.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCacheLocal.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCacheLocal.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCacheLocal = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCacheLocal = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCacheLocal = new TableInfo("CacheLocal", _columnsCacheLocal, _foreignKeysCacheLocal, _indicesCacheLocal);
                final TableInfo _existingCacheLocal = TableInfo.read(_db, "CacheLocal");
                if (!_infoCacheLocal.equals(_existingCacheLocal)) {
                    return new RoomOpenHelper.ValidationResult(false, "CacheLocal(app.cache.CacheLocal).\n"
                            + " Expected:\n" + _infoCacheLocal + "\n"
                            + " Found:\n" + _existingCacheLocal);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b9408290bf689c6df0660e46662bb363", "b2cd86e4a12417bf9430251595de6cf7");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Writes to CacheLocal notify observers of queries on it. There are no FTS shadow tables or
     * views, hence the empty maps.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CacheLocal");
    }

    /**
     * Runs off the main thread only, unless main-thread queries were allowed. It deletes every
     * cached row in a transaction, then, in the finally block, checkpoints the write-ahead log. It
     * runs VACUUM only when no outer transaction is open, since VACUUM cannot run inside one.
     */
    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CacheLocal`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * CacheDao needs no type converters. Room matches this map against the converters given on the
     * builder.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CacheDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * No automatic migrations and no specs: at version 1 this class has nothing to upgrade.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Collections.<Migration>emptyList();
    }
}
