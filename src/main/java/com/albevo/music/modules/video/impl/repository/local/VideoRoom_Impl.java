/*
 * Concrete Room database that wires the video schema into SQLite. It builds the open helper whose
 * delegate creates, drops, opens and validates the video table, sets up change tracking for that
 * table, and lazily hands out one shared DAO. Room calls createOpenHelper and
 * createInvalidationTracker while it builds the database. The delegate's onOpen then stores the
 * opened connection and starts the tracker, so queries and change notifications depend on that
 * order.
 */
package com.albevo.music.modules.video.impl.repository.local;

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

import videodb.VideoDao;
import videodb.VideoDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VideoRoom_Impl extends VideoRoom {

    /**
     * Volatile, so a DAO published by one thread is seen fully built by threads that read it
     * without taking the lock.
     */
    public volatile VideoDaoImpl videoDao;

    @Override
    public final VideoDao videoDao() {
        if (videoDao != null) {
            return videoDao;
        }

        // Locks on the database instance. The null check is repeated inside because another thread
        // may have created the DAO while this one waited.
        synchronized(this) {
            if(videoDao == null) {
                videoDao = new VideoDaoImpl(this);
            }

            return videoDao;
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The helper gets the configured file name and a RoomOpenHelper callback. The two hash
        // strings passed at the end are checked against the hash stored in room_master_table to
        // decide whether the file matches this schema.
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(
                        new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase database) {
                        // Creates the table in its full version-4 shape, so a fresh install needs
                        // no migrations. These columns must stay in step with the migrations and
                        // with onValidateSchema.
                        database.execSQL("CREATE TABLE IF NOT EXISTS `video` (`code` TEXT NOT NULL, `channel` TEXT NOT NULL, `publisherUid` TEXT NOT NULL, `publisherName` TEXT NOT NULL, `publisherAvatar` TEXT NOT NULL, `isFollowed` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `ab` TEXT NOT NULL, `pvId` TEXT NOT NULL, `shareInfo` TEXT NOT NULL, `description` TEXT NOT NULL, `likes` TEXT NOT NULL, `title` TEXT NOT NULL, `comments` TEXT NOT NULL, `isLiked` INTEGER NOT NULL, `url` TEXT NOT NULL, `cover` TEXT NOT NULL, `width` TEXT NOT NULL, `height` TEXT NOT NULL, `duration` TEXT NOT NULL, `topicId` TEXT NOT NULL, `topicName` TEXT NOT NULL, `newStandardUrl` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, PRIMARY KEY(`code`))");
                        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // Stores this schema's identity hash in row 42, and Room reads it back on
                        // later opens to detect a mismatch.
                        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ae63beaefdfa09e5271ff86c49e1ae4')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase database) {
                        // Runs during a destructive migration. The table and its rows are
                        // discarded, then each registered callback is told through
                        // onDestructiveMigration.
                        database.execSQL("DROP TABLE IF EXISTS `video`");
                        if(VideoRoom_Impl.this.mCallbacks != null) {
                            int i = 0;

                            for(int size = VideoRoom_Impl.this.mCallbacks.size(); i < size; ++i) {
                                VideoRoom_Impl.this.mCallbacks.get(i).onDestructiveMigration(database);
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase database) {
                        if(VideoRoom_Impl.this.mCallbacks != null) {
                            int i = 0;

                            for(int size = VideoRoom_Impl.this.mCallbacks.size(); i < size; ++i) {
                                VideoRoom_Impl.this.mCallbacks.get(i).onCreate(database);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase database) {
                        // The connection is stored before the invalidation tracker is initialised
                        // on it, and the user callbacks run last, on a fully set up database.
                        VideoRoom_Impl.this.mDatabase = database;
                        VideoRoom_Impl.this.internalInitInvalidationTracker(database);
                        if(VideoRoom_Impl.this.mCallbacks != null) {
                            int i = 0;

                            for(int size = VideoRoom_Impl.this.mCallbacks.size(); i < size; ++i) {
                                VideoRoom_Impl.this.mCallbacks.get(i).onOpen(database);
                            }
                        }

                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase database) {
                        // Removes full-text-search sync triggers before any migration step runs.
                        DBUtil.dropFtsSyncTriggers(database);
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase database) {
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                        // Expected shape of the video table. It has 25 columns, and every one is
                        // NOT NULL with no expected default. Only code has primary-key position 1,
                        // and all the others have 0.
                        HashMap<String, TableInfo.Column> columns = new HashMap<>(25);
                        columns.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                        columns.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, 1));
                        columns.put("publisherUid", new TableInfo.Column("publisherUid", "TEXT", true, 0, null, 1));
                        columns.put("publisherName", new TableInfo.Column("publisherName", "TEXT", true, 0, null, 1));
                        columns.put("publisherAvatar", new TableInfo.Column("publisherAvatar", "TEXT", true, 0, null, 1));
                        columns.put("isFollowed", new TableInfo.Column("isFollowed", "INTEGER", true, 0, null, 1));
                        columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                        columns.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, 1));
                        columns.put("ab", new TableInfo.Column("ab", "TEXT", true, 0, null, 1));
                        columns.put("pvId", new TableInfo.Column("pvId", "TEXT", true, 0, null, 1));
                        columns.put("shareInfo", new TableInfo.Column("shareInfo", "TEXT", true, 0, null, 1));
                        columns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                        columns.put("likes", new TableInfo.Column("likes", "TEXT", true, 0, null, 1));
                        columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                        columns.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, 1));
                        columns.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, 1));
                        columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                        columns.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, 1));
                        columns.put("width", new TableInfo.Column("width", "TEXT", true, 0, null, 1));
                        columns.put("height", new TableInfo.Column("height", "TEXT", true, 0, null, 1));
                        columns.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
                        columns.put("topicId", new TableInfo.Column("topicId", "TEXT", true, 0, null, 1));
                        columns.put("topicName", new TableInfo.Column("topicName", "TEXT", true, 0, null, 1));
                        columns.put("newStandardUrl", new TableInfo.Column("newStandardUrl", "TEXT", true, 0, null, 1));
                        columns.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                        HashSet<TableInfo.Index> indices = new HashSet<>(0);
                        TableInfo info = new TableInfo("video", columns, foreignKeys, indices);
                        // Reads the real table from the file and compares it with the expected
                        // one. Any difference, such as a migration that skipped a column, returns
                        // an invalid result carrying both shapes. Room then refuses to open the
                        // database.
                        TableInfo existing = TableInfo.read(database, "video");
                        if(!info.equals(existing)) {
                            return new RoomOpenHelper.ValidationResult(false, "video(com.albevo.music.modules.video.impl.repository.local.VideoLocal).\n Expected:\n" + info + "\n Found:\n" + existing);
                        } else {
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                    }
                }, "0ae63beaefdfa09e5271ff86c49e1ae4", "5db8bf13a5090ea469e1cd74db2ce32a")).build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so change tracking covers only the video table.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "video");
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls on the main thread, because the delete, checkpoint and VACUUM below all
        // block on disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `video`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves the deleted pages into the main file, and VACUUM then
            // shrinks it. SQLite forbids VACUUM inside a transaction, so it is skipped when this
            // call sits within an outer transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if(!db.inTransaction()) {
                db.execSQL("VACUUM");
            }

        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(VideoDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // This database declares no auto-migration specs and no auto-migrations, so Room gets no
        // automatic upgrade steps from here.
        return new HashSet<>();
    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }
}
