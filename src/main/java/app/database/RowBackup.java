/*
 * Reads the rows returned by querySql into CacheEntryA objects and writes each one back through
 * insertSql, as part of a sequence of statements that rebuild runs on a SupportSQLiteDatabase.
 * rebuild first runs createSql and then calls readRows. readRows looks up every column by name,
 * turns each row that has a non-null id into an entry, and closes the cursor on every path.
 * rebuild then binds each entry's thirty fields in a fixed order to insertSql and finishes with
 * two more statements. All of the SQL text comes from AppUtils.xorDecrypt, so what the statements
 * touch is decided by those strings, not by this code.
 */
package app.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

import app.crypto.AppUtils;


import app.util.EmptyUtils;

import converter.Converters;

import model.CacheEntryA;

/**
 * Has only static members and keeps no state between calls, so readRows and rebuild depend only on
 * the database passed in.
 */
public final class RowBackup {

    /**
     * Statement that readRows runs to get its rows. Like the other three constants, its text is
     * produced once when the class is initialised.
     */
    public static final String querySql = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * rebuild runs this before any rows are read, so whatever it sets up already exists when
     * readRows and the inserts run.
     */
    public static final String createSql = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * rebuild runs this once per entry with thirty positional arguments. Its placeholders must
     * follow the order of the array built in rebuild, or values end up in the wrong columns.
     */
    public static final String insertSql = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String cleanupSql = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    // Returns null when the query yields no cursor or the id column is missing.
    public static ArrayList readRows(@NonNull final SupportSQLiteDatabase db) {
        // db.query may give back null; that case skips the whole block below and ends in the null
        // return at the bottom.
        final Cursor cursor = db.query(querySql);
        final ArrayList list;
        if (cursor != null) {
            list = new ArrayList();
            try {
                // getColumnIndex returns -1 when the cursor has no column with that name, which is
                // what the test below checks for the id column.
                final int col_ID = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                // Returning from inside try still runs the finally block, so the cursor is closed
                // even on this early null return.
                if (col_ID == -1) {
                    return null;
                }
                // Every index is looked up once, before the loop, because the indexes are the same
                // for every row of this cursor.
                final int col_filePath = CursorUtil.getColumnIndex(cursor, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_sourcePageUrl = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_videoLink = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_downloadPageUrl = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_publishDate = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_optionTags = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_optionTagMask = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_filePreviewUrl = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_categoryName = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_categoryLink = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_originalResourceUrl = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_uuid = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_fileSize = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_downloadTimes = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_purchaseTime = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_existence = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_downloadedOrPurchased = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_downloadTimeInMillis = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_decodeStatus = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_videoDefinitionLabelInt = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_otherType1 = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_otherType2 = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_category = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_webpageRefererUrl = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_otherType5 = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_origin = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_valid = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_likeCount = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final int col_dislikeCount = CursorUtil.getColumnIndex(cursor,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                // Each pass builds one entry. A column holding SQL NULL becomes a Java null field,
                // so the boxed fields keep "missing" apart from zero or empty.
                while (cursor.moveToNext()) {
                    final CacheEntryA cacheEntryA = new CacheEntryA();
                    // A row whose id is NULL is dropped, and the entry just made for it is
                    // discarded. For example, three rows whose middle id is NULL give a list of
                    // two entries.
                    if (cursor.isNull(col_ID)) {
                        continue;
                    }
                    cacheEntryA.id = cursor.getString(col_ID);
                    if (cursor.isNull(col_filePath)) {
                        cacheEntryA.filePath = null;
                    } else {
                        cacheEntryA.filePath = cursor.getString(col_filePath);
                    }
                    if (cursor.isNull(col_sourcePageUrl)) {
                        cacheEntryA.sourcePageUrl = null;
                    } else {
                        cacheEntryA.sourcePageUrl = cursor.getString(col_sourcePageUrl);
                    }
                    if (cursor.isNull(col_videoLink)) {
                        cacheEntryA.videoLink = null;
                    } else {
                        cacheEntryA.videoLink = cursor.getString(col_videoLink);
                    }
                    if (cursor.isNull(col_downloadPageUrl)) {
                        cacheEntryA.downloadPageUrl = null;
                    } else {
                        cacheEntryA.downloadPageUrl = cursor.getString(col_downloadPageUrl);
                    }
                    if (cursor.isNull(col_publishDate)) {
                        cacheEntryA.publishDate = null;
                    } else {
                        cacheEntryA.publishDate = cursor.getString(col_publishDate);
                    }
                    if (cursor.isNull(col_optionTags)) {
                        cacheEntryA.optionTags = null;
                    } else {
                        cacheEntryA.optionTags = cursor.getString(col_optionTags);
                    }
                    if (cursor.isNull(col_optionTagMask)) {
                        cacheEntryA.optionTagMask = null;
                    } else {
                        cacheEntryA.optionTagMask = cursor.getString(col_optionTagMask);
                    }
                    if (cursor.isNull(col_filePreviewUrl)) {
                        cacheEntryA.filePreviewUrl = null;
                    } else {
                        cacheEntryA.filePreviewUrl = cursor.getString(col_filePreviewUrl);
                    }
                    if (cursor.isNull(col_categoryName)) {
                        cacheEntryA.categoryName = null;
                    } else {
                        cacheEntryA.categoryName = cursor.getString(col_categoryName);
                    }
                    if (cursor.isNull(col_categoryLink)) {
                        cacheEntryA.categoryLink = null;
                    } else {
                        // Read as an int, like category, origin and videoDefinitionLabelInt below.
                        // The string, long and float getters elsewhere decide the Java type that
                        // each field receives.
                        cacheEntryA.categoryLink = cursor.getInt(col_categoryLink);
                    }
                    if (cursor.isNull(col_originalResourceUrl)) {
                        cacheEntryA.originalResourceUrl = null;
                    } else {
                        cacheEntryA.originalResourceUrl = cursor.getString(col_originalResourceUrl);
                    }
                    if (cursor.isNull(col_uuid)) {
                        cacheEntryA.uuid = null;
                    } else {
                        cacheEntryA.uuid = cursor.getString(col_uuid);
                    }
                    if (cursor.isNull(col_fileSize)) {
                        cacheEntryA.fileSize = null;
                    } else {
                        cacheEntryA.fileSize = cursor.getString(col_fileSize);
                    }
                    if (cursor.isNull(col_downloadTimes)) {
                        cacheEntryA.downloadTimes = null;
                    } else {
                        // The stored text goes through Converters.fromString to become the field's
                        // value. downloadTimeInMillis below uses the same conversion.
                        cacheEntryA.downloadTimes = Converters.fromString(cursor.getString(col_downloadTimes));
                    }
                    if (cursor.isNull(col_purchaseTime)) {
                        cacheEntryA.purchaseTime = null;
                    } else {
                        // Read as a long, as existence, webpageRefererUrl and likeCount are
                        // further down.
                        cacheEntryA.purchaseTime = cursor.getLong(col_purchaseTime);
                    }
                    if (cursor.isNull(col_existence)) {
                        cacheEntryA.existence = null;
                    } else {
                        cacheEntryA.existence = cursor.getLong(col_existence);
                    }
                    if (cursor.isNull(col_downloadedOrPurchased)) {
                        cacheEntryA.downloadedOrPurchased = null;
                    } else {
                        // Read as a float, so a stored integer such as 1 arrives as 1.0f.
                        cacheEntryA.downloadedOrPurchased = cursor.getFloat(col_downloadedOrPurchased);
                    }
                    if (cursor.isNull(col_downloadTimeInMillis)) {
                        cacheEntryA.downloadTimeInMillis = null;
                    } else {
                        cacheEntryA.downloadTimeInMillis = Converters.fromString(cursor.getString(col_downloadTimeInMillis));
                    }
                    if (cursor.isNull(col_decodeStatus)) {
                        cacheEntryA.decodeStatus = null;
                    } else {
                        cacheEntryA.decodeStatus = cursor.getString(col_decodeStatus);
                    }
                    if (cursor.isNull(col_videoDefinitionLabelInt)) {
                        cacheEntryA.videoDefinitionLabelInt = null;
                    } else {
                        cacheEntryA.videoDefinitionLabelInt = cursor.getInt(col_videoDefinitionLabelInt);
                    }
                    if (cursor.isNull(col_otherType1)) {
                        cacheEntryA.otherType1 = null;
                    } else {
                        cacheEntryA.otherType1 = cursor.getString(col_otherType1);
                    }
                    if (cursor.isNull(col_otherType2)) {
                        cacheEntryA.otherType2 = null;
                    } else {
                        // Maps the stored label to its numeric code; unknown labels fall back to 0.
                        final String string = cursor.getString(col_otherType2);
                        // Calling equals on the constant means a null string would only fail the
                        // match. The labels are tried in order and the first one that matches sets
                        // the code.
                        if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(string)) {
                            cacheEntryA.otherType2 = 0;
                        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(string)) {
                            cacheEntryA.otherType2 = 1;
                        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(string)) {
                            cacheEntryA.otherType2 = 2;
                        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(string)) {
                            cacheEntryA.otherType2 = 3;
                        } else {
                            // An unrecognised label and the first label both end up as 0, so after
                            // the copy the two can no longer be told apart.
                            cacheEntryA.otherType2 = 0;
                        }
                    }
                    if (cursor.isNull(col_category)) {
                        cacheEntryA.category = null;
                    } else {
                        cacheEntryA.category = cursor.getInt(col_category);
                    }
                    if (cursor.isNull(col_webpageRefererUrl)) {
                        cacheEntryA.webpageRefererUrl = null;
                    } else {
                        cacheEntryA.webpageRefererUrl = cursor.getLong(col_webpageRefererUrl);
                    }
                    if (cursor.isNull(col_otherType5)) {
                        cacheEntryA.otherType5 = null;
                    } else {
                        cacheEntryA.otherType5 = cursor.getString(col_otherType5);
                    }
                    if (cursor.isNull(col_origin)) {
                        cacheEntryA.origin = null;
                    } else {
                        cacheEntryA.origin = cursor.getInt(col_origin);
                    }
                    if (cursor.isNull(col_valid)) {
                        cacheEntryA.valid = null;
                    } else {
                        // Any nonzero integer counts as true: 1 or 5 give true, and only 0 gives
                        // false.
                        cacheEntryA.valid = (cursor.getInt(col_valid) != 0);
                    }
                    if (cursor.isNull(col_likeCount)) {
                        cacheEntryA.likeCount = null;
                    } else {
                        cacheEntryA.likeCount = cursor.getLong(col_likeCount);
                    }
                    if (cursor.isNull(col_dislikeCount)) {
                        cacheEntryA.dislikeCount = null;
                    } else {
                        cacheEntryA.dislikeCount = cursor.getString(col_dislikeCount);
                    }
                    // Only entries with a non-null id reach the list, and they keep the order of
                    // the cursor's rows.
                    list.add(cacheEntryA);
                }
            } finally {
                // Runs on every exit from the try block, including the early null return and any
                // exception thrown by a getter.
                cursor.close();
            }
            // The list is empty when the query returns no rows or every id is NULL. That is a
            // different result from the null returned when there is no cursor or no id column.
            return list;
        }
        // Reached only when db.query gave no cursor.
        list = null;
        return list;
    }

    /**
     * Runs its steps in a fixed order: createSql, then reading, then the inserts, then two closing
     * statements. Reading comes after createSql, so the query sees the database as createSql left
     * it.
     */
    public static void rebuild(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(createSql);
        // readRows opens and closes its own cursor before any insert runs, so the rows are all in
        // memory before writing starts.
        final ArrayList readRows = readRows(db);
        // When the check reports the list as empty, no inserts run, but createSql and the two
        // closing statements still run.
        if (!EmptyUtils.isEmptyCollection(readRows)) {
            // The unchecked cast holds because readRows adds only CacheEntryA objects to the list
            // it returns.
            for (final CacheEntryA cacheEntryA : (ArrayList<CacheEntryA>) readRows) {
                // Values bind by position: the first element fills the first placeholder of
                // insertSql, and so on through dislikeCount as the thirtieth. Null fields are
                // passed as null arguments, so a NULL that was read is written back as NULL.
                db.execSQL(insertSql, new Object[]{
                        cacheEntryA.id,
                        cacheEntryA.filePath,
                        cacheEntryA.sourcePageUrl,
                        cacheEntryA.videoLink,
                        cacheEntryA.downloadPageUrl,
                        cacheEntryA.publishDate,
                        cacheEntryA.optionTags,
                        cacheEntryA.optionTagMask,
                        cacheEntryA.filePreviewUrl,
                        cacheEntryA.categoryName,
                        cacheEntryA.categoryLink,
                        cacheEntryA.originalResourceUrl,
                        cacheEntryA.uuid,
                        cacheEntryA.fileSize,
                        cacheEntryA.downloadTimes,
                        cacheEntryA.purchaseTime,
                        cacheEntryA.existence,
                        cacheEntryA.downloadedOrPurchased,
                        cacheEntryA.downloadTimeInMillis,
                        cacheEntryA.decodeStatus,
                        cacheEntryA.videoDefinitionLabelInt,
                        cacheEntryA.otherType1,
                        cacheEntryA.otherType2,
                        cacheEntryA.category,
                        cacheEntryA.webpageRefererUrl,
                        cacheEntryA.otherType5,
                        cacheEntryA.origin,
                        cacheEntryA.valid,
                        cacheEntryA.likeCount,
                        cacheEntryA.dislikeCount});
            }
        }
        // These two statements run only after every insert has finished, so moving them before the
        // loop would change what they act on. What they do is set entirely by their text.
        db.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        db.execSQL(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
