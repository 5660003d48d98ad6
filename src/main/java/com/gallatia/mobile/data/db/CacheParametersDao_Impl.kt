/*
 * Implements CacheParametersDao against the Room database. insert binds five columns, writing the
 * list fields as JSON through the Gson of its own Converters. get reads the one row stored under
 * version 1.10.2 and parses the lists back, falling back to empty lists when the text cannot be
 * parsed. Every write runs inside a transaction, and get closes its cursor and releases its query
 * in finally, even when a column lookup throws.
 */
package com.gallatia.mobile.data.db

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.gallatia.mobile.data.model.db.CacheParameters
import com.gallatia.mobile.data.model.response.CCY
import com.gallatia.mobile.data.model.response.ProductSubType
import com.gallatia.mobile.data.model.response.RootedDetection
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CacheParametersDao_Impl(
  private val __db: RoomDatabase,
) : CacheParametersDao {
  /**
   * Built once in init and reused for every insert.
   */
  private val __insertionAdapterOfCacheParameters: EntityInsertionAdapter<CacheParameters>

  /**
   * A private Converters instance; only its gson is used, both to write and to read the list
   * columns.
   */
  private val __converters: Converters = Converters()

  /**
   * Shared prepared statement that each delete borrows with acquire and hands back with release.
   */
  private val __preparedStmtOfDeleteOldParameters: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfCacheParameters = object : EntityInsertionAdapter<CacheParameters>(__db) {
      // The column order here fixes the bind indexes 1 to 5 used in bind below.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `CacheParameters` (`version`,`dateMillis`,`CCYs`,`ProductSubTypes`,`JailbreakDetectionsAndroid`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: CacheParameters) {
        if (entity.version == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.version)
        }
        if (entity.dateMillis == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.dateMillis)
        }
        // cCYs and productSubTypes are non-null, so they are always bound as JSON text; an empty
        // list is stored as [].
        val _tmp: String = __converters.gson.toJson(entity.cCYs)
        statement.bindString(3, _tmp)
        val _tmp_1: String = __converters.gson.toJson(entity.productSubTypes)
        statement.bindString(4, _tmp_1)
        // rootedDetections may be null, and a null list is stored as SQL NULL rather than as JSON
        // text.
        val _tmp_2: String? = entity.rootedDetections?.let {
          __converters.gson.toJson(it)
        }
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_2)
        }
      }
    }
    this.__preparedStmtOfDeleteOldParameters = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM cacheParameters"
        return _query
      }
    }
  }

  public override fun insert(cacheParameters: CacheParameters) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      __insertionAdapterOfCacheParameters.insert(cacheParameters)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteOldParameters() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOldParameters.acquire()
    __db.beginTransaction()
    try {
      // Removes every row, whatever its version, inside one transaction.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // Released only after the transaction ends, so the statement can be reused by the next
      // delete.
      __preparedStmtOfDeleteOldParameters.release(_stmt)
    }
  }

  public override fun get(): CacheParameters? {
    val _sql: String = "SELECT * FROM cacheParameters WHERE version =? Limit 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Binding the fixed version means rows stored under any other version are never read, even
    // while they are still in the table.
    _statement.bindString(_argIndex, "1.10.2")
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Each lookup throws before any row is read if the table lacks that column.
      val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
      val _cursorIndexOfDateMillis: Int = getColumnIndexOrThrow(_cursor, "dateMillis")
      val _cursorIndexOfCCYs: Int = getColumnIndexOrThrow(_cursor, "CCYs")
      val _cursorIndexOfProductSubTypes: Int = getColumnIndexOrThrow(_cursor, "ProductSubTypes")
      val _cursorIndexOfJailbreakDetectionsAndroid: Int = getColumnIndexOrThrow(_cursor, "JailbreakDetectionsAndroid")
      val _result: CacheParameters?
      if (_cursor.moveToFirst()) {
        val _tmpVersion: String?
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
        }
        val _tmpDateMillis: Long?
        if (_cursor.isNull(_cursorIndexOfDateMillis)) {
          _tmpDateMillis = null
        } else {
          _tmpDateMillis = _cursor.getLong(_cursorIndexOfDateMillis)
        }
        var _tmpCCYs1: List<CCY>
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfCCYs)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCCYs)
        }
        val _tmpCCYs: Type = object : TypeToken<List<CCY>>() {
        }.type
        // A NULL column gives null text, Gson returns null for it, and !! then throws; the catch
        // turns that, and any malformed JSON, into an empty list.
        try {
          _tmpCCYs1 = __converters.gson.fromJson<List<CCY>?>(_tmp, _tmpCCYs)!!
        } catch (e: Exception) {
          _tmpCCYs1 = emptyList<CCY>()
        }
        var _tmpProductSubTypes1: List<ProductSubType>
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfProductSubTypes)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProductSubTypes)
        }
        val _tmpProductSubTypes: Type = object : TypeToken<List<ProductSubType>>() {
        }.type
        try {
          _tmpProductSubTypes1 = __converters.gson.fromJson<List<ProductSubType>?>(_tmp_1, _tmpProductSubTypes)!!
        } catch (e: Exception) {
          _tmpProductSubTypes1 = emptyList<ProductSubType>()
        }
        var _tmpJailbreakDetectionsAndroid: List<RootedDetection>?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfJailbreakDetectionsAndroid)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfJailbreakDetectionsAndroid)
        }
        // A NULL column stays null, while unparseable text becomes an empty list, so the two cases
        // stay apart; the JSON text null parses to null, since no !! follows.
        if (_tmp_2 != null) {
          val _tmpJailbreakDetectionsAndroid1: Type = object : TypeToken<List<RootedDetection>>() {
          }.type
          try {
            _tmpJailbreakDetectionsAndroid = __converters.gson.fromJson<List<RootedDetection>?>(_tmp_2, _tmpJailbreakDetectionsAndroid1)
          } catch (e: Exception) {
            _tmpJailbreakDetectionsAndroid = emptyList<RootedDetection>()
          }
        } else {
          _tmpJailbreakDetectionsAndroid = null
        }
        // version cannot be NULL here, because the WHERE clause only matches rows whose version
        // equals 1.10.2.
        _result = CacheParameters(_tmpVersion!!,_tmpDateMillis,_tmpCCYs1,_tmpProductSubTypes1,_tmpJailbreakDetectionsAndroid)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs on every path, including when no row matched and when parsing threw.
      _cursor.close()
      _statement.release()
    }
  }

}
