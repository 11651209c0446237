/*
 * Copies rows of CacheEntryA through a SupportSQLiteDatabase, using SQL text produced at run time
 * by AppUtils.xorDecrypt. queryAll reads every row of a query into CacheEntryA objects, converting
 * each column by its type, and insertAll writes such objects back with one statement per object
 * and 28 bound values. migrateRecords chains the two: it runs one statement, reads, re-inserts,
 * then runs two more, so the read sees the effect of the first statement. applyStatements and
 * applyOtherStatements each run three statements and swallow any exception, while insertAll,
 * queryAll and migrateRecords let exceptions reach the caller.
 */
package app.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

import app.crypto.AppUtils;


import app.converter.Converters;

import app.model.CacheEntryA;

import app.util.EmptyUtils;

/**
 * Holds only static methods that take the database as a parameter, so no state is kept between
 * calls.
 */
public final class RecordDao {
    /**
     * 执行一组语句，出错时只打印异常
     */
    public static void applyStatements(@NonNull SupportSQLiteDatabase database) {
        // All three statements share one try block: if the second throws, the third is skipped
        // while the first's effect stays, and the caller returns normally with only a printed
        // stack trace.
        try {
            database.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            database.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            database.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // Catching Exception covers both SQL errors from execSQL and any failure inside
            // xorDecrypt.
            e.printStackTrace();
        }
    }

