/*
 * Holds the Room database that stores PublishDraftLocal rows, opened through a single process-wide
 * instance that is built lazily.
 */
package com.albevo.music.modules.publish.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import publish2.PublishDraftDao
import publish2.PublishDraftLocal
import app.flow.AppContext

/**
 * The schema is at version 3. A database created at version 1 or 2 is upgraded step by step
 * through the listed auto migrations, and Room needs the exported schema files to generate them.
 */
@Database(
    entities = [PublishDraftLocal::class],
    version = 3,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
    ],
    exportSchema = true
)
abstract class PublishDatabase : RoomDatabase() {
    abstract fun publishDao(): PublishDraftDao

    companion object {
        @Volatile
        private var INSTANCE: PublishDatabase? = null

        /**
         * Double-checked locking: the volatile field lets later calls return without locking, and
         * the second null check inside synchronized stops two threads that both saw null from
         * building two databases.
         */
        fun getInstance(): PublishDatabase {
            if (INSTANCE == null) {
                val context = AppContext.appContext
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = Room
                            .databaseBuilder(
                                context,
                                PublishDatabase::class.java,
                                "publishRoom.db"
                            )
                            .build()
                    }
                }
            }
            check(INSTANCE != null) { "init has not been called" }
            return INSTANCE as PublishDatabase
        }
    }
}
