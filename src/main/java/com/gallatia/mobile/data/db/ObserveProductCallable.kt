/*
 * Turns rows of a Room query on the product table into ProductDBDetail objects. When call() is
 * invoked it runs the query against the DAO's database and passes the open cursor to readAll.
 * readAll resolves each column's index once, then builds one entity per row. Nullable columns go
 * through an isNull check. dateDT and the list columns go through the shared Converters. call()
 * keeps only the first mapped row, and the cursor is closed before it returns or throws. The DAO,
 * its converters and the query are held for the object's whole life, so call() can be repeated,
 * but no two calls share a cursor.
 */
package com.gallatia.mobile.data.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.gallatia.mobile.data.model.db.ProductDBDetail
import java.util.Date
import java.util.concurrent.Callable

/**
 * Reads the first product row selected by query into a ProductDBDetail, or returns null when
 * there is none. Each call() opens and closes its own cursor, so one instance can be run again and
 * again, while the query itself is released only in finalize.
 */
class ObserveProductCallable(val dao: ProductDao_Impl, val query: RoomSQLiteQuery  ) : Callable<ProductDBDetail?> {


  /**
   * readAll reads the whole cursor into a list, and the result is element zero of that list. An
   * empty result set gives an empty list, and firstOrNull turns that into null instead of
   * throwing. Every row is converted before the first is picked, so a query matching several rows
   * maps all of them. A bad later row, such as a NULL pid in row 3, still makes this call throw.
   */
  override fun call(): ProductDBDetail? {
    // The query runs on the database held by the DAO passed to the constructor, so it sees
    // whatever that database holds when call() runs. The trailing false and null arguments leave
    // the cursor uncopied and supply no cancellation signal, so nothing here can cancel the read
    // once it starts.
    val _cursor: Cursor = androidx.room.util.query(dao.database, query, false, null)
    try {
      // Returning inside try still runs the finally block. The cursor is therefore closed on the
      // empty path, on the normal path, and when reading throws.
      return readAll(_cursor, dao.converters).firstOrNull()
    } finally {
      // Closing the cursor after every call() frees the cursor, but the RoomSQLiteQuery is left
      // alone, so the same query can be run again by the next call().
      _cursor.close()
    }
  }

  /**
   * The query is held for as long as this object is reachable. It is handed back only when the
   * garbage collector finalizes the object. Its release timing therefore follows collection, not
   * the number of call() runs.
   */
  protected fun finalize() {
    // release() returns the RoomSQLiteQuery to Room's shared pool, so nothing may use it
    // afterwards. Because this runs during finalization, no code can still reach this callable by
    // then.
    query.release()
  }

