/*
 * Builds the SQLite side of the account store for Room. createOpenHelper gives Room a delegate
 * that creates, drops and checks the AccountLocal and VisitorLocal tables whenever the configured
 * file is opened. A version 1 file reaches version 3 through MIGRATION_1_2, which MusicApplication
 * adds on the builder, and then through the auto-migration returned at the end, and the schema
 * check runs on the result. accountDao hands out one DAO, the invalidation tracker watches both
 * tables, and clearAllTables empties them.
 */
package com.albevo.music.foundation.account.db;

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

import app.localdb.UserLocalDao;
import app.localdb.UserLocalDaoImpl;
import app.localdb.AccountLocalMigration2To3;

/**
 * Room database implementation over the AccountLocal and VisitorLocal tables at schema version 3;
 * version 2 databases move up through the hand-written auto-migration AccountLocalMigration2To3.
 */
public final class AccountDatabase_Impl extends AccountDatabase {

    /**
     * Volatile so the unlocked read in accountDao never sees a DAO reference before its
     * construction is visible to that thread.
     */
    public volatile UserLocalDaoImpl userLocalDao;

    /**
     * Returns the single UserLocalDaoImpl of this database, created on the first call. Later calls
     * take the unlocked path.
     */
    @Override
    public final UserLocalDao accountDao() {
        if (userLocalDao != null) {
            return userLocalDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so only one DAO is created.
                if (userLocalDao == null) {
                    userLocalDao = new UserLocalDaoImpl(this);
                }
                return userLocalDao;
            }
        }
    }

    /**
     * Room calls this while building the database. On opening, RoomOpenHelper compares the file's
     * stored version and identity hash with the version 3 and the hashes given here, then creates,
     * migrates or validates through the delegate.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version passed to Delegate and the identity hash must change together with the
        // schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            // Called for a file with no schema yet and after a destructive drop. The last two
            // statements record the schema's identity so that the next open can tell the file
            // matches this code.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Must match onValidateSchema column for column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountLocal` (`uid` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `avatar` TEXT NOT NULL, `nickname` TEXT NOT NULL, `refererSite` TEXT NOT NULL, `gender` INTEGER NOT NULL, `city` TEXT NOT NULL, `mobile` TEXT NOT NULL, `age` INTEGER NOT NULL, `birthday` TEXT NOT NULL, `registerTime` INTEGER NOT NULL, `isOldUser` INTEGER NOT NULL, `examinable` INTEGER NOT NULL, `bio` TEXT NOT NULL DEFAULT '', `underReviewAvatar` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`uid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VisitorLocal` (`uid` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `examinable` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81bc669a84ab01d0158a952ca57cec1b')");
            }

            // Reached only on destructive fallback, when no migration path exists and the builder
            // allows it. Both tables are dropped, so every stored account and visitor row is lost,
            // and each registered callback is told.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `AccountLocal`");
                _db.execSQL("DROP TABLE IF EXISTS `VisitorLocal`");
                // mCallbacks holds the callbacks added on the builder and is null when none were
                // added.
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

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference and its invalidation tracker are ready before the
                // callbacks run. A callback that queries or writes therefore already works against
                // this file.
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

            // Compares what the file actually holds, read by TableInfo.read, with the tables the
            // entities expect. A false result makes Room refuse to open the database and report
            // this message, with the expected and found layouts side by side.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Sized for the sixteen AccountLocal columns. In each Column, the third argument
                // marks NOT NULL, the fourth is the column's place in the primary key (1 for uid,
                // 0 otherwise), and the fifth is the SQL default, or null for none.
                final HashMap<String, TableInfo.Column> _columnsAccountLocal = new HashMap<String, TableInfo.Column>(16);
                _columnsAccountLocal.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("refererSite", new TableInfo.Column("refererSite", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("registerTime", new TableInfo.Column("registerTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("isOldUser", new TableInfo.Column("isOldUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("examinable", new TableInfo.Column("examinable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // bio and underReviewAvatar expect the DEFAULT '' from the CREATE statement. A
                // version 2 file migrated to 3 must therefore end with that same default on both
                // columns, or the comparison below fails.
                _columnsAccountLocal.put("bio", new TableInfo.Column("bio", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountLocal.put("underReviewAvatar", new TableInfo.Column("underReviewAvatar", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                // The entities declare no foreign keys or indices, and the comparison also checks
                // these sets.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccountLocal = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccountLocal = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccountLocal = new TableInfo("AccountLocal", _columnsAccountLocal, _foreignKeysAccountLocal, _indicesAccountLocal);
                final TableInfo _existingAccountLocal = TableInfo.read(_db, "AccountLocal");
                if (!_infoAccountLocal.equals(_existingAccountLocal)) {
                    return new RoomOpenHelper.ValidationResult(false, "AccountLocal(app.localdb.AccountLocal).\n"
                            + " Expected:\n" + _infoAccountLocal + "\n"
                            + " Found:\n" + _existingAccountLocal);
                }
                // Same check for the four VisitorLocal columns, with uid again the only key
                // column.
                final HashMap<String, TableInfo.Column> _columnsVisitorLocal = new HashMap<String, TableInfo.Column>(4);
                _columnsVisitorLocal.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitorLocal.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitorLocal.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitorLocal.put("examinable", new TableInfo.Column("examinable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVisitorLocal = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVisitorLocal = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVisitorLocal = new TableInfo("VisitorLocal", _columnsVisitorLocal, _foreignKeysVisitorLocal, _indicesVisitorLocal);
                final TableInfo _existingVisitorLocal = TableInfo.read(_db, "VisitorLocal");
                if (!_infoVisitorLocal.equals(_existingVisitorLocal)) {
                    return new RoomOpenHelper.ValidationResult(false, "VisitorLocal(app.localdb.VisitorLocal).\n"
                            + " Expected:\n" + _infoVisitorLocal + "\n"
                            + " Found:\n" + _existingVisitorLocal);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "81bc669a84ab01d0158a952ca57cec1b", "46ca2ed40a835502993630a469b9a64f");
        // config.name is the name given to Room.databaseBuilder, which is accountRoom.db in
        // MusicApplication. The callback built above is what makes the helper create, migrate and
        // validate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lists the tables whose writes notify observers of queries on them. There are no FTS shadow
     * tables or views, so both maps are empty.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AccountLocal", "VisitorLocal");
    }

    /**
     * Deletes every row of both tables in one transaction, so either both are emptied or, if a
     * DELETE throws, neither is.
     */
    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `AccountLocal`");
            _db.execSQL("DELETE FROM `VisitorLocal`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps sit in the finally block, so they run even after a failed DELETE. The
            // checkpoint moves write-ahead log contents into the main file, and VACUUM then
            // rebuilds the file to give back freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller has one
            // open around this call.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * UserLocalDao needs no type converters. Room matches this map against the converters given on
     * the builder.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserLocalDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The only automatic step is from 2 to 3. Room adds it to the builder's migrations, so a
        // version 1 file runs MIGRATION_1_2 first and then this one.
        return Arrays.<Migration>asList(new AccountLocalMigration2To3());
    }
}
