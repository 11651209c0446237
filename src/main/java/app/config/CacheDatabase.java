/*
 * Runs raw SQL text against a single-version SQLite helper. Each write or query opens the database
 * and keeps the handle in a shared field. It then runs the statement and closes that handle before
 * returning. Errors raised by the statement are logged and turned into a false result or an empty
 * list rather than thrown.
 */
package app.config;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ui.SdkHelper;

import java.util.ArrayList;

import app.crypto.AppUtils;

final public class CacheDatabase extends SQLiteOpenHelper {

    /**
     * Last handle stored by either getter or by onCreate. close() and both SQL methods act on this
     * field, so each new open replaces the handle they will later close.
     */
    public SQLiteDatabase database;

    public static CacheDatabase instance;
    /**
     * Passes no cursor factory and a fixed version of 1; with onUpgrade empty, a version bump
     * would run no migration.
     */
    public CacheDatabase(Context context, String dbPath) {
        super(context, dbPath, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) { this.database = db; }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        this.database = super.getReadableDatabase();
        return database;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        this.database = super.getWritableDatabase();
        return database;
    }

    @Override
    synchronized public void close() {
        if(database != null && database.isOpen()){
            database.close();
        }
    }

    /**
     * Returns true once execSQL completes. The database is closed in finally on both outcomes, so
     * every call opens a fresh handle.
     */
    public boolean execute(String query) {
        getWritableDatabase();
        if(database != null && database.isOpen()){
            try {
                database.execSQL(query);
                return true;
            } catch (Exception e) {
                SdkHelper.logDebugChunked(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
                return false;
            } finally {
                close();
            }
        }
        return false;
    }

    /**
     * Row 0 of the result holds column names and is added just before the first data row; each
     * later row holds every column as a string. For 2 rows of 3 columns the list has 3 arrays of
     * length 3. No rows or a failure gives an empty list with no header.
     */
    public ArrayList<String[]> query(String query) {
        ArrayList<String[]> resultList = new ArrayList<String[]>();
        Cursor cursor = null;
        try {
            // Opened writable even for reads. The cursor and then the database are closed in
            // finally.
            getWritableDatabase();
            if(database != null && database.isOpen()){
                cursor = database.rawQuery(query, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int columnCount = cursor.getColumnCount();
                        if (resultList.size() == 0) {
                            String[] data = new String[columnCount];
                            for (int i = 0; i < columnCount; i++) {
                                data[i] = cursor.getColumnName(i);
                            }
                            resultList.add(data);
                        }
                        String[] data = new String[columnCount];
                        for (int i = 0; i < columnCount; i++) {
                            data[i] = cursor.getString(i);
                        }
                        resultList.add(data);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            SdkHelper.logDebugChunked(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }

        return resultList;
    }
}
