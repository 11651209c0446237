/*
 * Binds a visitor's uid, both tokens and its flag to the four placeholders of an insert-or-replace
 * statement, so an existing uid is overwritten. insertVisitor calls it inside a transaction, and
 * the bind indices must follow the column order in createQuery.
 */
package app.localdb;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VisitorInsertionAdapter extends EntityInsertionAdapter<VisitorLocal> {
    public VisitorInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, VisitorLocal value) {
        if (value.uid == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.uid);
        }

        if (value.accessToken == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.accessToken);
        }

        if (value.refreshToken == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.refreshToken);
        }

        // The flag is stored as 1 or 0. getVisitor reads any nonzero value back as true.
        stmt.bindLong(4, ((value.examinable) ? 1L : 0L));
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `VisitorLocal` (`uid`,`accessToken`,`refreshToken`,`examinable`) VALUES (?,?,?,?)";
    }
}
