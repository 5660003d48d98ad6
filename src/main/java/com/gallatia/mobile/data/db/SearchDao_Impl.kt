/*
 * Stores and reads product search history rows through Room. Writes go through insert, which
 * upserts one row via the insertion adapter, and deleteByPids, which removes rows by primary key.
 * Each write runs in its own transaction and must not be called from inside a suspending
 * transaction. Reads come from observeHistory as LiveData and from observeByDateRange as a Flow.
 * Each read binds its arguments once, then re-runs the same query whenever the invalidation
 * tracker reports a change to searchHistory, and maps every cursor row into a SearchHistory whose
 * fields must all be non-null.
 */
package com.gallatia.mobile.data.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.gallatia.mobile.data.model.db.SearchHistory
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

public class SearchDao_Impl(
  __db: RoomDatabase,
) : SearchDao {
  private val __db: RoomDatabase

  /**
   * Builds and binds the upsert statement used by insert; its SQL column order must match the bind
   * indices below.
   */
  private val __insertionAdapterOfSearchHistory: EntityInsertionAdapter<SearchHistory>

  /**
   * Converts between Date and the Long kept in updateDate, both when binding inserts and when
   * reading rows back.
   */
  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    this.__insertionAdapterOfSearchHistory = object : EntityInsertionAdapter<SearchHistory>(__db) {
      // OR REPLACE overwrites any row whose pid already exists, so searching the same product
      // again refreshes its data and updateDate instead of adding a duplicate.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SearchHistory` (`pid`,`code`,`name`,`big5_name`,`gb_name`,`market`,`updateDate`) VALUES (?,?,?,?,?,?,?)"

      // Indices 1 to 7 follow the column list in createQuery, so reordering one means reordering
      // the other; a null property is stored as SQL NULL, which both readers below reject.
      override fun bind(statement: SupportSQLiteStatement, value: SearchHistory) {
        if (value.pid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, value.pid)
        }
        if (value.code == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.code)
        }
        if (value.name == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.name)
        }
        if (value.big5Name == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.big5Name)
        }
        if (value.gbName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.gbName)
        }
        if (value.market == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.market)
        }
        // updateDate is converted before binding, and a null conversion result binds NULL.
        val _tmp: Long? = __converters.fromDate(value.updateDate)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp)
        }
      }
    }
  }

  public override fun observeHistory(): LiveData<List<SearchHistory>> {
    // Keeps only the three listed markets and returns at most the 20 most recently updated rows;
    // the limit is bound as a parameter below.
    val _sql: String = "SELECT * FROM searchHistory WHERE market IN('HKEX','SSE','SZSE') ORDER BY updateDate DESC LIMIT ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, 20.toLong())
    // With inTransaction false the query runs outside a transaction; while observed, the LiveData
    // re-runs call on each change to searchHistory, reusing the same bound statement.
    return __db.invalidationTracker.createLiveData(arrayOf("searchHistory"), false, object :
        Callable<List<SearchHistory>?> {
      // The statement is shared by every re-query, so it is released only when this callable is
      // garbage-collected.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): ArrayList<SearchHistory> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once per query; a missing column throws
          // IllegalArgumentException before any row is read.
          val _cursorIndexOfPid: Int = getColumnIndexOrThrow(_cursor, "pid")
          val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfBig5Name: Int = getColumnIndexOrThrow(_cursor, "big5_name")
          val _cursorIndexOfGbName: Int = getColumnIndexOrThrow(_cursor, "gb_name")
          val _cursorIndexOfMarket: Int = getColumnIndexOrThrow(_cursor, "market")
          val _cursorIndexOfUpdateDate: Int = getColumnIndexOrThrow(_cursor, "updateDate")
          // Presized from the row count, so for 20 rows the list allocates 20 slots and never
          // grows while filling.
          val _result: ArrayList<SearchHistory> = ArrayList<SearchHistory>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SearchHistory
            val _tmpPid: String?
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid)
            }
            val _tmpCode: String?
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpBig5Name: String?
            if (_cursor.isNull(_cursorIndexOfBig5Name)) {
              _tmpBig5Name = null
            } else {
              _tmpBig5Name = _cursor.getString(_cursorIndexOfBig5Name)
            }
            val _tmpGbName: String?
            if (_cursor.isNull(_cursorIndexOfGbName)) {
              _tmpGbName = null
            } else {
              _tmpGbName = _cursor.getString(_cursorIndexOfGbName)
            }
            val _tmpMarket: String?
            if (_cursor.isNull(_cursorIndexOfMarket)) {
              _tmpMarket = null
            } else {
              _tmpMarket = _cursor.getString(_cursorIndexOfMarket)
            }
            val _tmpUpdateDate: Long?
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _tmpUpdateDate = null
            } else {
              _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate)
            }
            // The stored Long is turned back into a Date; a NULL column or a null conversion ends
            // the whole query with IllegalStateException.
            val _tmp_1: Date? = __converters.toDate(_tmpUpdateDate)
            if (_tmp_1 == null) {
              error("Expected non-null java.util.Date, but it was null.")
            }
            // Every text column must be non-null; a NULL in any of them throws
            // NullPointerException here and the whole list is lost, not just that row.
            _item = SearchHistory(_tmpPid!!,_tmpCode!!,_tmpName!!,_tmpBig5Name!!,_tmpGbName!!,_tmpMarket!!,_tmp_1)
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs even when a row fails to map, so the cursor is never left open.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Deletes the rows whose pid is in the list. It binds one placeholder per element, in list order.
   */
  public override fun deleteByPids(pids: List<String>) {
    // Rejects calls made from within a suspending Room transaction, since this method does
    // blocking work on the caller's thread.
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM searchHistory WHERE pid IN(")
    val _inputSize: Int = pids.size
    // The placeholder count follows the list size, so the SQL is built and compiled on every call;
    // for three pids the text becomes IN(?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: String in pids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // Only the execution is wrapped in the transaction; binding happens before it starts.
    __db.beginTransaction()
    try {
      // Pids that match no row are simply ignored and raise no error.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      // If the delete throws, endTransaction runs without the success mark and the change is
      // rolled back.
      __db.endTransaction()
    }
  }

  /**
   * Upserts one row in its own transaction, which is rolled back if the adapter throws.
   */
  public override fun insert(history: SearchHistory) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfSearchHistory.insert(history)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun observeByDateRange(start: Long, end: Long): Flow<List<SearchHistory>> {
    // Returns a row if its market is not PRELIST, or if its updateDate lies within start..end
    // inclusive. Results are newest first and capped at 20, so PRELIST rows appear only inside the
    // range. start and end must use the Long form the converter stores. Example with start 100 and
    // end 200: a PRELIST row at 150 is included and one at 250 is not, while an HKEX row at 250 is
    // included.
    val _sql: String = "SELECT * FROM searchHistory WHERE market NOT IN('PRELIST') OR (updateDate >= ? and updateDate <= ?) ORDER BY updateDate DESC LIMIT ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, start)
    _argIndex = 2
    _statement.bindLong(_argIndex, end)
    _argIndex = 3
    // Same cap of 20 as observeHistory.
    _statement.bindLong(_argIndex, 20.toLong())
    // The Flow emits a fresh list each time searchHistory changes, for as long as it is collected.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("searchHistory"), object : Callable<List<SearchHistory>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): ArrayList<SearchHistory> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPid: Int = getColumnIndexOrThrow(_cursor, "pid")
          val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfBig5Name: Int = getColumnIndexOrThrow(_cursor, "big5_name")
          val _cursorIndexOfGbName: Int = getColumnIndexOrThrow(_cursor, "gb_name")
          val _cursorIndexOfMarket: Int = getColumnIndexOrThrow(_cursor, "market")
          val _cursorIndexOfUpdateDate: Int = getColumnIndexOrThrow(_cursor, "updateDate")
          val _result: ArrayList<SearchHistory> = ArrayList<SearchHistory>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SearchHistory
            val _tmpPid: String?
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid)
            }
            val _tmpCode: String?
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpBig5Name: String?
            if (_cursor.isNull(_cursorIndexOfBig5Name)) {
              _tmpBig5Name = null
            } else {
              _tmpBig5Name = _cursor.getString(_cursorIndexOfBig5Name)
            }
            val _tmpGbName: String?
            if (_cursor.isNull(_cursorIndexOfGbName)) {
              _tmpGbName = null
            } else {
              _tmpGbName = _cursor.getString(_cursorIndexOfGbName)
            }
            val _tmpMarket: String?
            if (_cursor.isNull(_cursorIndexOfMarket)) {
              _tmpMarket = null
            } else {
              _tmpMarket = _cursor.getString(_cursorIndexOfMarket)
            }
            val _tmpUpdateDate: Long?
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _tmpUpdateDate = null
            } else {
              _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate)
            }
            val _tmp_1: Date? = __converters.toDate(_tmpUpdateDate)
            if (_tmp_1 == null) {
              error("Expected non-null java.util.Date, but it was null.")
            }
            // Same mapping as observeHistory, with the same exceptions for NULL text or date
            // columns.
            _item = SearchHistory(_tmpPid!!,_tmpCode!!,_tmpName!!,_tmpBig5Name!!,_tmpGbName!!,_tmpMarket!!,_tmp_1)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }
}
