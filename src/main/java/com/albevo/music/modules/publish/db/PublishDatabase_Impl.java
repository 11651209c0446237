/*
 * Backs a Room database holding one table, PublishDraftLocal, of publish drafts. publishDao lazily
 * builds one DAO bound to this database. createOpenHelper wires a delegate that creates, drops,
 * opens and validates the version 3 schema, and createInvalidationTracker registers the same table
 * so observers learn of writes. clearAllTables empties it, and two auto-migrations cover upgrades.
 * The DAO, helper and tracker all share this instance, and the delegate's onOpen is what sets
 * mDatabase once the file is opened.
 */
package com.albevo.music.modules.publish.db;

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

import publish2.PublishDraftDao;
import publish2.PublishDraftDaoImpl;
import publish2.PublishDraftTagsMigration;
import publish2.PublishDraftTopicsMigration;

public final class PublishDatabase_Impl extends PublishDatabase {

    /**
     * Cached DAO, null until first requested; volatile so a thread that sees it non-null in the
     * unlocked check of publishDao also sees a fully built object.
     */
    public volatile PublishDraftDaoImpl draftDao;

    @Override
    public final PublishDraftDao publishDao() {
        // Double-checked locking: once the DAO exists the lock is skipped, and the second null
        // check inside the lock stops two racing threads from each building one, so every caller
        // receives the same instance.
        if (draftDao != null) {
            return draftDao;
        } else {
            synchronized(this) {
                if (draftDao == null) {
                    draftDao = new PublishDraftDaoImpl(this);
                }
                return draftDao;
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 3 is what RoomOpenHelper compares with the stored database version to choose
        // between creating and migrating; the first string after the delegate must equal the
        // identity written in createAllTables, and the second is an alternative identity also
        // accepted on open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column except tags and topics is NOT NULL, and draftId alone is the
                // primary key, so a second row with the same draftId conflicts; this column list
                // must stay identical to the one checked in onValidateSchema or opening fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PublishDraftLocal` (`draftId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `status` INTEGER NOT NULL, `publishType` INTEGER NOT NULL, `sourceType` INTEGER NOT NULL, `isTransCode` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `editContent` TEXT NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `duration` INTEGER NOT NULL, `videoWidth` INTEGER NOT NULL, `videoHeight` INTEGER NOT NULL, `tmpVideoPath` TEXT NOT NULL, `tmpCoverPath` TEXT NOT NULL, `videoFileSize` INTEGER NOT NULL, `coverFileSize` INTEGER NOT NULL, `totalUploadSize` INTEGER NOT NULL, `uploadedVideoSize` INTEGER NOT NULL, `uploadedCoverSize` INTEGER NOT NULL, `error` TEXT NOT NULL, `showError` TEXT NOT NULL, `tags` TEXT, `topics` TEXT, PRIMARY KEY(`draftId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master table keeps the schema identity that is checked on later opens
                // against the string passed to RoomOpenHelper, so both copies must change together
                // with any schema change.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7629b91737cd99ee950da0c620efa5d2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only drops the table; it is rebuilt by createAllTables, and each registered
                // callback is then told in list order that data was lost.
                _db.execSQL("DROP TABLE IF EXISTS `PublishDraftLocal`");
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
                // mDatabase is assigned before the invalidation tracker is started, and user
                // callbacks run last, so they see a database whose tracker is already set up.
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
                // Runs before migration steps start; onPostMigrate below does nothing further once
                // they finish.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected schema with one entry per column, 24 in all. Arguments are name, type,
                // notNull, primary key position and default; only draftId has position 1, and only
                // tags and topics pass notNull false, matching their nullable TEXT in
                // createAllTables.
                final HashMap<String, TableInfo.Column> _columnsPublishDraftLocal = new HashMap<String, TableInfo.Column>(24);
                _columnsPublishDraftLocal.put("draftId", new TableInfo.Column("draftId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("publishType", new TableInfo.Column("publishType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("sourceType", new TableInfo.Column("sourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("isTransCode", new TableInfo.Column("isTransCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("editContent", new TableInfo.Column("editContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("videoWidth", new TableInfo.Column("videoWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("videoHeight", new TableInfo.Column("videoHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("tmpVideoPath", new TableInfo.Column("tmpVideoPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("tmpCoverPath", new TableInfo.Column("tmpCoverPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("videoFileSize", new TableInfo.Column("videoFileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("coverFileSize", new TableInfo.Column("coverFileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("totalUploadSize", new TableInfo.Column("totalUploadSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("uploadedVideoSize", new TableInfo.Column("uploadedVideoSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("uploadedCoverSize", new TableInfo.Column("uploadedCoverSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("error", new TableInfo.Column("error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("showError", new TableInfo.Column("showError", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPublishDraftLocal.put("topics", new TableInfo.Column("topics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty sets declare no foreign keys or indices, so a live table that has gained
                // an index no longer equals this description.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPublishDraftLocal = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPublishDraftLocal = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPublishDraftLocal = new TableInfo("PublishDraftLocal", _columnsPublishDraftLocal, _foreignKeysPublishDraftLocal, _indicesPublishDraftLocal);
                // TableInfo.read describes the table as it exists on disk; equals compares
                // columns, foreign keys and indices, so a mismatch such as a column made nullable
                // returns a failed result carrying both descriptions for the open error.
                final TableInfo _existingPublishDraftLocal = TableInfo.read(_db, "PublishDraftLocal");
                if (!_infoPublishDraftLocal.equals(_existingPublishDraftLocal)) {
                    return new RoomOpenHelper.ValidationResult(false, "PublishDraftLocal(com.albevo.music.modules.publish.db.PublishDraftLocal).\n"
                            + " Expected:\n" + _infoPublishDraftLocal + "\n"
                            + " Found:\n" + _existingPublishDraftLocal);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7629b91737cd99ee950da0c620efa5d2", "19caf382baea3abd086ae02b486ed703");
        // The helper uses the context and name from the Room configuration plus the callback
        // above, and is built by the configured factory, so the underlying SQLite implementation
        // is whatever the builder was given.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, the tracker watches only PublishDraftLocal, the one
        // table the DAO writes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PublishDraftLocal");
    }

    @Override
    public final void clearAllTables() {
        // Checked first so the delete, checkpoint and VACUUM below are not run from the main
        // thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PublishDraftLocal`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint is forced and its cursor closed at
            // once; VACUUM runs only when no outer transaction is still open, because SQLite
            // refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, which the empty list records; tags and topics are
        // stored as plain TEXT.
        _typeConvertersMap.put(PublishDraftDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because neither auto-migration needs a spec object.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The spec map is ignored, and Room selects each migration by the start and end versions
        // it carries rather than by its place in this list.
        return Arrays.asList(new Migration[]{new PublishDraftTagsMigration(), new PublishDraftTopicsMigration()});
    }
}