  /**
   * readAll sits in the companion, so callers can map a cursor without building a callable or
   * owning a query. Those callers pass the cursor and the Converters themselves, so they must also
   * position and close the cursor.
   */
  companion object {
    /**
     * Reads every row of the cursor, from its current position on, into a ProductDBDetail. The
     * product DAO's reads share it.
     */
    fun readAll(_cursor: Cursor, converters: Converters): ArrayList<ProductDBDetail> {
      // All indexes are found once, before the first row, not once per row. getColumnIndexOrThrow
      // throws when a name is missing from the result. A query whose projection leaves out even
      // one of these columns, for example casstatus, fails here before any row is mapped. It fails
      // even though call() only needs the first row.
      val _cursorIndexOfPid = getColumnIndexOrThrow(_cursor, "pid")
      val _cursorIndexOfDataFromSource =
          getColumnIndexOrThrow(_cursor, "dataFromSource")
      val _cursorIndexOfDateDT = getColumnIndexOrThrow(_cursor, "dateDT")
      val _cursorIndexOfIsRealTime = getColumnIndexOrThrow(_cursor, "isRealTime")
      val _cursorIndexOfLevel = getColumnIndexOrThrow(_cursor, "level")
      val _cursorIndexOfCapitalization =
          getColumnIndexOrThrow(_cursor, "capitalization")
      val _cursorIndexOfExchangeCode = getColumnIndexOrThrow(_cursor, "exchangeCode")
      val _cursorIndexOfProductCode = getColumnIndexOrThrow(_cursor, "productCode")
      val _cursorIndexOfExchProductCode =
          getColumnIndexOrThrow(_cursor, "exchProductCode")
      val _cursorIndexOfIsSuspend = getColumnIndexOrThrow(_cursor, "isSuspend")
      val _cursorIndexOfEn = getColumnIndexOrThrow(_cursor, "en")
      val _cursorIndexOfZhCN = getColumnIndexOrThrow(_cursor, "zhCN")
      val _cursorIndexOfZhTW = getColumnIndexOrThrow(_cursor, "zhTW")
      val _cursorIndexOfCcy = getColumnIndexOrThrow(_cursor, "ccy")
      val _cursorIndexOfCurrencyFinStmt =
          getColumnIndexOrThrow(_cursor, "currencyFinStmt")
      val _cursorIndexOfNbv = getColumnIndexOrThrow(_cursor, "nbv")
      val _cursorIndexOfDps = getColumnIndexOrThrow(_cursor, "dps")
      val _cursorIndexOfDividendPerYear =
          getColumnIndexOrThrow(_cursor, "dividendPerYear")
      val _cursorIndexOfPeE = getColumnIndexOrThrow(_cursor, "peE")
      val _cursorIndexOfPeRatio = getColumnIndexOrThrow(_cursor, "peRatio")
      val _cursorIndexOfChange = getColumnIndexOrThrow(_cursor, "change")
      val _cursorIndexOfChangepct = getColumnIndexOrThrow(_cursor, "changepct")
      val _cursorIndexOfHigh = getColumnIndexOrThrow(_cursor, "high")
      val _cursorIndexOfHigh1m = getColumnIndexOrThrow(_cursor, "high1m")
      val _cursorIndexOfHigh52w = getColumnIndexOrThrow(_cursor, "high52w")
      val _cursorIndexOfLotSize = getColumnIndexOrThrow(_cursor, "lotSize")
      val _cursorIndexOfLow = getColumnIndexOrThrow(_cursor, "low")
      val _cursorIndexOfLow1m = getColumnIndexOrThrow(_cursor, "low1m")
      val _cursorIndexOfLow52w = getColumnIndexOrThrow(_cursor, "low52w")
      val _cursorIndexOfNoOfTransaction =
          getColumnIndexOrThrow(_cursor, "noOfTransaction")
      val _cursorIndexOfNominal = getColumnIndexOrThrow(_cursor, "nominal")
      val _cursorIndexOfOpen = getColumnIndexOrThrow(_cursor, "open")
      val _cursorIndexOfPrevClose = getColumnIndexOrThrow(_cursor, "prevClose")
      val _cursorIndexOfTurnover = getColumnIndexOrThrow(_cursor, "turnover")
      val _cursorIndexOfVWAP = getColumnIndexOrThrow(_cursor, "VWAP")
      val _cursorIndexOfVolume = getColumnIndexOrThrow(_cursor, "volume")
      val _cursorIndexOfAskOrdq = getColumnIndexOrThrow(_cursor, "askOrdq")
      val _cursorIndexOfAskOrds = getColumnIndexOrThrow(_cursor, "askOrds")
      val _cursorIndexOfBidOrdq = getColumnIndexOrThrow(_cursor, "bidOrdq")
      val _cursorIndexOfBidOrds = getColumnIndexOrThrow(_cursor, "bidOrds")
      val _cursorIndexOfAskshare1 = getColumnIndexOrThrow(_cursor, "askshare1")
      val _cursorIndexOfBidshare1 = getColumnIndexOrThrow(_cursor, "bidshare1")
      val _cursorIndexOfAskorder1 = getColumnIndexOrThrow(_cursor, "askorder1")
      val _cursorIndexOfBidorder1 = getColumnIndexOrThrow(_cursor, "bidorder1")
      val _cursorIndexOfAsk = getColumnIndexOrThrow(_cursor, "ask")
      val _cursorIndexOfBid = getColumnIndexOrThrow(_cursor, "bid")
      val _cursorIndexOfAskSpread = getColumnIndexOrThrow(_cursor, "askSpread")
      val _cursorIndexOfBidSpread = getColumnIndexOrThrow(_cursor, "bidSpread")
      val _cursorIndexOfRsi9 = getColumnIndexOrThrow(_cursor, "rsi9")
      val _cursorIndexOfRsi14 = getColumnIndexOrThrow(_cursor, "rsi14")
      val _cursorIndexOfShortSell = getColumnIndexOrThrow(_cursor, "shortSell")
      val _cursorIndexOfShortSellDate = getColumnIndexOrThrow(_cursor, "shortSellDate")
      val _cursorIndexOfSma10 = getColumnIndexOrThrow(_cursor, "sma10")
      val _cursorIndexOfSma20 = getColumnIndexOrThrow(_cursor, "sma20")
      val _cursorIndexOfSma250 = getColumnIndexOrThrow(_cursor, "sma250")
      val _cursorIndexOfSma50 = getColumnIndexOrThrow(_cursor, "sma50")
      val _cursorIndexOfYield = getColumnIndexOrThrow(_cursor, "yield")
      val _cursorIndexOfYieldEPercent =
          getColumnIndexOrThrow(_cursor, "yieldEPercent")
      val _cursorIndexOfYieldPercent = getColumnIndexOrThrow(_cursor, "yieldPercent")
      val _cursorIndexOfExercisePrice =
          getColumnIndexOrThrow(_cursor, "exercisePrice")
      val _cursorIndexOfPerMoneyness = getColumnIndexOrThrow(_cursor, "perMoneyness")
      val _cursorIndexOfExpiryDate = getColumnIndexOrThrow(_cursor, "expiryDate")
      val _cursorIndexOfGearingratio = getColumnIndexOrThrow(_cursor, "gearingratio")
      val _cursorIndexOfOutstandingQuantity =
          getColumnIndexOrThrow(_cursor, "outstandingQuantity")
      val _cursorIndexOfOutstandingQuantityPercent =
          getColumnIndexOrThrow(_cursor, "outstandingQuantityPercent")
      val _cursorIndexOfPerChgToCallPrc =
          getColumnIndexOrThrow(_cursor, "perChgToCallPrc")
      val _cursorIndexOfPremium = getColumnIndexOrThrow(_cursor, "premium")
      val _cursorIndexOfConversionRatio =
          getColumnIndexOrThrow(_cursor, "conversionRatio")
      val _cursorIndexOfAvailTradeDate =
          getColumnIndexOrThrow(_cursor, "availTradeDate")
      val _cursorIndexOfIv = getColumnIndexOrThrow(_cursor, "iv")
      val _cursorIndexOfDelta = getColumnIndexOrThrow(_cursor, "delta")
      val _cursorIndexOfEffectiveGearingRatio =
          getColumnIndexOrThrow(_cursor, "effectiveGearingRatio")
      val _cursorIndexOfUpperStrikePrice =
          getColumnIndexOrThrow(_cursor, "upperStrikePrice")
      val _cursorIndexOfDistanceToUpper =
          getColumnIndexOrThrow(_cursor, "distanceToUpper")
      val _cursorIndexOfDistanceToUpperPercent =
          getColumnIndexOrThrow(_cursor, "distanceToUpperPercent")
      val _cursorIndexOfDistanceToLower =
          getColumnIndexOrThrow(_cursor, "distanceToLower")
      val _cursorIndexOfDistanceToLowerPercent =
          getColumnIndexOrThrow(_cursor, "distanceToLowerPercent")
      val _cursorIndexOfStrikeDistanceRate =
          getColumnIndexOrThrow(_cursor, "strikeDistanceRate")
      val _cursorIndexOfInOutRange = getColumnIndexOrThrow(_cursor, "inOutRange")
      val _cursorIndexOfLowerStrikePrice =
          getColumnIndexOrThrow(_cursor, "lowerStrikePrice")
      val _cursorIndexOfRange = getColumnIndexOrThrow(_cursor, "range")
      val _cursorIndexOfNav = getColumnIndexOrThrow(_cursor, "nav")
      val _cursorIndexOfEtfPremium = getColumnIndexOrThrow(_cursor, "etfPremium")
      val _cursorIndexOfChgToCallPrc = getColumnIndexOrThrow(_cursor, "chgToCallPrc")
      val _cursorIndexOfCallPrice = getColumnIndexOrThrow(_cursor, "callPrice")
      val _cursorIndexOfPotentialReturn =
          getColumnIndexOrThrow(_cursor, "potentialReturn")
      val _cursorIndexOfLastTradeDateStr =
          getColumnIndexOrThrow(_cursor, "lastTradeDateStr")
      val _cursorIndexOfPosIndicator = getColumnIndexOrThrow(_cursor, "posIndicator")
      val _cursorIndexOfCasIndicator = getColumnIndexOrThrow(_cursor, "casIndicator")
      val _cursorIndexOfVcmIndicator = getColumnIndexOrThrow(_cursor, "vcmIndicator")
      val _cursorIndexOfOnOffIndicator =
          getColumnIndexOrThrow(_cursor, "onOffIndicator")
      val _cursorIndexOfVcmDetailList = getColumnIndexOrThrow(_cursor, "vcmDetailList")
      val _cursorIndexOfPosRefPrice = getColumnIndexOrThrow(_cursor, "posRefPrice")
      val _cursorIndexOfPosRefPriceLowLimit =
          getColumnIndexOrThrow(_cursor, "posRefPriceLowLimit")
      val _cursorIndexOfPosRefPriceUpLimit =
          getColumnIndexOrThrow(_cursor, "posRefPriceUpLimit")
      val _cursorIndexOfPosBuyUpPrice = getColumnIndexOrThrow(_cursor, "posBuyUpPrice")
      val _cursorIndexOfPosSellLowPrice =
          getColumnIndexOrThrow(_cursor, "posSellLowPrice")
      val _cursorIndexOfPosDirection = getColumnIndexOrThrow(_cursor, "posDirection")
      val _cursorIndexOfPosBalanceQTY = getColumnIndexOrThrow(_cursor, "posBalanceQTY")
      val _cursorIndexOfPosstatus = getColumnIndexOrThrow(_cursor, "posstatus")
      val _cursorIndexOfCasRefPrice = getColumnIndexOrThrow(_cursor, "casRefPrice")
      val _cursorIndexOfIepRefPriceLowLimit =
          getColumnIndexOrThrow(_cursor, "iepRefPriceLowLimit")
      val _cursorIndexOfIepRefPriceUpLimit =
          getColumnIndexOrThrow(_cursor, "iepRefPriceUpLimit")
      val _cursorIndexOfCasDirection = getColumnIndexOrThrow(_cursor, "casDirection")
      val _cursorIndexOfCasBalanceQTY = getColumnIndexOrThrow(_cursor, "casBalanceQTY")
      // casstatus is the last index resolved. From here on every name has a known index, so the
      // loop below never looks a column up by name.
      val _cursorIndexOfCasstatus = getColumnIndexOrThrow(_cursor, "casstatus")
      // The capacity is the cursor's total row count, so the list does not grow while rows are
      // added. With 0 rows the list starts empty and the loop body never runs. If the cursor had
      // already been moved past some rows, the capacity still counts them, and the list just ends
      // up smaller than what was reserved.
      val _result = ArrayList<ProductDBDetail>(_cursor.count)
      // moveToNext starts from wherever the cursor stands. A fresh cursor sits before row 0, so
      // the first call lands on row 0, and the loop stops when moving past the last row returns
      // false. Each pass adds exactly one ProductDBDetail, so the list holds one entry per
      // remaining row, in cursor order.
      while (_cursor.moveToNext()) {
        // pid is read as a nullable String like the other text columns, but the constructor call
        // below forces it non-null with !!. A NULL pid therefore passes this point quietly. It
        // throws a NullPointerException only at the add(), after every other column of that row
        // has been read.
        val _tmpPid: String?
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid)
        }
        val _tmpDataFromSource: Int
        // dataFromSource has no isNull check because the entity field is a plain Int. The value
        // comes straight from getInt, whatever the column holds.
        _tmpDataFromSource = _cursor.getInt(_cursorIndexOfDataFromSource)
        // dateDT is first taken as a Long? rather than as a date, because only the converter
        // builds the Date. A NULL column stays null here, so the converter receives it as null.
        val _tmp: Long?
        if (_cursor.isNull(_cursorIndexOfDateDT)) {
          _tmp = null
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateDT)
        }
        val _tmpDateDT: Date
        // Every column conversion in this method goes through the converters passed in.
        val __converters = converters
        // toDate receives the nullable Long unchanged. Its return value decides whether the row
        // survives, since the check below rejects a null Date.
        val _tmpDate: Date? = __converters.toDate(_tmp)
        if (_tmpDate == null) {
          // A NULL dateDT, or any value the converter maps to null, makes the whole read throw
          // instead of returning null, because the entity field is a non-null Date.
          throw IllegalStateException("Expected non-null java.util.Date, but it was null.")
        } else {
          // Only after this branch is _tmpDateDT a non-null Date. That is what lets it go into the
          // entity without !!.
          _tmpDateDT = _tmpDate
        }
        val _tmpIsRealTime: Boolean
        val _tmp_1: Int
        // Booleans are stored as integers: any nonzero value reads as true. So 1 and 2 both give
        // true, and only 0 gives false. There is no isNull guard, so a NULL here takes whatever
        // getInt returns for it.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRealTime)
        _tmpIsRealTime = _tmp_1 != 0
        val _tmpLevel: Int
        // level is another non-null Int, read without a null guard, in the same way as
        // dataFromSource.
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel)
        // Each nullable numeric column from here on has the same shape: isNull first, then the
        // typed getter, so SQL NULL becomes Kotlin null. getDouble cannot return null, so without
        // the check an absent capitalization could not be told apart from a stored number.
        val _tmpCapitalization: Double?
        if (_cursor.isNull(_cursorIndexOfCapitalization)) {
          _tmpCapitalization = null
        } else {
          _tmpCapitalization = _cursor.getDouble(_cursorIndexOfCapitalization)
        }
        // exchangeCode and productCode are read as nullable here, yet the constructor call forces
        // both with !!. Like pid, they must be non-NULL in every row, or the add() throws.
        val _tmpExchangeCode: String?
        if (_cursor.isNull(_cursorIndexOfExchangeCode)) {
          _tmpExchangeCode = null
        } else {
          _tmpExchangeCode = _cursor.getString(_cursorIndexOfExchangeCode)
        }
        val _tmpProductCode: String?
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode)
        }
        // exchProductCode, unlike the two codes above it, stays nullable all the way into the
        // entity.
        val _tmpExchProductCode: String?
        if (_cursor.isNull(_cursorIndexOfExchProductCode)) {
          _tmpExchProductCode = null
        } else {
          _tmpExchProductCode = _cursor.getString(_cursorIndexOfExchProductCode)
        }
        val _tmpIsSuspend: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSuspend)
        // isSuspend uses the same integer-to-Boolean rule as isRealTime: 0 gives false, anything
        // else gives true.
        _tmpIsSuspend = _tmp_2 != 0
        // The name columns en, zhCN and zhTW are read independently, so any of them may be NULL
        // without affecting the others.
        val _tmpEn: String?
        if (_cursor.isNull(_cursorIndexOfEn)) {
          _tmpEn = null
        } else {
          _tmpEn = _cursor.getString(_cursorIndexOfEn)
        }
        val _tmpZhCN: String?
        if (_cursor.isNull(_cursorIndexOfZhCN)) {
          _tmpZhCN = null
        } else {
          _tmpZhCN = _cursor.getString(_cursorIndexOfZhCN)
        }
        val _tmpZhTW: String?
        if (_cursor.isNull(_cursorIndexOfZhTW)) {
          _tmpZhTW = null
        } else {
          _tmpZhTW = _cursor.getString(_cursorIndexOfZhTW)
        }
        val _tmpCcy: String?
        if (_cursor.isNull(_cursorIndexOfCcy)) {
          _tmpCcy = null
        } else {
          _tmpCcy = _cursor.getString(_cursorIndexOfCcy)
        }
        val _tmpCurrencyFinStmt: String?
        if (_cursor.isNull(_cursorIndexOfCurrencyFinStmt)) {
          _tmpCurrencyFinStmt = null
        } else {
          _tmpCurrencyFinStmt = _cursor.getString(_cursorIndexOfCurrencyFinStmt)
        }
        val _tmpNbv: Double?
        if (_cursor.isNull(_cursorIndexOfNbv)) {
          _tmpNbv = null
        } else {
          _tmpNbv = _cursor.getDouble(_cursorIndexOfNbv)
        }
        val _tmpDps: Double?
        if (_cursor.isNull(_cursorIndexOfDps)) {
          _tmpDps = null
        } else {
          _tmpDps = _cursor.getDouble(_cursorIndexOfDps)
        }
        val _tmpDividendPerYear: Double?
        if (_cursor.isNull(_cursorIndexOfDividendPerYear)) {
          _tmpDividendPerYear = null
        } else {
          _tmpDividendPerYear = _cursor.getDouble(_cursorIndexOfDividendPerYear)
        }
        val _tmpPeE: Double?
        if (_cursor.isNull(_cursorIndexOfPeE)) {
          _tmpPeE = null
        } else {
          _tmpPeE = _cursor.getDouble(_cursorIndexOfPeE)
        }
        val _tmpPeRatio: Double?
        if (_cursor.isNull(_cursorIndexOfPeRatio)) {
          _tmpPeRatio = null
        } else {
          _tmpPeRatio = _cursor.getDouble(_cursorIndexOfPeRatio)
        }
        val _tmpChange: Double?
        if (_cursor.isNull(_cursorIndexOfChange)) {
          _tmpChange = null
        } else {
          _tmpChange = _cursor.getDouble(_cursorIndexOfChange)
        }
        val _tmpChangepct: Double?
        if (_cursor.isNull(_cursorIndexOfChangepct)) {
          _tmpChangepct = null
        } else {
          _tmpChangepct = _cursor.getDouble(_cursorIndexOfChangepct)
        }
        val _tmpHigh: Double?
        if (_cursor.isNull(_cursorIndexOfHigh)) {
          _tmpHigh = null
        } else {
          _tmpHigh = _cursor.getDouble(_cursorIndexOfHigh)
        }
        val _tmpHigh1m: Double?
        if (_cursor.isNull(_cursorIndexOfHigh1m)) {
          _tmpHigh1m = null
        } else {
          _tmpHigh1m = _cursor.getDouble(_cursorIndexOfHigh1m)
        }
        val _tmpHigh52w: Double?
        if (_cursor.isNull(_cursorIndexOfHigh52w)) {
          _tmpHigh52w = null
        } else {
          _tmpHigh52w = _cursor.getDouble(_cursorIndexOfHigh52w)
        }
        // lotSize is an Int? rather than a Double?, so it uses getInt after the null check. The
        // Int-typed nullable columns here all follow this pattern: lotSize, noOfTransaction,
        // askorder1, bidorder1, availTradeDate and range.
        val _tmpLotSize: Int?
        if (_cursor.isNull(_cursorIndexOfLotSize)) {
          _tmpLotSize = null
        } else {
          _tmpLotSize = _cursor.getInt(_cursorIndexOfLotSize)
        }
        val _tmpLow: Double?
        if (_cursor.isNull(_cursorIndexOfLow)) {
          _tmpLow = null
        } else {
          _tmpLow = _cursor.getDouble(_cursorIndexOfLow)
        }
        val _tmpLow1m: Double?
        if (_cursor.isNull(_cursorIndexOfLow1m)) {
          _tmpLow1m = null
        } else {
          _tmpLow1m = _cursor.getDouble(_cursorIndexOfLow1m)
        }
        val _tmpLow52w: Double?
        if (_cursor.isNull(_cursorIndexOfLow52w)) {
          _tmpLow52w = null
        } else {
          _tmpLow52w = _cursor.getDouble(_cursorIndexOfLow52w)
        }
        val _tmpNoOfTransaction: Int?
        if (_cursor.isNull(_cursorIndexOfNoOfTransaction)) {
          _tmpNoOfTransaction = null
        } else {
          _tmpNoOfTransaction = _cursor.getInt(_cursorIndexOfNoOfTransaction)
        }
        val _tmpNominal: Double?
        if (_cursor.isNull(_cursorIndexOfNominal)) {
          _tmpNominal = null
        } else {
          _tmpNominal = _cursor.getDouble(_cursorIndexOfNominal)
        }
        val _tmpOpen: Double?
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _tmpOpen = null
        } else {
          _tmpOpen = _cursor.getDouble(_cursorIndexOfOpen)
        }
        val _tmpPrevClose: Double?
        if (_cursor.isNull(_cursorIndexOfPrevClose)) {
          _tmpPrevClose = null
        } else {
          _tmpPrevClose = _cursor.getDouble(_cursorIndexOfPrevClose)
        }
        // turnover is kept as text rather than a Double like the prices around it, so the entity
        // gets the stored string unparsed. volume below follows the same rule.
        val _tmpTurnover: String?
        if (_cursor.isNull(_cursorIndexOfTurnover)) {
          _tmpTurnover = null
        } else {
          _tmpTurnover = _cursor.getString(_cursorIndexOfTurnover)
        }
        val _tmpVWAP: Double?
        if (_cursor.isNull(_cursorIndexOfVWAP)) {
          _tmpVWAP = null
        } else {
          _tmpVWAP = _cursor.getDouble(_cursorIndexOfVWAP)
        }
        val _tmpVolume: String?
        if (_cursor.isNull(_cursorIndexOfVolume)) {
          _tmpVolume = null
        } else {
          _tmpVolume = _cursor.getString(_cursorIndexOfVolume)
        }
        // askOrdq is read in two steps. First comes the raw nullable text, then toIntList turns it
        // into a List<Int>?. Only the converted list, _tmpAskOrdq_1, reaches the entity; the raw
        // string is a temporary.
        val _tmpAskOrdq: String?
        if (_cursor.isNull(_cursorIndexOfAskOrdq)) {
          _tmpAskOrdq = null
        } else {
          _tmpAskOrdq = _cursor.getString(_cursorIndexOfAskOrdq)
        }
        val _tmpAskOrdq_1: List<Int>?
        val __converters_1 = converters
        // The converter runs even when the column was NULL. toIntList then receives null itself,
        // and whatever it returns goes into the entity.
        _tmpAskOrdq_1 = __converters_1.toIntList(_tmpAskOrdq)
        val _tmpAskOrds: String?
        if (_cursor.isNull(_cursorIndexOfAskOrds)) {
          _tmpAskOrds = null
        } else {
          _tmpAskOrds = _cursor.getString(_cursorIndexOfAskOrds)
        }
        val _tmpAskOrds_1: List<Long>?
        val __converters_2 = converters
        // askOrds goes through toLongList rather than toIntList, so its elements are Long while
        // askOrdq's are Int. The bid pair below repeats the same split.
        _tmpAskOrds_1 = __converters_2.toLongList(_tmpAskOrds)
        val _tmpBidOrdq: String?
        if (_cursor.isNull(_cursorIndexOfBidOrdq)) {
          _tmpBidOrdq = null
        } else {
          _tmpBidOrdq = _cursor.getString(_cursorIndexOfBidOrdq)
        }
        val _tmpBidOrdq_1: List<Int>?
        val __converters_3 = converters
        // bidOrdq mirrors askOrdq: a text column passed through toIntList, with a NULL column
        // reaching the converter as null.
        _tmpBidOrdq_1 = __converters_3.toIntList(_tmpBidOrdq)
        val _tmpBidOrds: String?
        if (_cursor.isNull(_cursorIndexOfBidOrds)) {
          _tmpBidOrds = null
        } else {
          _tmpBidOrds = _cursor.getString(_cursorIndexOfBidOrds)
        }
        val _tmpBidOrds_1: List<Long>?
        val __converters_4 = converters
        // bidOrds mirrors askOrds: a text column passed through toLongList, giving a List<Long>?
        // for the entity.
        _tmpBidOrds_1 = __converters_4.toLongList(_tmpBidOrds)
        // askshare1 and bidshare1 are Long?, while askorder1 and bidorder1 just below are Int?.
        // Each getter matches the width of its entity field.
        val _tmpAskshare1: Long?
        if (_cursor.isNull(_cursorIndexOfAskshare1)) {
          _tmpAskshare1 = null
        } else {
          _tmpAskshare1 = _cursor.getLong(_cursorIndexOfAskshare1)
        }
        val _tmpBidshare1: Long?
        if (_cursor.isNull(_cursorIndexOfBidshare1)) {
          _tmpBidshare1 = null
        } else {
          _tmpBidshare1 = _cursor.getLong(_cursorIndexOfBidshare1)
        }
        val _tmpAskorder1: Int?
        if (_cursor.isNull(_cursorIndexOfAskorder1)) {
          _tmpAskorder1 = null
        } else {
          _tmpAskorder1 = _cursor.getInt(_cursorIndexOfAskorder1)
        }
        val _tmpBidorder1: Int?
        if (_cursor.isNull(_cursorIndexOfBidorder1)) {
          _tmpBidorder1 = null
        } else {
          _tmpBidorder1 = _cursor.getInt(_cursorIndexOfBidorder1)
        }
        // ask, bid, askSpread and bidSpread are four separate Double? columns. The spreads are
        // stored values and are not derived from ask or bid here.
        val _tmpAsk: Double?
        if (_cursor.isNull(_cursorIndexOfAsk)) {
          _tmpAsk = null
        } else {
          _tmpAsk = _cursor.getDouble(_cursorIndexOfAsk)
        }
        val _tmpBid: Double?
        if (_cursor.isNull(_cursorIndexOfBid)) {
          _tmpBid = null
        } else {
          _tmpBid = _cursor.getDouble(_cursorIndexOfBid)
        }
        val _tmpAskSpread: Double?
        if (_cursor.isNull(_cursorIndexOfAskSpread)) {
          _tmpAskSpread = null
        } else {
          _tmpAskSpread = _cursor.getDouble(_cursorIndexOfAskSpread)
        }
        val _tmpBidSpread: Double?
        if (_cursor.isNull(_cursorIndexOfBidSpread)) {
          _tmpBidSpread = null
        } else {
          _tmpBidSpread = _cursor.getDouble(_cursorIndexOfBidSpread)
        }
        val _tmpRsi9: Double?
        if (_cursor.isNull(_cursorIndexOfRsi9)) {
          _tmpRsi9 = null
        } else {
          _tmpRsi9 = _cursor.getDouble(_cursorIndexOfRsi9)
        }
        val _tmpRsi14: Double?
        if (_cursor.isNull(_cursorIndexOfRsi14)) {
          _tmpRsi14 = null
        } else {
          _tmpRsi14 = _cursor.getDouble(_cursorIndexOfRsi14)
        }
        // shortSell is a nullable Long. Its partner shortSellDate is plain text with no date
        // conversion, unlike dateDT.
        val _tmpShortSell: Long?
        if (_cursor.isNull(_cursorIndexOfShortSell)) {
          _tmpShortSell = null
        } else {
          _tmpShortSell = _cursor.getLong(_cursorIndexOfShortSell)
        }
        val _tmpShortSellDate: String?
        if (_cursor.isNull(_cursorIndexOfShortSellDate)) {
          _tmpShortSellDate = null
        } else {
          _tmpShortSellDate = _cursor.getString(_cursorIndexOfShortSellDate)
        }
        // The sma columns are read in the order sma10, sma20, sma250, sma50. That is the order
        // they take in the constructor call below, not numeric order.
        val _tmpSma10: Double?
        if (_cursor.isNull(_cursorIndexOfSma10)) {
          _tmpSma10 = null
        } else {
          _tmpSma10 = _cursor.getDouble(_cursorIndexOfSma10)
        }
        val _tmpSma20: Double?
        if (_cursor.isNull(_cursorIndexOfSma20)) {
          _tmpSma20 = null
        } else {
          _tmpSma20 = _cursor.getDouble(_cursorIndexOfSma20)
        }
        val _tmpSma250: Double?
        if (_cursor.isNull(_cursorIndexOfSma250)) {
          _tmpSma250 = null
        } else {
          _tmpSma250 = _cursor.getDouble(_cursorIndexOfSma250)
        }
        val _tmpSma50: Double?
        if (_cursor.isNull(_cursorIndexOfSma50)) {
          _tmpSma50 = null
        } else {
          _tmpSma50 = _cursor.getDouble(_cursorIndexOfSma50)
        }
        val _tmpYield: Double?
        if (_cursor.isNull(_cursorIndexOfYield)) {
          _tmpYield = null
        } else {
          _tmpYield = _cursor.getDouble(_cursorIndexOfYield)
        }
        val _tmpYieldEPercent: Double?
        if (_cursor.isNull(_cursorIndexOfYieldEPercent)) {
          _tmpYieldEPercent = null
        } else {
          _tmpYieldEPercent = _cursor.getDouble(_cursorIndexOfYieldEPercent)
        }
        val _tmpYieldPercent: Double?
        if (_cursor.isNull(_cursorIndexOfYieldPercent)) {
          _tmpYieldPercent = null
        } else {
          _tmpYieldPercent = _cursor.getDouble(_cursorIndexOfYieldPercent)
        }
        val _tmpExercisePrice: Double?
        if (_cursor.isNull(_cursorIndexOfExercisePrice)) {
          _tmpExercisePrice = null
        } else {
          _tmpExercisePrice = _cursor.getDouble(_cursorIndexOfExercisePrice)
        }
        val _tmpPerMoneyness: Double?
        if (_cursor.isNull(_cursorIndexOfPerMoneyness)) {
          _tmpPerMoneyness = null
        } else {
          _tmpPerMoneyness = _cursor.getDouble(_cursorIndexOfPerMoneyness)
        }
        // expiryDate is passed through as a String. Nothing here parses it, so its format is
        // whatever was stored.
        val _tmpExpiryDate: String?
        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
          _tmpExpiryDate = null
        } else {
          _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate)
        }
        val _tmpGearingratio: Double?
        if (_cursor.isNull(_cursorIndexOfGearingratio)) {
          _tmpGearingratio = null
        } else {
          _tmpGearingratio = _cursor.getDouble(_cursorIndexOfGearingratio)
        }
        // outstandingQuantity is a Long?. outstandingQuantityPercent below is a separate Double?
        // column and is not computed from it here.
        val _tmpOutstandingQuantity: Long?
        if (_cursor.isNull(_cursorIndexOfOutstandingQuantity)) {
          _tmpOutstandingQuantity = null
        } else {
          _tmpOutstandingQuantity = _cursor.getLong(_cursorIndexOfOutstandingQuantity)
        }
        val _tmpOutstandingQuantityPercent: Double?
        if (_cursor.isNull(_cursorIndexOfOutstandingQuantityPercent)) {
          _tmpOutstandingQuantityPercent = null
        } else {
          _tmpOutstandingQuantityPercent =
              _cursor.getDouble(_cursorIndexOfOutstandingQuantityPercent)
        }
        val _tmpPerChgToCallPrc: Double?
        if (_cursor.isNull(_cursorIndexOfPerChgToCallPrc)) {
          _tmpPerChgToCallPrc = null
        } else {
          _tmpPerChgToCallPrc = _cursor.getDouble(_cursorIndexOfPerChgToCallPrc)
        }
        val _tmpPremium: Double?
        if (_cursor.isNull(_cursorIndexOfPremium)) {
          _tmpPremium = null
        } else {
          _tmpPremium = _cursor.getDouble(_cursorIndexOfPremium)
        }
        val _tmpConversionRatio: Double?
        if (_cursor.isNull(_cursorIndexOfConversionRatio)) {
          _tmpConversionRatio = null
        } else {
          _tmpConversionRatio = _cursor.getDouble(_cursorIndexOfConversionRatio)
        }
        // availTradeDate is an Int?, not a date, and goes to the entity as the stored integer.
        val _tmpAvailTradeDate: Int?
        if (_cursor.isNull(_cursorIndexOfAvailTradeDate)) {
          _tmpAvailTradeDate = null
        } else {
          _tmpAvailTradeDate = _cursor.getInt(_cursorIndexOfAvailTradeDate)
        }
        val _tmpIv: Double?
        if (_cursor.isNull(_cursorIndexOfIv)) {
          _tmpIv = null
        } else {
          _tmpIv = _cursor.getDouble(_cursorIndexOfIv)
        }
        val _tmpDelta: Double?
        if (_cursor.isNull(_cursorIndexOfDelta)) {
          _tmpDelta = null
        } else {
          _tmpDelta = _cursor.getDouble(_cursorIndexOfDelta)
        }
        val _tmpEffectiveGearingRatio: Double?
        if (_cursor.isNull(_cursorIndexOfEffectiveGearingRatio)) {
          _tmpEffectiveGearingRatio = null
        } else {
          _tmpEffectiveGearingRatio = _cursor.getDouble(_cursorIndexOfEffectiveGearingRatio)
        }
        // upperStrikePrice and lowerStrikePrice are read with the distance columns between them.
        // Each is its own Double?, so a NULL in one leaves the other intact.
        val _tmpUpperStrikePrice: Double?
        if (_cursor.isNull(_cursorIndexOfUpperStrikePrice)) {
          _tmpUpperStrikePrice = null
        } else {
          _tmpUpperStrikePrice = _cursor.getDouble(_cursorIndexOfUpperStrikePrice)
        }
        val _tmpDistanceToUpper: Double?
        if (_cursor.isNull(_cursorIndexOfDistanceToUpper)) {
          _tmpDistanceToUpper = null
        } else {
          _tmpDistanceToUpper = _cursor.getDouble(_cursorIndexOfDistanceToUpper)
        }
        val _tmpDistanceToUpperPercent: Double?
        if (_cursor.isNull(_cursorIndexOfDistanceToUpperPercent)) {
          _tmpDistanceToUpperPercent = null
        } else {
          _tmpDistanceToUpperPercent = _cursor.getDouble(_cursorIndexOfDistanceToUpperPercent)
        }
        val _tmpDistanceToLower: Double?
        if (_cursor.isNull(_cursorIndexOfDistanceToLower)) {
          _tmpDistanceToLower = null
        } else {
          _tmpDistanceToLower = _cursor.getDouble(_cursorIndexOfDistanceToLower)
        }
        val _tmpDistanceToLowerPercent: Double?
        if (_cursor.isNull(_cursorIndexOfDistanceToLowerPercent)) {
          _tmpDistanceToLowerPercent = null
        } else {
          _tmpDistanceToLowerPercent = _cursor.getDouble(_cursorIndexOfDistanceToLowerPercent)
        }
        val _tmpStrikeDistanceRate: Double?
        if (_cursor.isNull(_cursorIndexOfStrikeDistanceRate)) {
          _tmpStrikeDistanceRate = null
        } else {
          _tmpStrikeDistanceRate = _cursor.getDouble(_cursorIndexOfStrikeDistanceRate)
        }
        val _tmpInOutRange: String?
        if (_cursor.isNull(_cursorIndexOfInOutRange)) {
          _tmpInOutRange = null
        } else {
          _tmpInOutRange = _cursor.getString(_cursorIndexOfInOutRange)
        }
        val _tmpLowerStrikePrice: Double?
        if (_cursor.isNull(_cursorIndexOfLowerStrikePrice)) {
          _tmpLowerStrikePrice = null
        } else {
          _tmpLowerStrikePrice = _cursor.getDouble(_cursorIndexOfLowerStrikePrice)
        }
        val _tmpRange: Int?
        if (_cursor.isNull(_cursorIndexOfRange)) {
          _tmpRange = null
        } else {
          _tmpRange = _cursor.getInt(_cursorIndexOfRange)
        }
        // nav is text, while etfPremium just after it is a Double?.
        val _tmpNav: String?
        if (_cursor.isNull(_cursorIndexOfNav)) {
          _tmpNav = null
        } else {
          _tmpNav = _cursor.getString(_cursorIndexOfNav)
        }
        val _tmpEtfPremium: Double?
        if (_cursor.isNull(_cursorIndexOfEtfPremium)) {
          _tmpEtfPremium = null
        } else {
          _tmpEtfPremium = _cursor.getDouble(_cursorIndexOfEtfPremium)
        }
        val _tmpChgToCallPrc: Double?
        if (_cursor.isNull(_cursorIndexOfChgToCallPrc)) {
          _tmpChgToCallPrc = null
        } else {
          _tmpChgToCallPrc = _cursor.getDouble(_cursorIndexOfChgToCallPrc)
        }
        val _tmpCallPrice: Double?
        if (_cursor.isNull(_cursorIndexOfCallPrice)) {
          _tmpCallPrice = null
        } else {
          _tmpCallPrice = _cursor.getDouble(_cursorIndexOfCallPrice)
        }
        val _tmpPotentialReturn: Double?
        if (_cursor.isNull(_cursorIndexOfPotentialReturn)) {
          _tmpPotentialReturn = null
        } else {
          _tmpPotentialReturn = _cursor.getDouble(_cursorIndexOfPotentialReturn)
        }
        // lastTradeDateStr stays a String, like the other date-like text columns apart from
        // dateDT.
        val _tmpLastTradeDateStr: String?
        if (_cursor.isNull(_cursorIndexOfLastTradeDateStr)) {
          _tmpLastTradeDateStr = null
        } else {
          _tmpLastTradeDateStr = _cursor.getString(_cursorIndexOfLastTradeDateStr)
        }
        // The four indicator columns are nullable strings passed through unchanged. The indicators
        // are not checked against each other or against the detail columns that follow.
        val _tmpPosIndicator: String?
        if (_cursor.isNull(_cursorIndexOfPosIndicator)) {
          _tmpPosIndicator = null
        } else {
          _tmpPosIndicator = _cursor.getString(_cursorIndexOfPosIndicator)
        }
        val _tmpCasIndicator: String?
        if (_cursor.isNull(_cursorIndexOfCasIndicator)) {
          _tmpCasIndicator = null
        } else {
          _tmpCasIndicator = _cursor.getString(_cursorIndexOfCasIndicator)
        }
        val _tmpVcmIndicator: String?
        if (_cursor.isNull(_cursorIndexOfVcmIndicator)) {
          _tmpVcmIndicator = null
        } else {
          _tmpVcmIndicator = _cursor.getString(_cursorIndexOfVcmIndicator)
        }
        val _tmpOnOffIndicator: String?
        if (_cursor.isNull(_cursorIndexOfOnOffIndicator)) {
          _tmpOnOffIndicator = null
        } else {
          _tmpOnOffIndicator = _cursor.getString(_cursorIndexOfOnOffIndicator)
        }
        val _tmpVcmDetailList: String?
        if (_cursor.isNull(_cursorIndexOfVcmDetailList)) {
          _tmpVcmDetailList = null
        } else {
          _tmpVcmDetailList = _cursor.getString(_cursorIndexOfVcmDetailList)
        }
        // vcmDetailList is read as text and then handed to toVCMDetailList. The local's type comes
        // from that converter's return type, so changing the converter changes what the entity
        // receives.
        val __converters_5 = converters
        val _tmpVcmDetailList_1 = __converters_5.toVCMDetailList(_tmpVcmDetailList)
        // Every pos and cas column from here to the end is read as text, including those whose
        // names suggest prices or quantities, so none of them is parsed here.
        val _tmpPosRefPrice: String?
        if (_cursor.isNull(_cursorIndexOfPosRefPrice)) {
          _tmpPosRefPrice = null
        } else {
          _tmpPosRefPrice = _cursor.getString(_cursorIndexOfPosRefPrice)
        }
        val _tmpPosRefPriceLowLimit: String?
        if (_cursor.isNull(_cursorIndexOfPosRefPriceLowLimit)) {
          _tmpPosRefPriceLowLimit = null
        } else {
          _tmpPosRefPriceLowLimit = _cursor.getString(_cursorIndexOfPosRefPriceLowLimit)
        }
        val _tmpPosRefPriceUpLimit: String?
        if (_cursor.isNull(_cursorIndexOfPosRefPriceUpLimit)) {
          _tmpPosRefPriceUpLimit = null
        } else {
          _tmpPosRefPriceUpLimit = _cursor.getString(_cursorIndexOfPosRefPriceUpLimit)
        }
        val _tmpPosBuyUpPrice: String?
        if (_cursor.isNull(_cursorIndexOfPosBuyUpPrice)) {
          _tmpPosBuyUpPrice = null
        } else {
          _tmpPosBuyUpPrice = _cursor.getString(_cursorIndexOfPosBuyUpPrice)
        }
        val _tmpPosSellLowPrice: String?
        if (_cursor.isNull(_cursorIndexOfPosSellLowPrice)) {
          _tmpPosSellLowPrice = null
        } else {
          _tmpPosSellLowPrice = _cursor.getString(_cursorIndexOfPosSellLowPrice)
        }
        val _tmpPosDirection: String?
        if (_cursor.isNull(_cursorIndexOfPosDirection)) {
          _tmpPosDirection = null
        } else {
          _tmpPosDirection = _cursor.getString(_cursorIndexOfPosDirection)
        }
        val _tmpPosBalanceQTY: String?
        if (_cursor.isNull(_cursorIndexOfPosBalanceQTY)) {
          _tmpPosBalanceQTY = null
        } else {
          _tmpPosBalanceQTY = _cursor.getString(_cursorIndexOfPosBalanceQTY)
        }
        val _tmpPosstatus: String?
        if (_cursor.isNull(_cursorIndexOfPosstatus)) {
          _tmpPosstatus = null
        } else {
          _tmpPosstatus = _cursor.getString(_cursorIndexOfPosstatus)
        }
        val _tmpCasRefPrice: String?
        if (_cursor.isNull(_cursorIndexOfCasRefPrice)) {
          _tmpCasRefPrice = null
        } else {
          _tmpCasRefPrice = _cursor.getString(_cursorIndexOfCasRefPrice)
        }
        val _tmpIepRefPriceLowLimit: String?
        if (_cursor.isNull(_cursorIndexOfIepRefPriceLowLimit)) {
          _tmpIepRefPriceLowLimit = null
        } else {
          _tmpIepRefPriceLowLimit = _cursor.getString(_cursorIndexOfIepRefPriceLowLimit)
        }
        val _tmpIepRefPriceUpLimit: String?
        if (_cursor.isNull(_cursorIndexOfIepRefPriceUpLimit)) {
          _tmpIepRefPriceUpLimit = null
        } else {
          _tmpIepRefPriceUpLimit = _cursor.getString(_cursorIndexOfIepRefPriceUpLimit)
        }
        val _tmpCasDirection: String?
        if (_cursor.isNull(_cursorIndexOfCasDirection)) {
          _tmpCasDirection = null
        } else {
          _tmpCasDirection = _cursor.getString(_cursorIndexOfCasDirection)
        }
        val _tmpCasBalanceQTY: String?
        if (_cursor.isNull(_cursorIndexOfCasBalanceQTY)) {
          _tmpCasBalanceQTY = null
        } else {
          _tmpCasBalanceQTY = _cursor.getString(_cursorIndexOfCasBalanceQTY)
        }
        // casstatus is the last column read, and its value is the last argument of the constructor
        // call.
        val _tmpCasstatus: String?
        if (_cursor.isNull(_cursorIndexOfCasstatus)) {
          _tmpCasstatus = null
        } else {
          _tmpCasstatus = _cursor.getString(_cursorIndexOfCasstatus)
        }
        // The arguments are positional and must follow the ProductDBDetail constructor order
        // exactly. Swapping two neighbouring Double? values would still compile and would put one
        // column into the other's field. The !! on pid, exchangeCode and productCode throws
        // NullPointerException for a row where any of them was NULL. Since a row is added only
        // here, a throwing row adds nothing and ends the whole read.
        _result.add(ProductDBDetail(_tmpPid!!,_tmpDataFromSource,_tmpDateDT,_tmpIsRealTime,_tmpLevel,_tmpCapitalization,_tmpExchangeCode!!,_tmpProductCode!!,_tmpExchProductCode,_tmpIsSuspend,_tmpEn,_tmpZhCN,_tmpZhTW,_tmpCcy,_tmpCurrencyFinStmt,_tmpNbv,_tmpDps,_tmpDividendPerYear,_tmpPeE,_tmpPeRatio,_tmpChange,_tmpChangepct,_tmpHigh,_tmpHigh1m,_tmpHigh52w,_tmpLotSize,_tmpLow,_tmpLow1m,_tmpLow52w,_tmpNoOfTransaction,_tmpNominal,_tmpOpen,_tmpPrevClose,_tmpTurnover,_tmpVWAP,_tmpVolume,
            _tmpAskOrdq_1,_tmpAskOrds_1,_tmpBidOrdq_1,_tmpBidOrds_1,_tmpAskshare1,_tmpBidshare1,_tmpAskorder1,_tmpBidorder1,_tmpAsk,_tmpBid,_tmpAskSpread,_tmpBidSpread,_tmpRsi9,_tmpRsi14,_tmpShortSell,_tmpShortSellDate,_tmpSma10,_tmpSma20,_tmpSma250,_tmpSma50,_tmpYield,_tmpYieldEPercent,_tmpYieldPercent,_tmpExercisePrice,_tmpPerMoneyness,_tmpExpiryDate,_tmpGearingratio,_tmpOutstandingQuantity,_tmpOutstandingQuantityPercent,_tmpPerChgToCallPrc,_tmpPremium,_tmpConversionRatio,_tmpAvailTradeDate,_tmpIv,_tmpDelta,_tmpEffectiveGearingRatio,_tmpUpperStrikePrice,_tmpDistanceToUpper,_tmpDistanceToUpperPercent,_tmpDistanceToLower,_tmpDistanceToLowerPercent,_tmpStrikeDistanceRate,_tmpInOutRange,_tmpLowerStrikePrice,_tmpRange,_tmpNav,_tmpEtfPremium,_tmpChgToCallPrc,_tmpCallPrice,_tmpPotentialReturn,_tmpLastTradeDateStr,_tmpPosIndicator,_tmpCasIndicator,_tmpVcmIndicator,_tmpOnOffIndicator,_tmpVcmDetailList_1,_tmpPosRefPrice,_tmpPosRefPriceLowLimit,_tmpPosRefPriceUpLimit,_tmpPosBuyUpPrice,_tmpPosSellLowPrice,_tmpPosDirection,_tmpPosBalanceQTY,_tmpPosstatus,_tmpCasRefPrice,_tmpIepRefPriceLowLimit,_tmpIepRefPriceUpLimit,_tmpCasDirection,_tmpCasBalanceQTY,_tmpCasstatus))
      }
      // The list holds one entry per row read, in cursor order. With no rows it is empty rather
      // than null, and call() turns that into null through firstOrNull.
      return _result
    }
  }
}
