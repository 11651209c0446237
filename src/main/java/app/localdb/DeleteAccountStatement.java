/*
 * Holds the shared statement that deletes every account row. deleteAccount acquires it, runs it in
 * a transaction and releases it.
 */
package app.localdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAccountStatement extends SharedSQLiteStatement {
    public DeleteAccountStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from accountlocal";
    }
}
