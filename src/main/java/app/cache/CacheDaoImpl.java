/*
 * Implements CacheDao on a RoomDatabase. Each insert runs in its own transaction through one
 * CacheLocalInsertAdapter, built once in the constructor and reused. Its INSERT OR REPLACE
 * overwrites a row whose key is already stored. findByKey binds the key into a one-argument query
 * and maps at most the first row into a CacheLocal. It returns null when no row matches. The
 * constructor also builds a DeleteByKeyStatement over the same database.
 */
package app.cache;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDaoImpl implements CacheDao {
    public final RoomDatabase db;

    public final CacheLocalInsertAdapter insertAdapter;

    public CacheDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new CacheLocalInsertAdapter(__db);
        new DeleteByKeyStatement(__db);
    }

    @Override
    public final void insert(final CacheLocal cacheLocal) {
        // Room checks that this blocking call is not made inside a suspending transaction before
        // it opens its own.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(cacheLocal);
            // Marking success must come before endTransaction; if insert throws, this line is
            // skipped and endTransaction in the finally block rolls the insert back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final CacheLocal findByKey(final String key) {
        final String _sql = "select * from cachelocal where `key`=?";
        // Takes a pooled statement sized for one bound argument; the finally block releases it
        // back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bind indexes are 1-based, so the single key goes to position 1.
        _statement.bindString(_argIndex, key);
        db.assertNotSuspendingTransaction();
        // false asks for the cursor without copying its rows, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Looks columns up by name and throws if the result lacks one, so a schema mismatch
            // fails here and not with wrong data.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final CacheLocal _result;
            // The key is the primary key, so at most one row can match; an empty cursor yields
            // null.
            if (_cursor.moveToFirst()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _result = new CacheLocal(_tmpKey,_tmpValue,_tmpVersion);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement happen even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
