/*
 * Implements CredentialDao on a Room database, where each Credential is one row of the credential
 * table. Writes go through an insertion adapter and two shared DELETE statements, all created once
 * in the constructor. Each write asserts it is not inside a suspending transaction and runs in its
 * own transaction, and each delete then returns its shared statement. The two readers split an
 * account's rows by type: getCredential returns one row with a non-empty type, getCredentialByKey
 * one with an empty type, and both map columns to a Credential by name.
 */
package com.gallatia.mobile.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gallatia.mobile.data.model.db.Credential;

import java.util.Date;

@SuppressWarnings({"deprecation", "unchecked", "RedundantCast"})
public final class CredentialDao_Impl implements CredentialDao
{
  // Database every statement runs against; it also supplies the begin, success and end transaction
  // calls.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Credential> __insertionAdapterOfCredential;

  // Acquired and released around each delete, so one compiled statement is reused rather than
  // compiled on every call.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByAccountAndType;

  public final SharedSQLiteStatement __preparedStmtOfDeleteTyped;

  // Turns the on_update Long read from a cursor back into the Date a Credential needs.
  public final Converters __converters = new Converters();

  public CredentialDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCredential = new CredentialDao_Impl$1(this, __db);
    this.__preparedStmtOfDeleteByAccountAndType = new CredentialDao_Impl$2(__db);
    this.__preparedStmtOfDeleteTyped = new CredentialDao_Impl$3(__db);
  }

  @Override
  public long insert(final Credential cred) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite rowid of the row written, which is returned unchanged.
      final long _result = __insertionAdapterOfCredential.insertAndReturnId(cred);
      // This is reached only after the insert returns, while endTransaction runs on every path.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the rows matching both accountId and type.
  // A null argument binds NULL, and = NULL never matches in SQL, so nothing is deleted.
  @Override
  public void deleteByAccountAndType(final String accountId, final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountAndType.acquire();
    int _argIndex = 1;
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // Both arguments are bound before beginTransaction(). The release in finally returns the
    // shared statement even when the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAccountAndType.release(_stmt);
    }
  }

  @Override
  public void deleteCredential(final String accountId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTyped.acquire();
    int _argIndex = 1;
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTyped.release(_stmt);
    }
  }

  @Override
  public Credential getCredential(final String accountId) {
    // type != '' skips empty-type rows and also NULL-type rows, since a comparison with NULL is
    // never true. LIMIT 1 without ORDER BY leaves the choice among several matches to SQLite.
    final String _sql = "SELECT * FROM credential WHERE accountId = ? AND type != '' LIMIT 1";
    // The second argument is the bind-argument count, here 1. The pooled query goes back through
    // release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the SELECT * column order doesn't matter. A missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRpId = CursorUtil.getColumnIndexOrThrow(_cursor, "rp_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "on_update");
      final Credential _result;
      // No matching row returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpIdHex;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpIdHex = null;
        } else {
          _tmpIdHex = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpRpId;
        if (_cursor.isNull(_cursorIndexOfRpId)) {
          _tmpRpId = null;
        } else {
          _tmpRpId = _cursor.getString(_cursorIndexOfRpId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Date _tmpUpdatedAt_1;
        _tmpUpdatedAt_1 = __converters.toDate(_tmpUpdatedAt);
        // A row whose on_update is NULL, or which the converter maps to null, aborts the read with
        // IllegalStateException; the finally block still closes the cursor.
        if (_tmpUpdatedAt_1 == null) {
          throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
        }
        _result = new Credential(_tmpIdHex,_tmpAccountId,_tmpType,_tmpRpId,_tmpContent,_tmpUpdatedAt_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on normal return and on any exception, closing the cursor before the query goes back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Credential getCredentialByKey(final String accountId) {
    // == is SQLite equality, the same as =. Only empty-type rows match, the opposite of
    // getCredential, and NULL-type rows match neither query.
    final String _sql = "SELECT * FROM credential WHERE accountId = ? AND type == '' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRpId = CursorUtil.getColumnIndexOrThrow(_cursor, "rp_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "on_update");
      final Credential _result;
      // As in getCredential, an account with no empty-type row yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpIdHex;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpIdHex = null;
        } else {
          _tmpIdHex = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpRpId;
        if (_cursor.isNull(_cursorIndexOfRpId)) {
          _tmpRpId = null;
        } else {
          _tmpRpId = _cursor.getString(_cursorIndexOfRpId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Date _tmpUpdatedAt_1;
        _tmpUpdatedAt_1 = __converters.toDate(_tmpUpdatedAt);
        // The same non-null on_update rule as getCredential applies, so a NULL timestamp throws
        // instead of producing a Credential.
        if (_tmpUpdatedAt_1 == null) {
          throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
        }
        _result = new Credential(_tmpIdHex,_tmpAccountId,_tmpType,_tmpRpId,_tmpContent,_tmpUpdatedAt_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
