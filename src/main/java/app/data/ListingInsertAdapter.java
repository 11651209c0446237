/*
 * Copies a CacheEntryA entity's 33 fields into the placeholders of the insert whose SQL
 * createQuery returns. Room's EntityInsertionAdapter compiles that SQL, calls bind for each entity
 * and then executes it, so bind index N must match the Nth placeholder. Most fields bind directly
 * after a null check. Columns 15 and 19 are first turned into text by Converters.convertToString,
 * and the Boolean in column 28 becomes an integer, because SQLite stores only text, integers,
 * reals, blobs and NULL.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.crypto.AppUtils;
import converter.Converters;
import model.CacheEntryA;

public final class ListingInsertAdapter extends EntityInsertionAdapter<CacheEntryA> {
    /**
     * A null field always takes bindNull instead of a typed call, so bindString and bindLong never
     * receive null; a null column1, for instance, stores NULL at placeholder 1.
     */
    @Override
    public final void bind(final SupportSQLiteStatement statement, final CacheEntryA entity) {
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
        // Text columns continue through index 10, and each keeps the same null-or-string pattern.
        if (entity.column7 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.column7);
        }
        if (entity.column8 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.column8);
        }
        if (entity.column9 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.column9);
        }
        if (entity.column10 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.column10);
        }
        // Column 11 is the first integer value, and bindLong widens it to long.
        if (entity.column11 == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, entity.column11);
        }
        if (entity.column12 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.column12);
        }
        if (entity.column13 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.column13);
        }
        if (entity.column14 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.column14);
        }
        // The converted text, not the raw field, chooses the branch: a null result from the
        // converter is stored as NULL at index 15.
        final String column15Value = Converters.convertToString(entity.column15);
        if (column15Value == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, column15Value);
        }
        if (entity.column16 == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, entity.column16);
        }
        if (entity.column17 == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, entity.column17);
        }
        // Column 18 is the only REAL value in this entity and uses bindDouble.
        if (entity.column18 == null) {
            statement.bindNull(18);
        } else {
            statement.bindDouble(18, entity.column18);
        }
        // Column 19 goes through the same conversion as column 15 before binding.
        final String column19Value = Converters.convertToString(entity.column19);
        if (column19Value == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, column19Value);
        }
        if (entity.column20 == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, entity.column20);
        }
        if (entity.column21 == null) {
            statement.bindNull(21);
        } else {
            statement.bindLong(21, entity.column21);
        }
        if (entity.column22 == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity.column22);
        }
        if (entity.column23 == null) {
            statement.bindNull(23);
        } else {
            statement.bindLong(23, entity.column23);
        }
        if (entity.column24 == null) {
            statement.bindNull(24);
        } else {
            statement.bindLong(24, entity.column24);
        }
        if (entity.column25 == null) {
            statement.bindNull(25);
        } else {
            statement.bindLong(25, entity.column25);
        }
        if (entity.column26 == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, entity.column26);
        }
        if (entity.column27 == null) {
            statement.bindNull(27);
        } else {
            statement.bindLong(27, entity.column27);
        }
        // Booleans are stored as 1 or 0.
        final Integer column28Value = entity.column28 == null ? null : entity.column28 ? 1 : 0;
        // The nested ternary keeps three states: true gives 1, false gives 0, and a null Boolean
        // stays null and lands here in bindNull.
        if (column28Value == null) {
            statement.bindNull(28);
        } else {
            statement.bindLong(28, column28Value);
        }
        if (entity.column29 == null) {
            statement.bindNull(29);
        } else {
            statement.bindLong(29, entity.column29);
        }
        if (entity.column30 == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, entity.column30);
        }
        if (entity.column31 == null) {
            statement.bindNull(31);
        } else {
            statement.bindLong(31, entity.column31);
        }
        if (entity.column32 == null) {
            statement.bindNull(32);
        } else {
            statement.bindLong(32, entity.column32);
        }
        // Index 33 is the last placeholder; a new field needs both a placeholder in the SQL and a
        // matching bind call here.
        if (entity.column33 == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, entity.column33);
        }
    }

    /**
     * Room calls this when it compiles the insert, and its placeholder order must match indexes 1
     * through 33 used by bind.
     */
    @Override
    public final String createQuery() {
        return AppUtils.xorDecrypt(new byte[]{},new byte[]{});
    }

    /**
     * Binds the adapter to one database, from which Room acquires and reuses the compiled insert.
     */
    public ListingInsertAdapter(final RoomDatabase database) {
        super(database);
    }
}
