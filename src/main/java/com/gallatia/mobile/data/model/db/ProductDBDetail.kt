/*
 * A Room entity for one cached product quote, with helpers that combine and update records without
 * mutating them. Each helper returns a new copy, never changes the instance it is called on, and
 * leaves pid as it was. merge picks the record with the later dateDT and fills its gaps from the
 * other. updateWith folds a streamed row into a copy and stamps the time only when something
 * changed, so a later merge prefers it. The companion factories build placeholder rows dated at
 * the epoch, which lose to any real record when merged.
 */
package com.gallatia.mobile.data.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.gallatia.mobile.data.model.etnet.CommonClass
import com.gallatia.mobile.data.model.etnet.StreamDataResponse.Field
import java.util.Date

/**
 * One cached product quote, keyed by pid ("EXCHANGE:CODE", e.g. "HKEX:00700"). The columns and
 * their order follow the ProductDBDetail table that CpyDB_Impl creates; the list columns are stored
 * as JSON text through Converters. dataFromSource is 0 for a record from the broker's product API
 * and 1 for one from an EtNet quote.
 */
@Entity
data class ProductDBDetail(
    @PrimaryKey
    val pid: String,
    val dataFromSource: Int,
    val dateDT: Date,
    val isRealTime: Boolean,
    val level: Int,
    val capitalization: Double? = null,
    val exchangeCode: String,
    val productCode: String,
    val exchProductCode: String? = null,
    val isSuspend: Boolean,
    val en: String? = null,
    val zhCN: String? = null,
    val zhTW: String? = null,
    val ccy: String? = null,
    val currencyFinStmt: String? = null,
    val nbv: Double? = null,
    val dps: Double? = null,
    val dividendPerYear: Double? = null,
    val peE: Double? = null,
    val peRatio: Double? = null,
    val change: Double? = null,
    val changepct: Double? = null,
    val high: Double? = null,
    val high1m: Double? = null,
    val high52w: Double? = null,
    val lotSize: Int? = null,
    val low: Double? = null,
    val low1m: Double? = null,
    val low52w: Double? = null,
    val noOfTransaction: Int? = null,
    val nominal: Double? = null,
    val open: Double? = null,
    val prevClose: Double? = null,
    val turnover: String? = null,
    val VWAP: Double? = null,
    val volume: String? = null,
    val askOrdq: List<Int>? = null,
    val askOrds: List<Long>? = null,
    val bidOrdq: List<Int>? = null,
    val bidOrds: List<Long>? = null,
    val askshare1: Long? = null,
    val bidshare1: Long? = null,
    val askorder1: Int? = null,
    val bidorder1: Int? = null,
    val ask: Double? = null,
    val bid: Double? = null,
    val askSpread: Double? = null,
    val bidSpread: Double? = null,
    val rsi9: Double? = null,
    val rsi14: Double? = null,
    val shortSell: Long? = null,
    val shortSellDate: String? = null,
    val sma10: Double? = null,
    val sma20: Double? = null,
    val sma250: Double? = null,
    val sma50: Double? = null,
    val yield: Double? = null,
    val yieldEPercent: Double? = null,
    val yieldPercent: Double? = null,
    val exercisePrice: Double? = null,
    val perMoneyness: Double? = null,
    val expiryDate: String? = null,
    val gearingratio: Double? = null,
    val outstandingQuantity: Long? = null,
    val outstandingQuantityPercent: Double? = null,
    val perChgToCallPrc: Double? = null,
    val premium: Double? = null,
    val conversionRatio: Double? = null,
    val availTradeDate: Int? = null,
    val iv: Double? = null,
    val delta: Double? = null,
    val effectiveGearingRatio: Double? = null,
    val upperStrikePrice: Double? = null,
    val distanceToUpper: Double? = null,
    val distanceToUpperPercent: Double? = null,
    val distanceToLower: Double? = null,
    val distanceToLowerPercent: Double? = null,
    val strikeDistanceRate: Double? = null,
    val inOutRange: String? = null,
    val lowerStrikePrice: Double? = null,
    val range: Int? = null,
    val nav: String? = null,
    val etfPremium: Double? = null,
    val chgToCallPrc: Double? = null,
    val callPrice: Double? = null,
    val potentialReturn: Double? = null,
    val lastTradeDateStr: String? = null,
    val posIndicator: String? = null,
    val casIndicator: String? = null,
    val vcmIndicator: String? = null,
    val onOffIndicator: String? = null,
    val vcmDetailList: List<CommonClass.VCMDetail>? = null,
    val posRefPrice: String? = null,
    val posRefPriceLowLimit: String? = null,
    val posRefPriceUpLimit: String? = null,
    val posBuyUpPrice: String? = null,
    val posSellLowPrice: String? = null,
    val posDirection: String? = null,
    val posBalanceQTY: String? = null,
    val posstatus: String? = null,
    val casRefPrice: String? = null,
    val iepRefPriceLowLimit: String? = null,
    val iepRefPriceUpLimit: String? = null,
    val casDirection: String? = null,
    val casBalanceQTY: String? = null,
    val casstatus: String? = null
) {
    /** The key callers look a product up by: the pid. */
    val code: String
        get() = pid

    /** The name in the app language ("eng", "gb" or "big5"), English when that one is missing. */
    fun localizedName(language: String): String? = when (language) {
        "eng" -> en
        "gb" -> zhCN
        else -> zhTW
    } ?: en

    /** 0 while the product trades, 1 while it is suspended. */
    val status: Int
        get() = if (isSuspend) 1 else 0

    /** This record when it came from an EtNet quote, otherwise null. */
    val etNetDetail: ProductDBDetail?
        get() = takeIf { dataFromSource == 1 }

    /**
     * Combines two records of one product field by field: the newer one (by dateDT; other on a
     * tie) keeps its values, and each of its nulls is filled from the older one.
     */
    fun merge(other: ProductDBDetail?): ProductDBDetail {
        // A null argument returns this instance itself, with its own dateDT and every field
        // untouched.
        if (other == null) return this
        // before is strict, so this record wins only when other is strictly older. For example,
        // this dated 10:00 and other dated 09:59 keeps this as newer, while two records both dated
        // 10:00 make other the newer one.
        val (newer, older) = if (other.dateDT.before(dateDT)) this to other else other to this
        // Inside with(newer), bare names and copy refer to newer. Columns not listed in copy (pid,
        // dataFromSource, dateDT, isRealTime, level, exchangeCode, productCode, isSuspend) always
        // come from newer. The merged record's etNetDetail therefore follows newer's
        // dataFromSource, and its isSuspend is newer's even when older says otherwise.
        return with(newer) {
            // Only null triggers the fallback. If newer has high null and older has 12.5, the
            // result has 12.5. If newer has 13.0, the result keeps 13.0. An empty list or an empty
            // string in newer is not null, so it is kept and older's value is dropped.
            copy(
                capitalization = capitalization ?: older.capitalization,
                exchProductCode = exchProductCode ?: older.exchProductCode,
                en = en ?: older.en,
                zhCN = zhCN ?: older.zhCN,
                zhTW = zhTW ?: older.zhTW,
                ccy = ccy ?: older.ccy,
                currencyFinStmt = currencyFinStmt ?: older.currencyFinStmt,
                nbv = nbv ?: older.nbv,
                dps = dps ?: older.dps,
                dividendPerYear = dividendPerYear ?: older.dividendPerYear,
                peE = peE ?: older.peE,
                peRatio = peRatio ?: older.peRatio,
                change = change ?: older.change,
                changepct = changepct ?: older.changepct,
                high = high ?: older.high,
                high1m = high1m ?: older.high1m,
                high52w = high52w ?: older.high52w,
                lotSize = lotSize ?: older.lotSize,
                low = low ?: older.low,
                low1m = low1m ?: older.low1m,
                low52w = low52w ?: older.low52w,
                noOfTransaction = noOfTransaction ?: older.noOfTransaction,
                nominal = nominal ?: older.nominal,
                open = open ?: older.open,
                prevClose = prevClose ?: older.prevClose,
                turnover = turnover ?: older.turnover,
                VWAP = VWAP ?: older.VWAP,
                volume = volume ?: older.volume,
                askOrdq = askOrdq ?: older.askOrdq,
                askOrds = askOrds ?: older.askOrds,
                bidOrdq = bidOrdq ?: older.bidOrdq,
                bidOrds = bidOrds ?: older.bidOrds,
                askshare1 = askshare1 ?: older.askshare1,
                bidshare1 = bidshare1 ?: older.bidshare1,
                askorder1 = askorder1 ?: older.askorder1,
                bidorder1 = bidorder1 ?: older.bidorder1,
                ask = ask ?: older.ask,
                bid = bid ?: older.bid,
                askSpread = askSpread ?: older.askSpread,
                bidSpread = bidSpread ?: older.bidSpread,
                rsi9 = rsi9 ?: older.rsi9,
                rsi14 = rsi14 ?: older.rsi14,
                shortSell = shortSell ?: older.shortSell,
                shortSellDate = shortSellDate ?: older.shortSellDate,
                sma10 = sma10 ?: older.sma10,
                sma20 = sma20 ?: older.sma20,
                sma250 = sma250 ?: older.sma250,
                sma50 = sma50 ?: older.sma50,
                yield = yield ?: older.yield,
                yieldEPercent = yieldEPercent ?: older.yieldEPercent,
                yieldPercent = yieldPercent ?: older.yieldPercent,
                exercisePrice = exercisePrice ?: older.exercisePrice,
                perMoneyness = perMoneyness ?: older.perMoneyness,
                expiryDate = expiryDate ?: older.expiryDate,
                gearingratio = gearingratio ?: older.gearingratio,
                outstandingQuantity = outstandingQuantity ?: older.outstandingQuantity,
                outstandingQuantityPercent = outstandingQuantityPercent ?: older.outstandingQuantityPercent,
                perChgToCallPrc = perChgToCallPrc ?: older.perChgToCallPrc,
                premium = premium ?: older.premium,
                conversionRatio = conversionRatio ?: older.conversionRatio,
                availTradeDate = availTradeDate ?: older.availTradeDate,
                iv = iv ?: older.iv,
                delta = delta ?: older.delta,
                effectiveGearingRatio = effectiveGearingRatio ?: older.effectiveGearingRatio,
                upperStrikePrice = upperStrikePrice ?: older.upperStrikePrice,
                distanceToUpper = distanceToUpper ?: older.distanceToUpper,
                distanceToUpperPercent = distanceToUpperPercent ?: older.distanceToUpperPercent,
                distanceToLower = distanceToLower ?: older.distanceToLower,
                distanceToLowerPercent = distanceToLowerPercent ?: older.distanceToLowerPercent,
                strikeDistanceRate = strikeDistanceRate ?: older.strikeDistanceRate,
                inOutRange = inOutRange ?: older.inOutRange,
                lowerStrikePrice = lowerStrikePrice ?: older.lowerStrikePrice,
                range = range ?: older.range,
                nav = nav ?: older.nav,
                etfPremium = etfPremium ?: older.etfPremium,
                chgToCallPrc = chgToCallPrc ?: older.chgToCallPrc,
                callPrice = callPrice ?: older.callPrice,
                potentialReturn = potentialReturn ?: older.potentialReturn,
                lastTradeDateStr = lastTradeDateStr ?: older.lastTradeDateStr,
                posIndicator = posIndicator ?: older.posIndicator,
                casIndicator = casIndicator ?: older.casIndicator,
                vcmIndicator = vcmIndicator ?: older.vcmIndicator,
                onOffIndicator = onOffIndicator ?: older.onOffIndicator,
                vcmDetailList = vcmDetailList ?: older.vcmDetailList,
                posRefPrice = posRefPrice ?: older.posRefPrice,
                posRefPriceLowLimit = posRefPriceLowLimit ?: older.posRefPriceLowLimit,
                posRefPriceUpLimit = posRefPriceUpLimit ?: older.posRefPriceUpLimit,
                posBuyUpPrice = posBuyUpPrice ?: older.posBuyUpPrice,
                posSellLowPrice = posSellLowPrice ?: older.posSellLowPrice,
                posDirection = posDirection ?: older.posDirection,
                posBalanceQTY = posBalanceQTY ?: older.posBalanceQTY,
                posstatus = posstatus ?: older.posstatus,
                casRefPrice = casRefPrice ?: older.casRefPrice,
                iepRefPriceLowLimit = iepRefPriceLowLimit ?: older.iepRefPriceLowLimit,
                iepRefPriceUpLimit = iepRefPriceUpLimit ?: older.iepRefPriceUpLimit,
                casDirection = casDirection ?: older.casDirection,
                casBalanceQTY = casBalanceQTY ?: older.casBalanceQTY,
                casstatus = casstatus ?: older.casstatus
            )
        }
    }

    /**
     * Applies one streamed row, where values[i] is the value of fields[i]. A field with no column
     * here (code, turnover and volume, which are kept formatted, orderqueue, spread, vcmTrigger)
     * or a number that does not parse leaves the record as it was. Returns whether anything
     * changed, with the updated record, whose dateDT is then the time of the update.
     */
    fun updateWith(fields: List<Field>, values: List<String>): Pair<Boolean, ProductDBDetail> {
        // Each matched field replaces updated with a fresh copy, so changes pile up across the
        // loop while this stays as it was for the comparison at the end.
        var updated = this
        for ((i, field) in fields.withIndex()) {
            // Values are matched to fields by position. If values is shorter, the loop stops at
            // the first field with no value, and the fields after it are not applied. Extra values
            // past the end of fields are ignored.
            val value = values.getOrNull(i) ?: break
            // Each value is parsed once, whether or not its field is numeric. For example, "12.50"
            // gives 12.5, while "", "-" or "N/A" give null.
            val number = value.toDoubleOrNull()
            // Converting to Long truncates toward zero, so "1500.9" gives 1500 and "-2.7" gives
            // -2. A Double beyond the Long range clamps to Long.MAX_VALUE or Long.MIN_VALUE.
            val whole = number?.toLong()
            // The when is an expression with no else, so it has to cover every Field value. A
            // branch that yields null falls through to ?: updated, which keeps the record from the
            // previous step.
            updated = when (field) {
                // Text fields are stored exactly as received, with no parse or null check. An
                // empty string therefore overwrites an existing name or code with "".
                Field.engname -> updated.copy(en = value)
                Field.tcname -> updated.copy(zhTW = value)
                Field.scname -> updated.copy(zhCN = value)
                Field.currency -> updated.copy(ccy = value)
                // Only the exact string "1" marks the product suspended. Any other value, such as
                // "0", "Y" or "true", clears isSuspend.
                Field.isSuspend -> updated.copy(isSuspend = value == "1")
                Field.shortSellDate -> updated.copy(shortSellDate = value)
                Field.expiredate -> updated.copy(expiryDate = value)
                Field.vcmIndicator -> updated.copy(vcmIndicator = value)
                // The auction fields go to the cas and iep columns: ReferencePrice to casRefPrice,
                // and UpperPrice and LowerPrice to iepRefPriceUpLimit and iepRefPriceLowLimit.
                Field.ReferencePrice -> updated.copy(casRefPrice = value)
                Field.UpperPrice -> updated.copy(iepRefPriceUpLimit = value)
                Field.LowerPrice -> updated.copy(iepRefPriceLowLimit = value)
                Field.orderImbDir -> updated.copy(casDirection = value)
                Field.orderImbQty -> updated.copy(casBalanceQTY = value)
                Field.casIndicator -> updated.copy(casIndicator = value)
                Field.casStatus -> updated.copy(casstatus = value)
                // posUpperPrice and posLowerPrice fill the posRefPrice limit columns, not
                // posBuyUpPrice or posSellLowPrice, which come from buyUpperPrice and
                // sellLowerPrice.
                Field.posReferencePrice -> updated.copy(posRefPrice = value)
                Field.buyUpperPrice -> updated.copy(posBuyUpPrice = value)
                Field.sellLowerPrice -> updated.copy(posSellLowPrice = value)
                Field.posUpperPrice -> updated.copy(posRefPriceUpLimit = value)
                Field.posLowerPrice -> updated.copy(posRefPriceLowLimit = value)
                Field.posIndicator -> updated.copy(posIndicator = value)
                Field.posStatus -> updated.copy(posstatus = value)
                // For numeric fields, a value that does not parse yields null from let, so the
                // existing column value stays rather than being cleared.
                Field.open -> number?.let { updated.copy(open = it) }
                Field.high -> number?.let { updated.copy(high = it) }
                Field.low -> number?.let { updated.copy(low = it) }
                // The streamed last price is stored as nominal.
                Field.last -> number?.let { updated.copy(nominal = it) }
                Field.prevclose -> number?.let { updated.copy(prevClose = it) }
                Field.change -> number?.let { updated.copy(change = it) }
                Field.changepct -> number?.let { updated.copy(changepct = it) }
                Field.bid -> number?.let { updated.copy(bid = it) }
                Field.ask -> number?.let { updated.copy(ask = it) }
                Field.vwap -> number?.let { updated.copy(VWAP = it) }
                Field.high52w -> number?.let { updated.copy(high52w = it) }
                Field.low52w -> number?.let { updated.copy(low52w = it) }
                Field.peratio -> number?.let { updated.copy(peRatio = it) }
                Field.yield -> number?.let { updated.copy(yield = it) }
                Field.capitalization -> number?.let { updated.copy(capitalization = it) }
                Field.premium -> number?.let { updated.copy(premium = it) }
                Field.gearingratio -> number?.let { updated.copy(gearingratio = it) }
                Field.iv -> number?.let { updated.copy(iv = it) }
                Field.execriseprice -> number?.let { updated.copy(exercisePrice = it) }
                Field.callprice -> number?.let { updated.copy(callPrice = it) }
                Field.upperStrikePrice -> number?.let { updated.copy(upperStrikePrice = it) }
                Field.lowerStrikePrice -> number?.let { updated.copy(lowerStrikePrice = it) }
                Field.strikeDistanceRate -> number?.let { updated.copy(strikeDistanceRate = it) }
                Field.potentialReturn -> number?.let { updated.copy(potentialReturn = it) }
                // Quantity fields use the truncated whole number, so "1200.0" and "1200.7" both
                // store 1200.
                Field.bidQty -> whole?.let { updated.copy(bidshare1 = it) }
                Field.askQty -> whole?.let { updated.copy(askshare1 = it) }
                Field.shortSell -> whole?.let { updated.copy(shortSell = it) }
                // These two columns are Int. Long.toInt keeps only the low 32 bits, so a count
                // above Int.MAX_VALUE wraps around.
                Field.noOfTransaction -> whole?.let { updated.copy(noOfTransaction = it.toInt()) }
                Field.lotsize -> whole?.let { updated.copy(lotSize = it.toInt()) }
                // These fields have no column here, so they yield null and the record carries over
                // unchanged.
                Field.code, Field.turnover, Field.volume, Field.orderqueue, Field.spread,
                Field.vcmTrigger -> null
            } ?: updated
        }
        // Data-class equality compares every constructor property, and lists are compared by their
        // contents. If a row only resends current values, such as nominal 12.5 when it is already
        // 12.5, the result is false with this same instance and dateDT does not move. Otherwise
        // the copy is stamped with the current time.
        return if (updated == this) false to this else true to updated.copy(dateDT = Date())
    }

    // Factories that build placeholder records, used when no cached or fetched data exists for an
    // id.
    companion object {
        /**
         * A record with no quote data for pid, dated at the epoch so that any real record wins a
         * merge. The part before the first ':' is the exchange code and the rest the product
         * code; a pid without ':' is taken as the product code alone.
         */
        fun empty(pid: String): ProductDBDetail {
            // With "" as the fallback, an id without ':' gets an empty exchangeCode. For example,
            // "HKEX:00700" gives exchange "HKEX", and "00700" gives exchange "". An id like
            // "A:B:C" splits at the first colon into "A" and "B:C".
            val exchange = pid.substringBefore(':', "")
            // The positional arguments are dataFromSource 0, dateDT at the epoch, isRealTime false
            // and level 1. Every nullable quote column is left null, and because dataFromSource is
            // 0, etNetDetail returns null for this record.
            return ProductDBDetail(pid, 0, Date(0), false, 1,
                exchangeCode = exchange, productCode = pid.substringAfter(':'), isSuspend = false)
        }

        // Every caller passes an id of the form "EXCHANGE:CODE", so these are the same placeholder.
        fun fromPid(pid: String) = empty(pid)

        /**
         * The same placeholder as empty. The stock loaders in this program pass their product
         * codes here, so a code with no ':' gets an empty exchangeCode and the whole code as
         * productCode.
         */
        fun fromCode(code: String) = empty(code)

        /**
         * Also delegates to empty, so the id is stored unchanged as pid and split in the same way
         * as above.
         */
        fun fromProductId(productId: String) = empty(productId)
    }
}
