/*
 * Holds a shared, parameterless statement that deletes every row of the visitor table.
 */
package app.localdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteVisitorStatement extends SharedSQLiteStatement {
    public DeleteVisitorStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from visitorlocal";
    }
}
