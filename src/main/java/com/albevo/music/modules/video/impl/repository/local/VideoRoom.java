/*
 * Room database with a single video table at schema version 4. Hand-written migrations bring older
 * files up one version at a time.
 */
package com.albevo.music.modules.video.impl.repository.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import videodb.VideoDao;
import videodb.VideoEntity;

/**
 * This version must agree with the one passed to the delegate in VideoRoom_Impl and with the
 * migration chain below.
 */
@Database(entities = {VideoEntity.class}, version = 4)
public abstract class VideoRoom extends RoomDatabase {

    public abstract VideoDao videoDao();

    public static VideoRoom instance = null;

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // Each added column is NOT NULL, so SQLite needs a default to fill rows that already
            // exist, and '' supplies it. A version 1 file runs 1 to 2, then 2 to 3, then 3 to 4 in
            // turn.
            database.execSQL("ALTER TABLE video ADD COLUMN topicId TEXT NOT NULL DEFAULT ''");
            database.execSQL("ALTER TABLE video ADD COLUMN topicName TEXT NOT NULL DEFAULT ''");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE video ADD COLUMN newStandardUrl TEXT NOT NULL DEFAULT ''");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE video ADD COLUMN downloadUrl TEXT NOT NULL DEFAULT ''");
        }
    };
}
