/*
 * Supplies Room with the SQL text for a reusable shared statement: createQuery decodes text twice
 * through AppUtils.xorDecrypt, discards the first result and returns the second.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.crypto.AppUtils;

public final class QueryStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        return AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    public QueryStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
