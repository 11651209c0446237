/*
 * Implements UserLocalDao on a RoomDatabase. It uses one insertion adapter per entity and shared
 * prepared statements for the delete and the token updates, all created once in the constructor.
 * Every write follows the same order: assert, begin transaction, execute, mark successful, then
 * end in finally, so an exception rolls the write back. Shared statements are acquired before the
 * transaction and released in finally. Reads acquire a pooled query, map the first cursor row by
 * fixed column positions into an entity and return null when there is no row, then close the
 * cursor and release the query in finally.
 */
package app.localdb;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class UserLocalDaoImpl implements UserLocalDao {
  // The database on which every adapter, statement and transaction below runs.
  public final RoomDatabase __db;

  public final AccountInsertionAdapter __insertionAdapterOfAccountLocal;

  public final VisitorInsertionAdapter __insertionAdapterOfVisitorLocal;

  public final DeleteAccountStatement __preparedStmtOfDeleteAccount;

  public final UpdateAccountTokensStatement __preparedStmtOfUpdateAccountTokens;

  public final UpdateVisitorTokensStatement __preparedStmtOfUpdateVisitorTokens;

  // Each helper is built once here and reused for the life of this DAO.
  public UserLocalDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountLocal = new AccountInsertionAdapter(__db);
    this.__insertionAdapterOfVisitorLocal = new VisitorInsertionAdapter(__db);
    this.__preparedStmtOfDeleteAccount = new DeleteAccountStatement(__db);
    // Created but not kept; no DAO method deletes the visitor.
    new DeleteVisitorStatement(__db);
    this.__preparedStmtOfUpdateAccountTokens = new UpdateAccountTokensStatement(__db);
    this.__preparedStmtOfUpdateVisitorTokens = new UpdateVisitorTokensStatement(__db);
  }

  @Override
  public final void insertAccount(AccountLocal account) {
    // Room throws here when called inside a suspending transaction, where a blocking DAO call is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountLocal.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction must always run. It commits only when the transaction was marked successful
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public final void deleteAccount() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached statement, or a new one if the cached one is in use. It must be
    // paired with release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccount.acquire();
    __db.beginTransaction();
    try {
      // Removes every account row. The count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction and inside finally, so the statement goes back for
      // reuse even if the delete throws.
      __preparedStmtOfDeleteAccount.release(_stmt);
    }
  }

  @Override
  public final AccountLocal getAccount() {
    // The columns are listed explicitly so their positions are fixed at 0 through 15. These
    // positions match the index constants below and the order of the AccountLocal constructor.
    final String _sql = "select `accountlocal`.`uid` AS `uid`, `accountlocal`.`accessToken` AS `accessToken`, `accountlocal`.`refreshToken` AS `refreshToken`, `accountlocal`.`avatar` AS `avatar`, `accountlocal`.`nickname` AS `nickname`, `accountlocal`.`refererSite` AS `refererSite`, `accountlocal`.`gender` AS `gender`, `accountlocal`.`city` AS `city`, `accountlocal`.`mobile` AS `mobile`, `accountlocal`.`age` AS `age`, `accountlocal`.`birthday` AS `birthday`, `accountlocal`.`registerTime` AS `registerTime`, `accountlocal`.`isOldUser` AS `isOldUser`, `accountlocal`.`examinable` AS `examinable`, `accountlocal`.`bio` AS `bio`, `accountlocal`.`underReviewAvatar` AS `underReviewAvatar` from accountlocal limit 1";
    // The query has no bind arguments. The pooled query object must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = 0;
      final int _cursorIndexOfAccessToken = 1;
      final int _cursorIndexOfRefreshToken = 2;
      final int _cursorIndexOfAvatar = 3;
      final int _cursorIndexOfNickname = 4;
      final int _cursorIndexOfRefererSite = 5;
      final int _cursorIndexOfGender = 6;
      final int _cursorIndexOfCity = 7;
      final int _cursorIndexOfMobile = 8;
      final int _cursorIndexOfAge = 9;
      final int _cursorIndexOfBirthday = 10;
      final int _cursorIndexOfRegisterTime = 11;
      final int _cursorIndexOfIsOldUser = 12;
      final int _cursorIndexOfExaminable = 13;
      final int _cursorIndexOfBio = 14;
      final int _cursorIndexOfUnderReviewAvatar = 15;
      final AccountLocal _result;
      // moveToFirst is false on an empty table, which gives a null result. Only the first row is
      // read.
      if(_cursor.moveToFirst()) {
        final String _tmpUid;
        // A NULL text column becomes a null String, and the AccountLocal constructor then throws.
        // So a NULL in any text column makes getAccount throw instead of returning a value.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpRefererSite;
        if (_cursor.isNull(_cursorIndexOfRefererSite)) {
          _tmpRefererSite = null;
        } else {
          _tmpRefererSite = _cursor.getString(_cursorIndexOfRefererSite);
        }
        final int _tmpGender;
        // Integer columns are read without a null check.
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        final long _tmpRegisterTime;
        _tmpRegisterTime = _cursor.getLong(_cursorIndexOfRegisterTime);
        final boolean _tmpIsOldUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOldUser);
        // Any nonzero value reads as true. The adapter only ever writes 1 or 0.
        _tmpIsOldUser = _tmp != 0;
        final boolean _tmpExaminable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExaminable);
        _tmpExaminable = _tmp_1 != 0;
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        final String _tmpUnderReviewAvatar;
        if (_cursor.isNull(_cursorIndexOfUnderReviewAvatar)) {
          _tmpUnderReviewAvatar = null;
        } else {
          _tmpUnderReviewAvatar = _cursor.getString(_cursorIndexOfUnderReviewAvatar);
        }
        _result = new AccountLocal(_tmpUid,_tmpAccessToken,_tmpRefreshToken,_tmpAvatar,_tmpNickname,_tmpRefererSite,_tmpGender,_tmpCity,_tmpMobile,_tmpAge,_tmpBirthday,_tmpRegisterTime,_tmpIsOldUser,_tmpExaminable,_tmpBio,_tmpUnderReviewAvatar);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading or construction throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final void updateAccountTokens(String uid, String accessToken, String refreshToken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccountTokens.acquire();
    // Binding follows the placeholder order in the SQL, not this method's parameters: 1 is
    // accessToken, 2 is refreshToken and 3 is uid, even though uid is passed first.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, accessToken);
    _argIndex = 2;
    _stmt.bindString(_argIndex, refreshToken);
    _argIndex = 3;
    _stmt.bindString(_argIndex, uid);
    __db.beginTransaction();
    try {
      // If no row matches uid, zero rows change and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAccountTokens.release(_stmt);
    }
  }

  @Override
  public final VisitorLocal getVisitor() {
    // Columns are fixed at positions 0 through 3, matching the index constants below and the order
    // of the VisitorLocal constructor.
    final String _sql = "select `visitorlocal`.`uid` AS `uid`, `visitorlocal`.`accessToken` AS `accessToken`, `visitorlocal`.`refreshToken` AS `refreshToken`, `visitorlocal`.`examinable` AS `examinable` from visitorlocal limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = 0;
      final int _cursorIndexOfAccessToken = 1;
      final int _cursorIndexOfRefreshToken = 2;
      final int _cursorIndexOfExaminable = 3;
      final VisitorLocal _result;
      // Returns null when the visitor table has no row.
      if(_cursor.moveToFirst()) {
        final String _tmpUid;
        // A NULL here reaches the VisitorLocal constructor, which throws.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final boolean _tmpExaminable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExaminable);
        // Any nonzero value reads as true.
        _tmpExaminable = _tmp != 0;
        _result = new VisitorLocal(_tmpUid,_tmpAccessToken,_tmpRefreshToken,_tmpExaminable);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final void updateVisitorTokens(String uid, String accessToken, String refreshToken) {
    __db.assertNotSuspendingTransaction();
    // Binding follows the same order as updateAccountTokens: both tokens first, uid third.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisitorTokens.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, accessToken);
    _argIndex = 2;
    _stmt.bindString(_argIndex, refreshToken);
    _argIndex = 3;
    _stmt.bindString(_argIndex, uid);
    __db.beginTransaction();
    try {
      // If no visitor row matches uid, the table is left unchanged without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVisitorTokens.release(_stmt);
    }
  }

  @Override
  public final void insertVisitor(VisitorLocal visitor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inside one transaction, this replaces any visitor that has the same uid.
      __insertionAdapterOfVisitorLocal.insert(visitor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
