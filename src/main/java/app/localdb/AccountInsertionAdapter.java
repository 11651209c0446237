/*
 * Binds one account's fields to the sixteen placeholders of an insert-or-replace statement, so a
 * row whose uid already exists is overwritten rather than duplicated. UserLocalDaoImpl owns one
 * instance and calls insert on it inside a transaction. Room's base adapter then prepares the SQL
 * from createQuery, calls bind and executes it. The placeholder numbers used in bind must follow
 * the column order in createQuery.
 */
package app.localdb;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AccountInsertionAdapter extends EntityInsertionAdapter<AccountLocal> {
    public AccountInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, AccountLocal value) {
        // Each text column is bound as SQL NULL when its field is null and as text otherwise.
        // Placeholder indices start at 1.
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

        if (value.avatar == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.avatar);
        }

        if (value.nickname == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.nickname);
        }

        if (value.refererSite == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.refererSite);
        }

        // gender, age and registerTime are primitives, so they are bound as integers with no null
        // check.
        stmt.bindLong(7, value.gender);

        if (value.city == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.city);
        }

        if (value.mobile == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.mobile);
        }

        stmt.bindLong(10, value.age);

        if (value.birthday == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.birthday);
        }

        stmt.bindLong(12, value.registerTime);

        // Booleans are stored as integers, 1 for true and 0 for false. getAccount reads any
        // nonzero value back as true.
        stmt.bindLong(13, value.isOldUser ? 1L : 0L);

        stmt.bindLong(14, value.examinable ? 1L : 0L);

        if (value.bio == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.bio);
        }

        if (value.underReviewAvatar == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.underReviewAvatar);
        }
    }

    @Override
    public final String createQuery() {
        // This column order fixes the placeholder numbers used in bind: uid is 1, gender 7, age
        // 10, underReviewAvatar 16. OR REPLACE deletes and rewrites any existing row with the same
        // uid primary key.
        return "INSERT OR REPLACE INTO `AccountLocal` (`uid`,`accessToken`,`refreshToken`,`avatar`,`nickname`,`refererSite`,`gender`,`city`,`mobile`,`age`,`birthday`,`registerTime`,`isOldUser`,`examinable`,`bio`,`underReviewAvatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
