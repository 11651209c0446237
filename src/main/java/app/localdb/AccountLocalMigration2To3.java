/*
 * Moves the account table from schema version 2 to 3 by adding two text columns. NOT NULL columns
 * need the DEFAULT '' so SQLite can fill in the rows that already exist.
 */
package app.localdb;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AccountLocalMigration2To3 extends Migration {
    public AccountLocalMigration2To3() {
        super(2, 3);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `AccountLocal` ADD COLUMN `bio` TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE `AccountLocal` ADD COLUMN `underReviewAvatar` TEXT NOT NULL DEFAULT ''");
    }
}
