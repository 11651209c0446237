/*
 * Implements SearchHistoryDao over one RoomDatabase, building the insert adapter and the two
 * shared delete statements once in the constructor. Each write runs in its own transaction that is
 * marked successful only after the statement finishes, so an exception rolls it back. getAll maps
 * a cursor into a new list.
 */
package app.searchhistory;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {

    public final RoomDatabase __db;
    public final InsertAdapter __insertionAdapterOfSearchHistory;
    public final DeleteQuery __preparedStmtOfDelete;
    public final DeleteAllQuery __preparedStmtOfDeleteAll;

    public SearchHistoryDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSearchHistory = new InsertAdapter(database);
        this.__preparedStmtOfDelete = new DeleteQuery(database);
        this.__preparedStmtOfDeleteAll = new DeleteAllQuery(database);
    }

    @Override
    public final void insert(SearchHistory history) {
        // Throws if the caller is inside a suspending Room transaction, where this blocking call
        // is not allowed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSearchHistory.insert(history);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void delete(String key) {
        this.__db.assertNotSuspendingTransaction();
        // The acquired statement is shared, so it is released in finally even when the delete
        // fails. A null key binds SQL NULL, which `key`=? never matches, so nothing is deleted.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        if (key == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, key);
        }

        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }

    }

    @Override
    public final ArrayList<SearchHistory> getAll() {
        // The second argument is the bind-parameter count, zero here. The SQL aliases its columns
        // so position 0 is key and 1 is lastTime, as the loop reads them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
            "select `searchhistory`.`key` AS `key`, `searchhistory`.`lastTime` AS `lastTime` from searchhistory order by lastTime desc limit 20 ",
            0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // The list is sized to the row count, at most twenty because of the limit; an empty
            // table gives an empty list, not null.
            ArrayList<SearchHistory> list = new ArrayList(cursor.getCount());

            // columns are read by position: 0 = key, 1 = lastTime
            while(cursor.moveToNext()) {
                SearchHistory history = new SearchHistory(cursor.isNull(0) ? null : cursor.getString(0), cursor.getLong(1));
                list.add(history);
            }

            return list;
        } finally {
            // Closing the cursor and releasing the pooled query in finally returns both even when
            // building a row throws.
            cursor.close();
            query.release();
        }
    }
}
