/*
 * Binds a CacheLocal to Room's insert statement. createQuery supplies the SQL, and bind fills its
 * three placeholders with key, value and version in that order. The OR REPLACE clause makes an
 * insert with an existing key overwrite that row.
 */
package app.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheLocalInsertAdapter extends EntityInsertionAdapter<CacheLocal> {
    @Override
    public final void bind(final SupportSQLiteStatement stmt, final CacheLocal value) {
        // Placeholders are 1-based; a null field is bound as SQL NULL and is never passed to
        // bindString.
        if (value.key == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.key);
        }
        if (value.value == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.value);
        }
        // The int version is bound through the long binder.
        stmt.bindLong(3, value.version);
    }

    public CacheLocalInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `CacheLocal` (`key`,`value`,`version`) VALUES (?,?,?)";
    }
}
