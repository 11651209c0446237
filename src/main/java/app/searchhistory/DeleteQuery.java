/*
 * Provides the shared Room statement that deletes one search-history row, with the key bound as
 * its only parameter by SearchHistoryDaoImpl.delete.
 */
package app.searchhistory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteQuery extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "delete  from searchhistory where `key`=?";
    }

    public DeleteQuery(RoomDatabase database) {
        super(database);
    }
}
