/*
 * Stores ProductDBDetail rows in Room and reads them back by productCode. On the write path,
 * insertAll wraps the insertion adapter in a transaction, and the adapter's bind() maps each
 * entity field onto one of 106 positional parameters, turning dates, lists and VCM details into
 * column values through the shared converters. One-shot reads (getProduct, getProducts) acquire a
 * pooled RoomSQLiteQuery, and readOnce runs it and releases it. Observed reads give the bound
 * query to the invalidation tracker's LiveData, which keeps it for as long as that LiveData lives.
 * acquireIn builds the IN (...) query shared by getProducts and observeProducts.
 */
package com.gallatia.mobile.data.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.gallatia.mobile.data.model.db.ProductDBDetail
import java.util.concurrent.Callable

/**
 * Room DAO for the ProductDBDetail table. Every read goes through ObserveProductCallable.readAll;
 * a LiveData query stays bound for the life of its LiveData and is released when its callable is
 * finalized.
 */
public class ProductDao_Impl(
  public val database: RoomDatabase,
) : ProductDao {
  /**
   * One instance serves both directions: bind() calls it to turn fields into column values, and
   * every read hands it to readAll. A change to any conversion therefore changes both how new rows
   * are stored and what readAll is given for rows already stored.
   */
  public val converters: Converters = Converters()

  /**
   * Room's EntityInsertionAdapter prepares the createQuery statement and reuses it for each entity
   * passed to insert, calling bind() once per entity before executing it.
   */
  private val __insertionAdapterOfProductDBDetail: EntityInsertionAdapter<ProductDBDetail> =
      object : EntityInsertionAdapter<ProductDBDetail>(database) {
    // OR REPLACE overwrites the row with the same pid instead of failing the insert. Columns are
    // bound by position, so the indexes in bind() must follow the column order here.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ProductDBDetail` (`pid`,`dataFromSource`,`dateDT`,`isRealTime`,`level`,`capitalization`,`exchangeCode`,`productCode`,`exchProductCode`,`isSuspend`,`en`,`zhCN`,`zhTW`,`ccy`,`currencyFinStmt`,`nbv`,`dps`,`dividendPerYear`,`peE`,`peRatio`,`change`,`changepct`,`high`,`high1m`,`high52w`,`lotSize`,`low`,`low1m`,`low52w`,`noOfTransaction`,`nominal`,`open`,`prevClose`,`turnover`,`VWAP`,`volume`,`askOrdq`,`askOrds`,`bidOrdq`,`bidOrds`,`askshare1`,`bidshare1`,`askorder1`,`bidorder1`,`ask`,`bid`,`askSpread`,`bidSpread`,`rsi9`,`rsi14`,`shortSell`,`shortSellDate`,`sma10`,`sma20`,`sma250`,`sma50`,`yield`,`yieldEPercent`,`yieldPercent`,`exercisePrice`,`perMoneyness`,`expiryDate`,`gearingratio`,`outstandingQuantity`,`outstandingQuantityPercent`,`perChgToCallPrc`,`premium`,`conversionRatio`,`availTradeDate`,`iv`,`delta`,`effectiveGearingRatio`,`upperStrikePrice`,`distanceToUpper`,`distanceToUpperPercent`,`distanceToLower`,`distanceToLowerPercent`,`strikeDistanceRate`,`inOutRange`,`lowerStrikePrice`,`range`,`nav`,`etfPremium`,`chgToCallPrc`,`callPrice`,`potentialReturn`,`lastTradeDateStr`,`posIndicator`,`casIndicator`,`vcmIndicator`,`onOffIndicator`,`vcmDetailList`,`posRefPrice`,`posRefPriceLowLimit`,`posRefPriceUpLimit`,`posBuyUpPrice`,`posSellLowPrice`,`posDirection`,`posBalanceQTY`,`posstatus`,`casRefPrice`,`iepRefPriceLowLimit`,`iepRefPriceUpLimit`,`casDirection`,`casBalanceQTY`,`casstatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Each nullable field binds SQL NULL when it is null and its typed value otherwise. Booleans
    // become 1 or 0, and Int fields are widened with toLong(). For example, isRealTime = true
    // binds 1 at index 4, and lotSize = 100 binds 100L at index 26.
    override fun bind(statement: SupportSQLiteStatement, entity: ProductDBDetail) {
      // pid, exchangeCode (7) and productCode (8) are bound with no null branch, so the entity
      // must supply non-null strings for them.
      statement.bindString(1, entity.pid)
      // dataFromSource and level are stored as INTEGER through toLong().
      statement.bindLong(2, entity.dataFromSource.toLong())
      // The converter may return null, and that case binds NULL at index 3, the same as a missing
      // date would.
      val _tmpDateDT: Long? = converters.fromDate(entity.dateDT)
      if (_tmpDateDT == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpDateDT)
      }
      // The Boolean is stored as 1 for true and 0 for false. isSuspend at index 10 follows the
      // same rule.
      statement.bindLong(4, if (entity.isRealTime) 1L else 0L)
      statement.bindLong(5, entity.level.toLong())
      // The null test lets Kotlin smart-cast entity.capitalization to Double in the else branch.
      // This compiles only while the property stays a stable val. A custom getter or a var would
      // need a local copy first, as done for the converted values.
      if (entity.capitalization == null) {
        statement.bindNull(6)
      } else {
        statement.bindDouble(6, entity.capitalization)
      }
      statement.bindString(7, entity.exchangeCode)
      statement.bindString(8, entity.productCode)
      if (entity.exchProductCode == null) {
        statement.bindNull(9)
      } else {
        statement.bindString(9, entity.exchProductCode)
      }
      statement.bindLong(10, if (entity.isSuspend) 1L else 0L)
      if (entity.en == null) {
        statement.bindNull(11)
      } else {
        statement.bindString(11, entity.en)
      }
      if (entity.zhCN == null) {
        statement.bindNull(12)
      } else {
        statement.bindString(12, entity.zhCN)
      }
      if (entity.zhTW == null) {
        statement.bindNull(13)
      } else {
        statement.bindString(13, entity.zhTW)
      }
      if (entity.ccy == null) {
        statement.bindNull(14)
      } else {
        statement.bindString(14, entity.ccy)
      }
      if (entity.currencyFinStmt == null) {
        statement.bindNull(15)
      } else {
        statement.bindString(15, entity.currencyFinStmt)
      }
      if (entity.nbv == null) {
        statement.bindNull(16)
      } else {
        statement.bindDouble(16, entity.nbv)
      }
      if (entity.dps == null) {
        statement.bindNull(17)
      } else {
        statement.bindDouble(17, entity.dps)
      }
      if (entity.dividendPerYear == null) {
        statement.bindNull(18)
      } else {
        statement.bindDouble(18, entity.dividendPerYear)
      }
      if (entity.peE == null) {
        statement.bindNull(19)
      } else {
        statement.bindDouble(19, entity.peE)
      }
      if (entity.peRatio == null) {
        statement.bindNull(20)
      } else {
        statement.bindDouble(20, entity.peRatio)
      }
      if (entity.change == null) {
        statement.bindNull(21)
      } else {
        statement.bindDouble(21, entity.change)
      }
      if (entity.changepct == null) {
        statement.bindNull(22)
      } else {
        statement.bindDouble(22, entity.changepct)
      }
      if (entity.high == null) {
        statement.bindNull(23)
      } else {
        statement.bindDouble(23, entity.high)
      }
      if (entity.high1m == null) {
        statement.bindNull(24)
      } else {
        statement.bindDouble(24, entity.high1m)
      }
      if (entity.high52w == null) {
        statement.bindNull(25)
      } else {
        statement.bindDouble(25, entity.high52w)
      }
      // lotSize is nullable Int, widened to Long for bindLong. noOfTransaction (30),
      // askorder1/bidorder1 (43–44), availTradeDate (69) and range (81) are handled the same way.
      if (entity.lotSize == null) {
        statement.bindNull(26)
      } else {
        statement.bindLong(26, entity.lotSize.toLong())
      }
      if (entity.low == null) {
        statement.bindNull(27)
      } else {
        statement.bindDouble(27, entity.low)
      }
      if (entity.low1m == null) {
        statement.bindNull(28)
      } else {
        statement.bindDouble(28, entity.low1m)
      }
      if (entity.low52w == null) {
        statement.bindNull(29)
      } else {
        statement.bindDouble(29, entity.low52w)
      }
      if (entity.noOfTransaction == null) {
        statement.bindNull(30)
      } else {
        statement.bindLong(30, entity.noOfTransaction.toLong())
      }
      if (entity.nominal == null) {
        statement.bindNull(31)
      } else {
        statement.bindDouble(31, entity.nominal)
      }
      if (entity.open == null) {
        statement.bindNull(32)
      } else {
        statement.bindDouble(32, entity.open)
      }
      if (entity.prevClose == null) {
        statement.bindNull(33)
      } else {
        statement.bindDouble(33, entity.prevClose)
      }
      // turnover here and volume at index 36 are bound as text, not as REAL like the price fields
      // around them.
      if (entity.turnover == null) {
        statement.bindNull(34)
      } else {
        statement.bindString(34, entity.turnover)
      }
      if (entity.VWAP == null) {
        statement.bindNull(35)
      } else {
        statement.bindDouble(35, entity.VWAP)
      }
      if (entity.volume == null) {
        statement.bindNull(36)
      } else {
        statement.bindString(36, entity.volume)
      }
      // The order-book lists are stored as the converters' string forms. askOrdq and bidOrdq go
      // through fromIntList, and askOrds and bidOrds through fromLongList. A null from the
      // converter binds NULL.
      val _tmpAskOrdq: String? = converters.fromIntList(entity.askOrdq)
      if (_tmpAskOrdq == null) {
        statement.bindNull(37)
      } else {
        statement.bindString(37, _tmpAskOrdq)
      }
      val _tmpAskOrds: String? = converters.fromLongList(entity.askOrds)
      if (_tmpAskOrds == null) {
        statement.bindNull(38)
      } else {
        statement.bindString(38, _tmpAskOrds)
      }
      val _tmpBidOrdq: String? = converters.fromIntList(entity.bidOrdq)
      if (_tmpBidOrdq == null) {
        statement.bindNull(39)
      } else {
        statement.bindString(39, _tmpBidOrdq)
      }
      val _tmpBidOrds: String? = converters.fromLongList(entity.bidOrds)
      if (_tmpBidOrds == null) {
        statement.bindNull(40)
      } else {
        statement.bindString(40, _tmpBidOrds)
      }
      // askshare1, bidshare1, shortSell (51) and outstandingQuantity (64) are bound with bindLong
      // and no toLong(), unlike the Int fields nearby.
      if (entity.askshare1 == null) {
        statement.bindNull(41)
      } else {
        statement.bindLong(41, entity.askshare1)
      }
      if (entity.bidshare1 == null) {
        statement.bindNull(42)
      } else {
        statement.bindLong(42, entity.bidshare1)
      }
      if (entity.askorder1 == null) {
        statement.bindNull(43)
      } else {
        statement.bindLong(43, entity.askorder1.toLong())
      }
      if (entity.bidorder1 == null) {
        statement.bindNull(44)
      } else {
        statement.bindLong(44, entity.bidorder1.toLong())
      }
      if (entity.ask == null) {
        statement.bindNull(45)
      } else {
        statement.bindDouble(45, entity.ask)
      }
      if (entity.bid == null) {
        statement.bindNull(46)
      } else {
        statement.bindDouble(46, entity.bid)
      }
      if (entity.askSpread == null) {
        statement.bindNull(47)
      } else {
        statement.bindDouble(47, entity.askSpread)
      }
      if (entity.bidSpread == null) {
        statement.bindNull(48)
      } else {
        statement.bindDouble(48, entity.bidSpread)
      }
      if (entity.rsi9 == null) {
        statement.bindNull(49)
      } else {
        statement.bindDouble(49, entity.rsi9)
      }
      if (entity.rsi14 == null) {
        statement.bindNull(50)
      } else {
        statement.bindDouble(50, entity.rsi14)
      }
      if (entity.shortSell == null) {
        statement.bindNull(51)
      } else {
        statement.bindLong(51, entity.shortSell)
      }
      if (entity.shortSellDate == null) {
        statement.bindNull(52)
      } else {
        statement.bindString(52, entity.shortSellDate)
      }
      if (entity.sma10 == null) {
        statement.bindNull(53)
      } else {
        statement.bindDouble(53, entity.sma10)
      }
      if (entity.sma20 == null) {
        statement.bindNull(54)
      } else {
        statement.bindDouble(54, entity.sma20)
      }
      if (entity.sma250 == null) {
        statement.bindNull(55)
      } else {
        statement.bindDouble(55, entity.sma250)
      }
      if (entity.sma50 == null) {
        statement.bindNull(56)
      } else {
        statement.bindDouble(56, entity.sma50)
      }
      if (entity.yield == null) {
        statement.bindNull(57)
      } else {
        statement.bindDouble(57, entity.yield)
      }
      if (entity.yieldEPercent == null) {
        statement.bindNull(58)
      } else {
        statement.bindDouble(58, entity.yieldEPercent)
      }
      if (entity.yieldPercent == null) {
        statement.bindNull(59)
      } else {
        statement.bindDouble(59, entity.yieldPercent)
      }
      if (entity.exercisePrice == null) {
        statement.bindNull(60)
      } else {
        statement.bindDouble(60, entity.exercisePrice)
      }
      if (entity.perMoneyness == null) {
        statement.bindNull(61)
      } else {
        statement.bindDouble(61, entity.perMoneyness)
      }
      if (entity.expiryDate == null) {
        statement.bindNull(62)
      } else {
        statement.bindString(62, entity.expiryDate)
      }
      if (entity.gearingratio == null) {
        statement.bindNull(63)
      } else {
        statement.bindDouble(63, entity.gearingratio)
      }
      if (entity.outstandingQuantity == null) {
        statement.bindNull(64)
      } else {
        statement.bindLong(64, entity.outstandingQuantity)
      }
      if (entity.outstandingQuantityPercent == null) {
        statement.bindNull(65)
      } else {
        statement.bindDouble(65, entity.outstandingQuantityPercent)
      }
      if (entity.perChgToCallPrc == null) {
        statement.bindNull(66)
      } else {
        statement.bindDouble(66, entity.perChgToCallPrc)
      }
      if (entity.premium == null) {
        statement.bindNull(67)
      } else {
        statement.bindDouble(67, entity.premium)
      }
      if (entity.conversionRatio == null) {
        statement.bindNull(68)
      } else {
        statement.bindDouble(68, entity.conversionRatio)
      }
      if (entity.availTradeDate == null) {
        statement.bindNull(69)
      } else {
        statement.bindLong(69, entity.availTradeDate.toLong())
      }
      if (entity.iv == null) {
        statement.bindNull(70)
      } else {
        statement.bindDouble(70, entity.iv)
      }
      if (entity.delta == null) {
        statement.bindNull(71)
      } else {
        statement.bindDouble(71, entity.delta)
      }
      if (entity.effectiveGearingRatio == null) {
        statement.bindNull(72)
      } else {
        statement.bindDouble(72, entity.effectiveGearingRatio)
      }
      if (entity.upperStrikePrice == null) {
        statement.bindNull(73)
      } else {
        statement.bindDouble(73, entity.upperStrikePrice)
      }
      if (entity.distanceToUpper == null) {
        statement.bindNull(74)
      } else {
        statement.bindDouble(74, entity.distanceToUpper)
      }
      if (entity.distanceToUpperPercent == null) {
        statement.bindNull(75)
      } else {
        statement.bindDouble(75, entity.distanceToUpperPercent)
      }
      if (entity.distanceToLower == null) {
        statement.bindNull(76)
      } else {
        statement.bindDouble(76, entity.distanceToLower)
      }
      if (entity.distanceToLowerPercent == null) {
        statement.bindNull(77)
      } else {
        statement.bindDouble(77, entity.distanceToLowerPercent)
      }
      if (entity.strikeDistanceRate == null) {
        statement.bindNull(78)
      } else {
        statement.bindDouble(78, entity.strikeDistanceRate)
      }
      if (entity.inOutRange == null) {
        statement.bindNull(79)
      } else {
        statement.bindString(79, entity.inOutRange)
      }
      if (entity.lowerStrikePrice == null) {
        statement.bindNull(80)
      } else {
        statement.bindDouble(80, entity.lowerStrikePrice)
      }
      if (entity.range == null) {
        statement.bindNull(81)
      } else {
        statement.bindLong(81, entity.range.toLong())
      }
      // nav is bound as text, while etfPremium at index 83 is a REAL.
      if (entity.nav == null) {
        statement.bindNull(82)
      } else {
        statement.bindString(82, entity.nav)
      }
      if (entity.etfPremium == null) {
        statement.bindNull(83)
      } else {
        statement.bindDouble(83, entity.etfPremium)
      }
      if (entity.chgToCallPrc == null) {
        statement.bindNull(84)
      } else {
        statement.bindDouble(84, entity.chgToCallPrc)
      }
      if (entity.callPrice == null) {
        statement.bindNull(85)
      } else {
        statement.bindDouble(85, entity.callPrice)
      }
      if (entity.potentialReturn == null) {
        statement.bindNull(86)
      } else {
        statement.bindDouble(86, entity.potentialReturn)
      }
      if (entity.lastTradeDateStr == null) {
        statement.bindNull(87)
      } else {
        statement.bindString(87, entity.lastTradeDateStr)
      }
      if (entity.posIndicator == null) {
        statement.bindNull(88)
      } else {
        statement.bindString(88, entity.posIndicator)
      }
      if (entity.casIndicator == null) {
        statement.bindNull(89)
      } else {
        statement.bindString(89, entity.casIndicator)
      }
      if (entity.vcmIndicator == null) {
        statement.bindNull(90)
      } else {
        statement.bindString(90, entity.vcmIndicator)
      }
      if (entity.onOffIndicator == null) {
        statement.bindNull(91)
      } else {
        statement.bindString(91, entity.onOffIndicator)
      }
      // The VCM detail list is stored as the string that fromVCMDetailList returns, or NULL when
      // that is null.
      val _tmpVcmDetailList: String? = converters.fromVCMDetailList(entity.vcmDetailList)
      if (_tmpVcmDetailList == null) {
        statement.bindNull(92)
      } else {
        statement.bindString(92, _tmpVcmDetailList)
      }
      // Indices 93 to 106, the pos* and cas* reference prices, limits, directions, quantities and
      // statuses, are all bound as text.
      if (entity.posRefPrice == null) {
        statement.bindNull(93)
      } else {
        statement.bindString(93, entity.posRefPrice)
      }
      if (entity.posRefPriceLowLimit == null) {
        statement.bindNull(94)
      } else {
        statement.bindString(94, entity.posRefPriceLowLimit)
      }
      if (entity.posRefPriceUpLimit == null) {
        statement.bindNull(95)
      } else {
        statement.bindString(95, entity.posRefPriceUpLimit)
      }
      if (entity.posBuyUpPrice == null) {
        statement.bindNull(96)
      } else {
        statement.bindString(96, entity.posBuyUpPrice)
      }
      if (entity.posSellLowPrice == null) {
        statement.bindNull(97)
      } else {
        statement.bindString(97, entity.posSellLowPrice)
      }
      if (entity.posDirection == null) {
        statement.bindNull(98)
      } else {
        statement.bindString(98, entity.posDirection)
      }
      if (entity.posBalanceQTY == null) {
        statement.bindNull(99)
      } else {
        statement.bindString(99, entity.posBalanceQTY)
      }
      if (entity.posstatus == null) {
        statement.bindNull(100)
      } else {
        statement.bindString(100, entity.posstatus)
      }
      if (entity.casRefPrice == null) {
        statement.bindNull(101)
      } else {
        statement.bindString(101, entity.casRefPrice)
      }
      if (entity.iepRefPriceLowLimit == null) {
        statement.bindNull(102)
      } else {
        statement.bindString(102, entity.iepRefPriceLowLimit)
      }
      if (entity.iepRefPriceUpLimit == null) {
        statement.bindNull(103)
      } else {
        statement.bindString(103, entity.iepRefPriceUpLimit)
      }
      if (entity.casDirection == null) {
        statement.bindNull(104)
      } else {
        statement.bindString(104, entity.casDirection)
      }
      if (entity.casBalanceQTY == null) {
        statement.bindNull(105)
      } else {
        statement.bindString(105, entity.casBalanceQTY)
      }
      if (entity.casstatus == null) {
        statement.bindNull(106)
      } else {
        statement.bindString(106, entity.casstatus)
      }
    }
  }

  /**
   * The pooled query is acquired with one argument and released by readOnce. Without an ORDER BY,
   * when several rows share a productCode, the one returned is whichever the cursor yields first.
   * When no row matches, the result is null.
   */
  public override fun getProduct(code: String): ProductDBDetail? {
    val _sql: String = "SELECT * FROM ProductDBDetail WHERE productCode = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, code)
    return readOnce(_statement).firstOrNull()
  }

  /**
   * A code not in the table adds nothing, and a duplicated code still matches each row only once
   * under IN semantics. The order of the result follows the cursor, not the order of codes.
   */
  public override fun getProducts(codes: List<String>): ArrayList<ProductDBDetail> =
      readOnce(acquireIn("SELECT * FROM ProductDBDetail WHERE productCode IN (", codes))

  /**
   * Routing through insertAll gives a single insert the same transaction and REPLACE handling as a
   * batch.
   */
  public override fun insert(product: ProductDBDetail) {
    insertAll(listOf(product))
  }

  /**
   * Runs the adapter's INSERT OR REPLACE inside its own transaction, which is committed only if
   * every insert succeeds: either all products are written or none is.
   */
  public override fun insertAll(products: List<ProductDBDetail>) {
    // This is Room's check that a blocking call is not made inside a suspending (coroutine)
    // transaction. It runs before the transaction begins.
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    // endTransaction in finally rolls back whenever insert throws, because
    // setTransactionSuccessful is then never reached.
    try {
      __insertionAdapterOfProductDBDetail.insert(products)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * The values are bound once, here. Changing the painKeys list after this call does not change
   * what the LiveData queries. An empty list produces a LiveData of an empty list, because the
   * query matches nothing.
   */
  public override fun observeProducts(painKeys: List<String>): LiveData<List<ProductDBDetail>> {
    val _statement: RoomSQLiteQuery = acquireIn("SELECT * FROM ProductDBDetail where productCode in (", painKeys)
    // The LiveData runs call() again whenever ProductDBDetail changes, so _statement is reused and
    // is released only in finalize().
    return database.invalidationTracker.createLiveData(arrayOf("ProductDBDetail"), false, object :
        Callable<List<ProductDBDetail>?> {
      // This runs only when the garbage collector reclaims the callable, after the LiveData and
      // tracker drop it. Until then the query stays out of Room's pool.
      protected fun finalize() {
        _statement.release()
      }

      // createLiveData calls this on Room's background query executor for the first active
      // observer and again after each invalidation of ProductDBDetail.
      public override fun call(): List<ProductDBDetail> {
        // The arguments are maybeCopy = false and no cancellation signal, so the cursor reads the
        // live table directly.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          // Only the cursor is closed after each run. Releasing _statement here would break the
          // next call().
          return ObserveProductCallable.readAll(_cursor, converters)
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Ownership of _statement passes to ObserveProductCallable, and this method does not release it.
   */
  public override fun observeProduct(code: String): LiveData<ProductDBDetail?> {
    val _sql: String = "SELECT * FROM ProductDBDetail WHERE productCode = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, code)
    return database.invalidationTracker.createLiveData(arrayOf("ProductDBDetail"), false,
        ObserveProductCallable(this, _statement))
  }

  /**
   * Runs the bound query once, reads every row and releases the query.
   */
  private fun readOnce(_statement: RoomSQLiteQuery): ArrayList<ProductDBDetail> {
    // The same check as in insertAll makes this blocking read fail fast inside a suspending
    // transaction.
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _statement, false, null)
    // The cursor is closed before the query is released. After release the query is back in Room's
    // pool, and the caller must not use it again.
    try {
      return ObserveProductCallable.readAll(_cursor, converters)
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Acquires sqlStart followed by one placeholder per value and ")", with the values bound in
   * list order. An empty list gives "IN ()", which matches nothing.
   */
  private fun acquireIn(sqlStart: String, values: List<String>): RoomSQLiteQuery {
    // Worked example: sqlStart "...productCode IN (" with values ["A","B"] gives "...productCode
    // IN (?,?)", acquired with 2 arguments, and binds A at 1 and B at 2. A list longer than
    // SQLite's host-parameter limit fails when the statement is prepared.
    val _stringBuilder: StringBuilder = StringBuilder(sqlStart)
    appendPlaceholders(_stringBuilder, values.size)
    _stringBuilder.append(")")
    val _statement: RoomSQLiteQuery = acquire(_stringBuilder.toString(), values.size)
    // SQLite bind indexes are 1-based, so the first value goes to index 1.
    var _argIndex: Int = 1
    for (_item: String in values) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    return _statement
  }
}
