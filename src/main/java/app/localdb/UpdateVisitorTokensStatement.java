/*
 * Holds the shared statement that rewrites both tokens of the visitor row with a given uid. Its
 * placeholders are access token, refresh token, then uid.
 */
package app.localdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateVisitorTokensStatement extends SharedSQLiteStatement {
    public UpdateVisitorTokensStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update visitorlocal SET accessToken=?, refreshToken=? WHERE uid = ?";
    }
}