    /**
     * 执行另一组语句，出错时只打印异常
     */
    public static void applyOtherStatements(@NonNull SupportSQLiteDatabase database) {
        // Same shape as applyStatements with its own three statements; a failure stops the rest of
        // this group without reaching the caller.
        try {
            database.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            database.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            database.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 逐条写入数据
     */
    public static void insertAll(@NonNull SupportSQLiteDatabase database, ArrayList<CacheEntryA> users) {
        // Returns before the statement text is built or any SQL runs when the list is empty.
        if (EmptyUtils.isEmptyCollection(users)) return;

        // The statement text is produced once and reused for every object; it must hold 28
        // placeholders in the same order as the array below.
        String sql = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        // No transaction is opened here, so if the third of five inserts fails, the first two stay
        // written and the exception leaves the loop.
        for (CacheEntryA user : users) {
            // 最后一个参数为 field27
            Object[] parameters =
                    new Object[]{user.field0, user.field1, user.field2, user.field3,
                            user.field4, user.field5, user.field6, user.field7,
                            user.field8, user.field9, user.field10, user.field11, user.field12,
                            user.field13, user.field14, user.field15, user.field16,
                            user.field17, user.field18, user.field19, user.field20,
                            user.field21, user.field22, user.field23, user.field24,
                            user.field25, user.field26, user.field27};

            // Values are bound positionally, field0 to the first placeholder through field27 to
            // the twenty-eighth, so null fields are written as SQL NULL rather than pasted into
            // the text.
            database.execSQL(sql, parameters);
        }
    }

    /**
     * 读取全部数据
     */
    public static ArrayList<CacheEntryA> queryAll(@NonNull SupportSQLiteDatabase database) {
        Cursor cursor = database.query(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // A null cursor yields null instead of an empty list, so callers must tell a missing
        // cursor apart from a query with no rows.
        if (cursor == null) return null;

        ArrayList<CacheEntryA> users = new ArrayList<>();
        try {
            // Indices are looked up by column name once, before iterating, so the column order of
            // the query does not matter.
            int index0 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // Only the first column is checked here; returning still runs the finally block, so
            // the cursor is closed and the caller gets null.
            if (index0 == -1) return null; // 该列不存在

            int index1 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index2 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index3 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index4 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index5 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index6 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index7 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index8 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index9 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index10 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index11 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index12 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index13 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index14 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index15 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index16 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index17 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index18 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index19 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index20 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index21 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index22 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index23 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index24 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index25 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index26 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            int index27 = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // moveToNext starts before the first row and returns false after the last, so a query
            // with no rows gives an empty list rather than null.
            while (cursor.moveToNext()) {
                CacheEntryA user = new CacheEntryA();
                // A row whose first column is NULL is skipped and its fresh object dropped; for
                // three rows where only the second has NULL there, the list holds two entries.
                if (cursor.isNull(index0)) continue;
                user.field0 = cursor.getString(index0);

                // Each remaining column maps NULL to a null field and otherwise reads the value
                // with the getter matching the field's type.
                if (cursor.isNull(index1)) {
                    user.field1 = null;
                } else {
                    user.field1 = cursor.getString(index1);
                }

                if (cursor.isNull(index2)) {
                    user.field2 = null;
                } else {
                    user.field2 = cursor.getString(index2);
                }

                if (cursor.isNull(index3)) {
                    user.field3 = null;
                } else {
                    user.field3 = cursor.getString(index3);
                }

                if (cursor.isNull(index4)) {
                    user.field4 = null;
                } else {
                    user.field4 = cursor.getString(index4);
                }

                if (cursor.isNull(index5)) {
                    user.field5 = null;
                } else {
                    user.field5 = cursor.getString(index5);
                }

                if (cursor.isNull(index6)) {
                    user.field6 = null;
                } else {
                    user.field6 = cursor.getString(index6);
                }

                if (cursor.isNull(index7)) {
                    user.field7 = null;
                } else {
                    user.field7 = cursor.getString(index7);
                }

                if (cursor.isNull(index8)) {
                    user.field8 = null;
                } else {
                    user.field8 = cursor.getString(index8);
                }

                if (cursor.isNull(index9)) {
                    user.field9 = null;
                } else {
                    user.field9 = cursor.getString(index9);
                }

                if (cursor.isNull(index10)) {
                    user.field10 = null;
                } else {
                    // The explicit NULL test keeps a missing value distinct from a stored zero;
                    // the primitive from getInt is boxed into the field.
                    user.field10 = cursor.getInt(index10);
                }

                if (cursor.isNull(index11)) {
                    user.field11 = null;
                } else {
                    user.field11 = cursor.getString(index11);
                }

                if (cursor.isNull(index12)) {
                    user.field12 = null;
                } else {
                    user.field12 = cursor.getString(index12);
                }

                if (cursor.isNull(index13)) {
                    user.field13 = null;
                } else {
                    user.field13 = cursor.getString(index13);
                }

                if (cursor.isNull(index14)) {
                    user.field14 = null;
                } else {
                    // Column text is turned into the field's type by Converters.fromString, the
                    // same conversion used for field18.
                    user.field14 = Converters.fromString(cursor.getString(index14));
                }

                if (cursor.isNull(index15)) {
                    user.field15 = null;
                } else {
                    user.field15 = cursor.getLong(index15);
                }

                if (cursor.isNull(index16)) {
                    user.field16 = null;
                } else {
                    user.field16 = cursor.getLong(index16);
                }

                if (cursor.isNull(index17)) {
                    user.field17 = null;
                } else {
                    // getFloat reads the column as a single-precision value, so stored doubles
                    // lose precision here.
                    user.field17 = cursor.getFloat(index17);
                }

                if (cursor.isNull(index18)) {
                    user.field18 = null;
                } else {
                    user.field18 = Converters.fromString(cursor.getString(index18));
                }

                if (cursor.isNull(index19)) {
                    user.field19 = null;
                } else {
                    user.field19 = cursor.getString(index19);
                }

                if (cursor.isNull(index20)) {
                    user.field20 = null;
                } else {
                    user.field20 = cursor.getInt(index20);
                }

                if (cursor.isNull(index21)) {
                    user.field21 = null;
                } else {
                    user.field21 = cursor.getString(index21);
                }

                if (cursor.isNull(index22)) {
                    user.field22 = null;
                } else {
                    // 文本值映射为 0-3，未知值按 0 处理
                    String field22_str = cursor.getString(index22);
                    // The four candidate texts are compared in order and the first equal one wins;
                    // since the first candidate and an unmatched text both give 0, they cannot be
                    // told apart after reading.
                    if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(field22_str)) {
                        user.field22 = 0;
                    } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(field22_str))
                        user.field22 = 1;
                    else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(field22_str))
                        user.field22 = 2;
                    else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(field22_str))
                        user.field22 = 3;
                    else
                        user.field22 = 0;
                }

                if (cursor.isNull(index23)) {
                    user.field23 = null;
                } else {
                    user.field23 = cursor.getInt(index23);
                }

                if (cursor.isNull(index24)) {
                    user.field24 = null;
                } else {
                    user.field24 = cursor.getLong(index24);
                }

                if (cursor.isNull(index25)) {
                    user.field25 = null;
                } else {
                    user.field25 = cursor.getString(index25);
                }

                if (cursor.isNull(index26)) {
                    user.field26 = null;
                } else {
                    user.field26 = cursor.getInt(index26);
                }

                if (cursor.isNull(index27)) {
                    user.field27 = null;
                } else {
                    // The stored integer becomes a Boolean: 0 gives false, and any other value,
                    // such as 1 or 5, gives true.
                    user.field27 = cursor.getInt(index27) != 0;
                }

                // Only rows that got past the first-column check are added.
                users.add(user);
            }
        } finally {
            // Closing in finally releases the cursor on every exit, including the early null
            // return and any exception from a getter or converter.
            cursor.close();
        }
        return users;
    }

    /**
     * 执行语句并迁移已有数据
     */
    public static void migrateRecords(@NonNull SupportSQLiteDatabase database) {
        // The first statement runs before anything is read, so queryAll sees its effect.
        String first = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        database.execSQL(first);

        // 使用 queryAll 读取数据，再用 insertAll 迁移数据
        ArrayList<CacheEntryA> transactions = queryAll(database);
        // queryAll's result goes to insertAll unchanged, null included when the cursor or first
        // column is missing, and each object is then written with insertAll's single statement.
        insertAll(database, transactions);

        // The second and third statements run only after every row has been re-inserted; an
        // exception earlier leaves them unrun and propagates, since nothing here catches it.
        String second = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        database.execSQL(second);

        String third = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        database.execSQL(third);
    }

}
