/*
 * Copies a CacheEntryB entity's twenty fields into the placeholders of the insert whose SQL
 * createQuery returns. Room's EntityInsertionAdapter compiles that SQL, calls bind once per entity
 * and then executes the insert, so bind index N must match the Nth placeholder. Nullable fields
 * become SQL NULL; the rest go through bindString, bindDouble or bindLong according to their type.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.crypto.AppUtils;
import model.CacheEntryB;

public final class ItemInsertAdapter extends EntityInsertionAdapter<CacheEntryB> {
    /**
     * Each nullable field takes exactly one branch, so a null never reaches a typed bind; for
     * example, a null column3 leaves placeholder 3 as NULL.
     */
    @Override
    public final void bind(final SupportSQLiteStatement statement, final CacheEntryB entity) {
        if (entity.column1 == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.column1);
        }
        if (entity.column2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.column2);
        }
        if (entity.column3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.column3);
        }
        if (entity.column4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.column4);
        }
        if (entity.column5 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.column5);
        }
        if (entity.column6 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.column6);
        }
        // Columns 7 and 8 are the only REAL values in this entity and use bindDouble.
        if (entity.column7 == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, entity.column7);
        }
        if (entity.column8 == null) {
            statement.bindNull(8);
        } else {
            statement.bindDouble(8, entity.column8);
        }
        // Integer-valued fields, such as those at indexes 9 and 10, are widened to long by
        // bindLong.
        if (entity.column9 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, entity.column9);
        }
        if (entity.column10 == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, entity.column10);
        }
        if (entity.column11 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.column11);
        }
        if (entity.column12 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.column12);
        }
        if (entity.column13 == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, entity.column13);
        }
        if (entity.column14 == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, entity.column14);
        }
        if (entity.column15 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.column15);
        }
        if (entity.column16 == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, entity.column16);
        }
        if (entity.column17 == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.column17);
        }
        if (entity.column18 == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity.column18);
        }
        // The final two columns have no null branch, so this adapter always writes an integer to
        // them and never NULL.
        statement.bindLong(19, entity.column19);
        statement.bindLong(20, entity.column20);
    }

    /**
     * Room calls this when it compiles the insert, and the bind indexes above follow the order of
     * its placeholders.
     */
    @Override
    public final String createQuery() {
        return AppUtils.xorDecrypt(new byte[]{},new byte[]{});
    }

    /**
     * Ties the adapter to one database, from which Room acquires and reuses the compiled insert.
     */
    public ItemInsertAdapter(final RoomDatabase database) {
        super(database);
    }
}
