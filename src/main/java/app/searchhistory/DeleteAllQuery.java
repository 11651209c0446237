/*
 * Provides the shared Room statement that deletes every search-history row;
 * SearchHistoryDaoImpl.deleteAll acquires and releases it.
 */
package app.searchhistory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllQuery extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "delete  from searchhistory";
    }

    public DeleteAllQuery(RoomDatabase database) {super(database); }
}
