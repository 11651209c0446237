/*
 * Room database that stores SearchHistory rows and exposes their DAO. It is opened lazily from the
 * application context and kept as one shared instance, which double-checked locking on the
 * companion object guards.
 */
package com.albevo.music.modules.search.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.flow.AppContext
import app.searchhistory.SearchHistory
import app.searchhistory.SearchHistoryDao

@Database(
    entities = [

        SearchHistory::class
    ],
    version = 1,
    exportSchema = true
)
abstract class SearchDatabase : RoomDatabase() {
    abstract fun searchDao(): SearchHistoryDao

    companion object {
        @Volatile
        private var instance: SearchDatabase? = null

        fun getInstance(): SearchDatabase {
            if (instance == null) {
                val context = AppContext.appContext
                synchronized(lock = this) {
                    // This is checked again under the lock so that two threads that both saw null
                    // at the first check do not each build a database.
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            context = context,
                            klass = SearchDatabase::class.java,
                            name = "searchHistory.db"
                        ).build()
                    }
                }
            }
            return instance ?: error(message = "init has not been called")
        }
    }
}
