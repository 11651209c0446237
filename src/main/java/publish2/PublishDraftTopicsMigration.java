/*
 * Moves the Room schema from version 2 to 3 by adding a nullable TEXT topics column, so existing
 * rows read back with null topics.
 */
package publish2;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增topics
 */
public final class PublishDraftTopicsMigration extends Migration {

	public PublishDraftTopicsMigration() {
		super(2, 3);
	}

	@Override
	public void migrate(@NonNull SupportSQLiteDatabase database) {
		database.execSQL("ALTER TABLE `PublishDraftLocal` ADD COLUMN `topics` TEXT DEFAULT NULL");
	}
}
