/*
 * Gives Room a reusable statement that deletes the CacheLocal row whose key equals its single
 * bound parameter.
 */
package app.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteByKeyStatement extends SharedSQLiteStatement {
    public DeleteByKeyStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        final String query = "delete from cachelocal where `key`=?";
        return query;
    }
}
