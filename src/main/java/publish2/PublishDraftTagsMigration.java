/*
 * Moves the Room schema from version 1 to 2 by adding a nullable TEXT tags column, so existing
 * rows read back with null tags.
 */
package publish2;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增tags
 */
public final class PublishDraftTagsMigration extends Migration {

	public PublishDraftTagsMigration() {
		super(1, 2);
	}

	@Override
	public void migrate(@NonNull SupportSQLiteDatabase database) {
		database.execSQL("ALTER TABLE `PublishDraftLocal` ADD COLUMN `tags` TEXT DEFAULT NULL");
	}
}
