/*
 * Room's implementation of SearchDatabase over one SearchHistory table, keyed by a text key and
 * holding a lastTime integer, at schema version 1. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, validates and opens that table and passes each event on to the
 * registered callbacks. createInvalidationTracker watches the same table, and searchDao builds the
 * one DAO over this database on first use. clearAllTables empties the table off the main thread.
 * No type converters, auto-migration specs or auto migrations are declared.
 */
package com.albevo.music.modules.search.db;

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

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.searchhistory.SearchHistoryDao;
import app.searchhistory.SearchHistoryDaoImpl;

/**
 * Room database implementation over the single SearchHistory table at schema version 1.
 */
public final class SearchDatabase_Impl extends SearchDatabase {

    /**
     * Volatile so the unlocked read in searchDao never sees a DAO reference before its
     * construction is visible to that thread.
     */
    public volatile SearchHistoryDaoImpl historyDao;

    /**
     * Once the DAO exists, the fast path returns it without taking the lock; the DAO is built at
     * most once for each database instance.
     */
    @Override
    public final SearchHistoryDao searchDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so only one DAO is created.
                if (historyDao == null) {
                    historyDao = new SearchHistoryDaoImpl(this);
                }
                return historyDao;
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version passed to Delegate and the identity hash must change together with the
        // schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Must match onValidateSchema column for column; key is the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`key` TEXT NOT NULL, `lastTime` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                // The master table holds the identity hash, which RoomOpenHelper compares on open
                // to detect a schema that differs from this code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one hash row, even when the tables
                // are created again after a drop.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4b71da0c4728d5d19b388d67d38f226')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs for a destructive migration; callbacks hear about it only after the table
                // is gone.
                _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs only when the database file is first created, after createAllTables, so
                // callbacks can rely on the table existing.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker set up before the callbacks
                // run, so a callback that queries or observes sees a ready database.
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
                // Removes any FTS content-sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
                // The Column arguments are name, type, not-null, primary-key position and default
                // value: key is NOT NULL and first in the primary key.
                _columnsSearchHistory.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // A primary-key position of 0 means lastTime is not part of the key.
                _columnsSearchHistory.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final TableInfo _existingSearchHistory = TableInfo.read(_db, "SearchHistory");
                // Any difference in columns, foreign keys or indices fails validation, and
                // RoomOpenHelper refuses to open the database, reporting the expected and found
                // tables.
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "SearchHistory(app.searchhistory.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e4b71da0c4728d5d19b388d67d38f226", "71635bbd698343fe5fbb8b78f4184acb");
        // The file name comes from the builder's configuration; a null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and only
        // SearchHistory is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchHistory");
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless the database builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, so observers are notified of the whole change at
            // once.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SearchHistory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally so it also happens when the delete fails. The checkpoint moves
            // write-ahead-log pages into the main file, then VACUUM shrinks the file, but only
            // outside a transaction, since SQLite rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is listed with an empty list because it uses no type converters.
        _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations exist, so a change of version needs migrations from the builder or a
        // destructive fallback.
        return Collections.<Migration>emptyList();
    }
}
