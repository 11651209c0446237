/*
 * Holds the shared statement that rewrites both tokens of the account row with a given uid. Its
 * placeholders are access token, refresh token, then uid.
 */
package app.localdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAccountTokensStatement extends SharedSQLiteStatement {
    public UpdateAccountTokensStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update accountlocal SET accessToken=?, refreshToken=? WHERE uid = ?";
    }
}
