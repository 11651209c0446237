/*
 * Room database holding AccountLocal and VisitorLocal at schema version 3, reached through one
 * DAO. The instance is assigned from outside through the public field and read back by
 * getInstance. Version 2 to 3 migrates automatically, while MIGRATION_1_2 is a manual migration
 * that has to be passed to the builder.
 */
package com.albevo.music.foundation.account.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.localdb.AccountLocal
import app.localdb.UserLocalDao
import app.localdb.VisitorLocal

@Database(entities = [AccountLocal::class, VisitorLocal::class], version = 3, exportSchema = true,
        autoMigrations =  [
            AutoMigration (from = 2, to = 3)
        ]
)
abstract class AccountDatabase : RoomDatabase() {

    abstract fun accountDao(): UserLocalDao

    companion object {

        @Volatile
        @JvmField
        var instance: AccountDatabase? = null

        fun getInstance(): AccountDatabase {
            // getInstance never builds the database, so any call made before the field is assigned
            // throws.
            if (instance == null) throw IllegalStateException("init has not been called")
            return instance as AccountDatabase
        }

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL with DEFAULT 0 lets SQLite add the column to existing rows, and each of
                // them gets 0.
                database.execSQL(
                    "ALTER TABLE AccountLocal ADD COLUMN examinable INTEGER NOT NULL DEFAULT 0 "
                )
                database.execSQL(
                    "ALTER TABLE VisitorLocal ADD COLUMN examinable INTEGER NOT NULL DEFAULT 0 "
                )
            }
        }
    }
}
