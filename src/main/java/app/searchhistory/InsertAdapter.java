/*
 * Binds a SearchHistory into an insert-or-replace statement, so saving a key that already exists
 * overwrites its lastTime instead of adding a second row.
 */
package app.searchhistory;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter {

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        final SearchHistory value = (SearchHistory)entity;
        String key = value.key;
        // Parameter indexes are 1-based and follow the column list in createQuery: 1 is key, 2 is
        // lastTime.
        if (key == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, value.lastTime);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `SearchHistory` (`key`,`lastTime`) VALUES (?,?)";
    }

    public InsertAdapter(RoomDatabase database) {
        super(database);
    }
}
