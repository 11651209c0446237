/*
 * Gives Room the SQL for a shared statement that it compiles on first use and then reuses; that
 * SQL is whatever the second AppUtils.xorDecrypt call returns.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.crypto.AppUtils;

public final class TrimStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // The first decoded value is not used.
        AppUtils.xorDecrypt(new byte[]{},new byte[]{});
        return AppUtils.xorDecrypt(new byte[]{},new byte[]{});
    }

    public TrimStatement(final RoomDatabase database) {
        super(database);
    }
}
