/*
 * Lazily builds one Room database stored in "httpCacheRoom.db" with CacheLocal rows and hands out
 * its CacheDao. getInstance uses double-checked locking: it reads the volatile field without a
 * lock and locks the companion only while the field is still null.
 */
package com.albevo.music.foundation.http.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache.CacheDao
import app.cache.CacheLocal
import app.flow.AppContext

@Database(entities = [CacheLocal::class], version = 1, exportSchema = true)
abstract class HttpCacheDatabase : RoomDatabase() {

    abstract fun cacheDao(): CacheDao

    companion object {

        @Volatile
        private var instance: HttpCacheDatabase? = null

fun getInstance(): HttpCacheDatabase {
            if (instance == null) {
                synchronized(this) {
                    // Checking again under the lock makes a second caller that waited on the lock
                    // reuse the instance built by the first, so the database is built once.
                    if (instance == null) {
                    instance =
                            Room.databaseBuilder(
                                AppContext.appContext,
                                HttpCacheDatabase::class.java,
                                "httpCacheRoom.db"
                            )
                                .build()
                    }
                }
            }
            if (instance == null) throw IllegalStateException("init has not been called")
            return instance as HttpCacheDatabase
        }

    }
}
