/*
 * Holds one instrument quote as parsed from JSON and converts it into a stored product row. Gson
 * fills the fields by reflection, using the @SerializedName keys, so the JSON key, not the Kotlin
 * property name, is what binds each value. Nested types group the instrument identity, the trade
 * figures with its order-book lists, and the POS, CAS and VCM blocks. After parsing, callers use
 * getHkexCode for a padded exchange key, or toProductDBDetail, which copies most fields
 * positionally into ProductDBDetail. The lateinit fields instID and dateDT must have been present
 * in the JSON before either method is called, and before toString, equals or hashCode.
 */
package com.gallatia.mobile.data.model.etnet

import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.utils.PriceUtils
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Top-level response object. Most fields are private, so outside code reaches them only through
 * toProductDBDetail and the hand-written toString, equals and hashCode.
 */
class CommonClass {
    /**
     * lateinit with no default: if the JSON has no instID key, Gson leaves it unset, and the first
     * read throws UninitializedPropertyAccessException. That read may be in getHkexCode,
     * toProductDBDetail or hashCode.
     */
    @SerializedName("instID")
    lateinit var instID: InstID

    /**
     * Instrument identity. equals and hashCode cover the same six fields, so a field added to or
     * removed from one must be changed in the other too, or equal objects may hash differently.
     */
    class InstID {
        override fun toString(): String {
            return "InstID(code=$code, isSuspend=$isSuspend, marketCode=$marketCode, name=$name, spreadType=$spreadType, type=$type)"
        }

        /**
         * Each comparison uses !=, which for name delegates to Name.equals and treats two null
         * names as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InstID) return false

            if (code != other.code) return false
            if (isSuspend != other.isSuspend) return false
            if (marketCode != other.marketCode) return false
            if (name != other.name) return false
            if (spreadType != other.spreadType) return false
            if (type != other.type) return false

            return true
        }

        /**
         * Starts from code without a null check, because code is lateinit. It then folds in each
         * nullable field with the 31 multiplier, adding 0 for a null field.
         */
        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + (isSuspend?.hashCode() ?: 0)
            result = 31 * result + (marketCode?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (spreadType?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            return result
        }

        /**
         * Nullable. toProductDBDetail reads each language through name?., so a quote without a
         * name object yields three null name columns rather than an error.
         */
        @SerializedName("name")
        var name: Name? = null

        /**
         * Localised names keyed by language tag. All three properties are lateinit, so a name
         * object missing any of en, zh-CN or zh-TW leaves that property unset.
         */
        class Name {
            @SerializedName("en")
            lateinit var en: String

            /**
             * The JSON key contains a hyphen and cannot be a Kotlin identifier, hence the explicit
             * mapping to zhCN. The same applies to zh-TW below.
             */
            @SerializedName("zh-CN")
            lateinit var zhCN: String

            @SerializedName("zh-TW")
            lateinit var zhTW: String

            /**
             * Reads all three lateinit properties, so hashing a Name with a missing language
             * throws, and so does hashing an InstID or CommonClass that holds it. Worked example:
             * with hashes a, b and c for en, zhCN and zhTW, the result is (31a + b) * 31 + c =
             * 961a + 31b + c, computed in Int and allowed to wrap on overflow.
             */
            override fun hashCode(): Int {
                var result = en.hashCode()
                result = 31 * result + zhCN.hashCode()
                result = 31 * result + zhTW.hashCode()
                return result
            }

            /**
             * Like hashCode, this throws rather than printing when any language was absent from
             * the JSON.
             */
            override fun toString(): String {
                return "Name(en=$en, zhCN=$zhCN, zhTW=$zhTW)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Name) return false

                if (en != other.en) return false
                if (zhCN != other.zhCN) return false
                if (zhTW != other.zhTW) return false

                return true
            }
        }

        /**
         * The raw code as sent, which may be shorter than five characters. getHkexCode and
         * toProductDBDetail pad a local copy, so this property keeps its original text.
         */
        @SerializedName("code")
        lateinit var code: String

        /**
         * toProductDBDetail does not read this value; it fills the market column with its own
         * fixed HKEX instead.
         */
        @SerializedName("marketcode")
        var marketCode: String? = null

        /**
         * Kept as a string. toProductDBDetail treats only the exact text "1" as suspended, so
         * null, "0" or any other value maps to false.
         */
        @SerializedName("isSuspend")
        var isSuspend: String? = null

        @SerializedName("spreadType")
        var spreadType: String? = null

        @SerializedName("type")
        var type: String? = null
    }

    /**
     * Builds the exchange-qualified key by left-padding the code with zeros to five characters and
     * prefixing HKEX:. For example, "5" gives HKEX:00005 and "700" gives HKEX:00700. A code of
     * five or more characters, such as "123456", is kept whole, since padding only adds characters
     * and never truncates.
     */
    fun getHkexCode():String{
        var code = this.instID.code
        // left-pad the stock code with zeros to 5 digits
        while (code.length < 5) {
            // Adds one leading zero per pass; the loop stops as soon as the length reaches 5.
            code = "0$code"
        }
        return "HKEX:$code";
    }

    /**
     * Maps this parsed quote onto a ProductDBDetail. The first argument is the same padded key
     * that getHkexCode returns for this object. typeCode and isFavourite are passed through
     * untouched. Every value taken from trade, pos, cas, vcm or name is read through ?., so an
     * absent block yields nulls for its columns instead of throwing. Only a missing instID or
     * dateDT makes the call fail.
     */
    fun toProductDBDetail(typeCode:Int, isFavourite:Boolean): ProductDBDetail {
        // Same zero padding as getHkexCode, applied to a local copy so that instID.code itself is
        // not modified.
        var code = this.instID.code
        // left-pad the stock code with zeros to 5 digits
        while (code.length < 5) {
            code = "0$code"
        }

        // Fixed market: both the key prefix and the market column are always HKEX, whatever
        // instID.marketCode holds.
        var marketCode = "HKEX"

        // Arguments are positional, and many neighbours share the type Double? or String?.
        // Swapping two of them, or inserting one out of place, still compiles but stores values in
        // the wrong columns, so keep this list in the exact order of ProductDBDetail's
        // constructor. Turnover and volume are formatted through PriceUtils only when present. The
        // two spreads pass through a safe cast.
        return ProductDBDetail(
            "$marketCode:$code", 1,dateDT,isFavourite,typeCode,capitalization,marketCode,
            code,
            null,

            this.instID.isSuspend == "1",

            this.instID.name?.en,
            this.instID.name?.zhCN,
            this.instID.name?.zhTW,

            this.ccy,
            this.trade?.currencyFinStmt,

            this.nbv,
            this.dps,this.dividendPerYear,
            this.peE,
            this.peRatio,

            this.trade?.change,
            this.trade?.changePercent,

            this.trade?.high,
            this.trade?.high1m,
            this.trade?.high52w,
            this.trade?.lotSize,
            this.trade?.low,
            this.trade?.low1m,
            this.trade?.low52w,
            this.trade?.noOfTransaction,
            this.trade?.nominal,
            this.trade?.openPrice,
            this.trade?.prevClose,
            this.trade?.turnover?.let { PriceUtils.formatTurnover(it) },
            this.vWAP,
            this.trade?.volume?.let { PriceUtils.formatVolume(it) },

            this.trade?.askOrderQList,
            this.trade?.askOrderShareList,

            this.trade?.bidOrderQList,
            this.trade?.bidOrderShareList,

            this.trade?.askShare1,
            this.trade?.bidShare1,

            this.trade?.askOrder1,
            this.trade?.bidOrder1,
            this.ask,
            this.bid,
            this.askSpread as? Double,
            this.bidSpread as? Double,

            this.rsi9,
            this.rsi14,
            this.shortSell,this.shortSellDate,
            this.sma10,
            this.sma20,
            this.sma250,
            this.sma50,

            this.yield,

            this.yieldEPercent,
            this.yieldPercent,

            this.exercisePrice,
            this.perMoneyness,
            this.expiryDate,

            this.gearingratio,
            this.outstandingQuantity,
            this.outstandingQuantityPercent,

            this.perChgToCallPrc,
            this.premium,
            this.conversionRatio,
            this.availTradeDate,
            this.iv,
            this.delta,
            this.effectiveGearingRatio,
            this.upperStrikePrice,
            this.distanceToUpper,
            this.distanceToUpperPercent,
            this.distanceToLower,
            this.distanceToLowerPercent,
            this.strikeDistanceRate,
            this.inOutRange,
            this.lowerStrikePrice,
            this.range,
            this.nav,

            this.etfPremium,
            this.chgToCallPrc,
            this.callPrice,
            this.potentialReturn,
            this.trade?.lastTradeDateStr,

            this.pos?.posIndicator,
            this.cas?.casIndicator,
            this.vcm?.vcmIndicator,
            this.vcm?.onOffIndicator,
            this.vcm?.vcmDetails,

            this.pos?.posRefPrice,
            this.pos?.posRefPriceLowLimit,
            this.pos?.posRefPriceUpLimit,
            this.pos?.posBuyUpPrice,
            this.pos?.posSellLowPrice,
            this.pos?.posDirection,
            this.pos?.posBalanceQTY,
            this.pos?.posStatus,

            this.cas?.casRefPrice,
            this.cas?.iepRefPriceLowLimit,
            this.cas?.iepRefPriceUpLimit,
            this.cas?.casDirection,
            this.cas?.casBalanceQTY,
            this.cas?.casStatus
        )
    }

    @SerializedName("ask")
    private var ask: Double? = null

    /**
     * Declared Any?, so the JSON value keeps whatever type Gson gives it; with Gson's default
     * object handling, a JSON number arrives as Double and a quoted value as String.
     * toProductDBDetail passes it through as? Double, so a quoted value becomes null instead of
     * throwing a ClassCastException.
     */
    @SerializedName("askSpread")
    private var askSpread: Any? = null

    /**
     * An Int, not a Date; passed unchanged to ProductDBDetail.
     */
    @SerializedName("availTradeDate")
    private var availTradeDate: Int? = null

    @SerializedName("bid")
    private var bid: Double? = null

    /**
     * Handled like askSpread: only a Double survives the as? Double cast in toProductDBDetail, and
     * any other type is stored as null.
     */
    @SerializedName("bidSpread")
    private var bidSpread: Any? = null

    @SerializedName("callPrice")
    private var callPrice: Double? = null

    /**
     * Sits positionally between typeCode and the market code in the ProductDBDetail argument list.
     */
    @SerializedName("capitalization")
    private var capitalization: Double? = null

    /**
     * CAS block, with every value kept as the string sent. toProductDBDetail reads each one
     * through cas?., so a quote with no cas object gives null for every CAS column, including the
     * indicator passed earlier in the list.
     */
    class CAS() {
        override fun toString(): String {
            return "CAS(casIndicator=$casIndicator, casRefPrice=$casRefPrice, iepRefPriceLowLimit=$iepRefPriceLowLimit, iepRefPriceUpLimit=$iepRefPriceUpLimit, casDirection=$casDirection, casBalanceQTY=$casBalanceQTY, casStatus=$casStatus)"
        }

        /**
         * Field-by-field comparison over all seven properties, the same set that hashCode folds.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CAS) return false

            if (casIndicator != other.casIndicator) return false
            if (casRefPrice != other.casRefPrice) return false
            if (iepRefPriceLowLimit != other.iepRefPriceLowLimit) return false
            if (iepRefPriceUpLimit != other.iepRefPriceUpLimit) return false
            if (casDirection != other.casDirection) return false
            if (casBalanceQTY != other.casBalanceQTY) return false
            if (casStatus != other.casStatus) return false

            return true
        }

        /**
         * The same 31-based fold as the other nested types, with 0 for each null, so a CAS whose
         * fields are all null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = casIndicator?.hashCode() ?: 0
            result = 31 * result + (casRefPrice?.hashCode() ?: 0)
            result = 31 * result + (iepRefPriceLowLimit?.hashCode() ?: 0)
            result = 31 * result + (iepRefPriceUpLimit?.hashCode() ?: 0)
            result = 31 * result + (casDirection?.hashCode() ?: 0)
            result = 31 * result + (casBalanceQTY?.hashCode() ?: 0)
            result = 31 * result + (casStatus?.hashCode() ?: 0)
            return result
        }

        @SerializedName("casIndicator")
        var casIndicator: String? = null

        @SerializedName("casRefPrice")
        var casRefPrice: String? = null

        @SerializedName("iepRefPriceLowLimit")
        var iepRefPriceLowLimit: String? = null

        @SerializedName("iepRefPriceUpLimit")
        var iepRefPriceUpLimit: String? = null

        @SerializedName("casDirection")
        var casDirection: String? = null

        @SerializedName("casBalanceQTY")
        var casBalanceQTY: String? = null

        /**
         * The JSON key is all lower case (casstatus), unlike the camel-case property. Renaming the
         * property is harmless, but the annotation value must stay exactly as the response sends
         * it.
         */
        @SerializedName("casstatus")
        var casStatus: String? = null
    }

    @SerializedName("cas")
    private var cas: CAS? = null

    /**
     * Passed immediately before trade?.currencyFinStmt, and both are String?, so swapping the two
     * still compiles.
     */
    @SerializedName("ccy")
    private var ccy: String? = null

    @SerializedName("chgToCallPrc")
    private var chgToCallPrc: Double? = null

    @SerializedName("conversionRatio")
    private var conversionRatio: Double? = null

    /**
     * lateinit and non-null, unlike the other scalars. If dateDT is absent from the JSON,
     * toProductDBDetail, toString, equals and hashCode all throw.
     */
    @SerializedName("dateDT")
    lateinit var dateDT: Date

    @SerializedName("delta")
    private var delta: Double? = null

    @SerializedName("distanceToLower")
    private var distanceToLower: Double? = null

    @SerializedName("distanceToLowerPercent")
    private var distanceToLowerPercent: Double? = null

    @SerializedName("distanceToUpper")
    private var distanceToUpper: Double? = null

    @SerializedName("distanceToUpperPercent")
    private var distanceToUpperPercent: Double? = null

    @SerializedName("dividendPerYear")
    private var dividendPerYear: Double? = null

    @SerializedName("dps")
    private var dps: Double? = null

    @SerializedName("effectiveGearingRatio")
    private var effectiveGearingRatio: Double? = null

    /**
     * Error payload. errCode is public, while errReason is private, so errReason is visible only
     * through toString and takes part only in equals and hashCode.
     */
    class Error {
        @SerializedName("errCode")
        var errCode: String? = null

        @SerializedName("errReason")
        private var errReason: String? = null

        override fun toString(): String {
            return "Error(errCode=$errCode, errReason=$errReason)"
        }

        /**
         * Two Error objects are equal only when both errCode and errReason match; two nulls count
         * as a match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (errCode != other.errCode) return false
            if (errReason != other.errReason) return false

            return true
        }

        override fun hashCode(): Int {
            var result = errCode?.hashCode() ?: 0
            result = 31 * result + (errReason?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Public and nullable, unlike the private data fields, so callers can inspect it directly.
     * toProductDBDetail does not copy it.
     */
    @SerializedName("error")
    var error: Error? = null

    @SerializedName("etfPremium")
    private var etfPremium: Double? = null

    @SerializedName("exercisePrice")
    private var exercisePrice: Double? = null

    /**
     * Kept as unparsed text and passed to ProductDBDetail as is.
     */
    @SerializedName("expiryDate")
    private var expiryDate: String? = null

    @SerializedName("gearingratio")
    private var gearingratio: Double? = null

    @SerializedName("inOutRange")
    private var inOutRange: String? = null

    @SerializedName("iv")
    private var iv: Double? = null

    @SerializedName("lowerStrikePrice")
    private var lowerStrikePrice: Double? = null

    /**
     * A String, unlike the neighbouring Double fields such as etfPremium; passed to
     * ProductDBDetail unchanged.
     */
    @SerializedName("nav")
    private var nav: String? = null

    @SerializedName("nbv")
    private var nbv: Double? = null

    /**
     * Long? on the wire and in ProductDBDetail; outstandingQuantityPercent travels next to it as a
     * Double?.
     */
    @SerializedName("outstandingQuantity")
    private var outstandingQuantity: Long? = null

    @SerializedName("outstandingQuantityPercent")
    private var outstandingQuantityPercent: Double? = null

    @SerializedName("peE")
    private var peE: Double? = null

    @SerializedName("peRatio")
    private var peRatio: Double? = null

    @SerializedName("perChgToCallPrc")
    private var perChgToCallPrc: Double? = null

    @SerializedName("perMoneyness")
    private var perMoneyness: Double? = null

    /**
     * POS block with every value a string. toProductDBDetail reads all nine through pos?., so a
     * quote without a pos object gives null for each POS column.
     */
    class POS() {
        @SerializedName("posIndicator")
        var posIndicator: String? = null

        @SerializedName("posRefPrice")
        var posRefPrice: String? = null

        @SerializedName("posRefPriceLowLimit")
        var posRefPriceLowLimit: String? = null

        @SerializedName("posRefPriceUpLimit")
        var posRefPriceUpLimit: String? = null

        @SerializedName("posBuyUpPrice")
        var posBuyUpPrice: String? = null

        @SerializedName("posSellLowPrice")
        var posSellLowPrice: String? = null

        @SerializedName("posDirection")
        var posDirection: String? = null

        @SerializedName("posBalanceQTY")
        var posBalanceQTY: String? = null

        /**
         * Lower-case JSON key posstatus, matched exactly, as with casstatus in CAS.
         */
        @SerializedName("posstatus")
        var posStatus: String? = null

        override fun toString(): String {
            return "POS(posIndicator=$posIndicator, posRefPrice=$posRefPrice, posRefPriceLowLimit=$posRefPriceLowLimit, posRefPriceUpLimit=$posRefPriceUpLimit, posBuyUpPrice=$posBuyUpPrice, posSellLowPrice=$posSellLowPrice, posDirection=$posDirection, posBalanceQTY=$posBalanceQTY, posStatus=$posStatus)"
        }

        /**
         * Compares the same nine properties that hashCode folds; a property added to POS must be
         * added to both methods.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is POS) return false

            if (posIndicator != other.posIndicator) return false
            if (posRefPrice != other.posRefPrice) return false
            if (posRefPriceLowLimit != other.posRefPriceLowLimit) return false
            if (posRefPriceUpLimit != other.posRefPriceUpLimit) return false
            if (posBuyUpPrice != other.posBuyUpPrice) return false
            if (posSellLowPrice != other.posSellLowPrice) return false
            if (posDirection != other.posDirection) return false
            if (posBalanceQTY != other.posBalanceQTY) return false
            if (posStatus != other.posStatus) return false

            return true
        }

        /**
         * Worked example: when every field is null, each step computes 31 * 0 + 0, so the result
         * stays 0, and any two all-null POS objects are also equal.
         */
        override fun hashCode(): Int {
            var result = posIndicator?.hashCode() ?: 0
            result = 31 * result + (posRefPrice?.hashCode() ?: 0)
            result = 31 * result + (posRefPriceLowLimit?.hashCode() ?: 0)
            result = 31 * result + (posRefPriceUpLimit?.hashCode() ?: 0)
            result = 31 * result + (posBuyUpPrice?.hashCode() ?: 0)
            result = 31 * result + (posSellLowPrice?.hashCode() ?: 0)
            result = 31 * result + (posDirection?.hashCode() ?: 0)
            result = 31 * result + (posBalanceQTY?.hashCode() ?: 0)
            result = 31 * result + (posStatus?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Bound to the JSON key pos. As a private field, it is read only by toProductDBDetail and the
     * identity methods.
     */
    @SerializedName("pos")
    private var pos: POS? = null

    @SerializedName("potentialReturn")
    private var potentialReturn: Double? = null

    @SerializedName("premium")
    private var premium: Double? = null

    /**
     * Int? range; hashCode adds its value directly rather than calling hashCode on it.
     */
    @SerializedName("range")
    private var range: Int? = null

    /**
     * relatedCBBCCode, relatedStockCode, relatedWarrantCode and sectorId are parsed and take part
     * in equals, hashCode and toString, but toProductDBDetail does not pass them on.
     */
    @SerializedName("relatedCBBCCode")
    private var relatedCBBCCode: List<String>? = null

    @SerializedName("relatedStockCode")
    private var relatedStockCode: List<String>? = null

    @SerializedName("relatedWarrantCode")
    private var relatedWarrantCode: List<String>? = null

    @SerializedName("rsi9")
    private var rsi9: Double? = null

    @SerializedName("rsi14")
    private var rsi14: Double? = null

    @SerializedName("sectorId")
    private var sectorId: String? = null

    /**
     * A Long count, passed to ProductDBDetail together with shortSellDate, which stays a string.
     */
    @SerializedName("shortSell")
    private var shortSell: Long? = null

    @SerializedName("shortSellDate")
    private var shortSellDate: String? = null

    @SerializedName("sma10")
    private var sma10: Double? = null

    @SerializedName("sma20")
    private var sma20: Double? = null

    @SerializedName("sma250")
    private var sma250: Double? = null

    @SerializedName("sma50")
    private var sma50: Double? = null

    @SerializedName("strikeDistanceRate")
    private var strikeDistanceRate: Double? = null

    /**
     * Trade block. Several JSON keys differ from the property names, for example askOrdq, bidOrds,
     * changepct, open and the lower-case askshare1. When matching a response, go by the annotation
     * value, not by the property name.
     */
    class Trade {
        /**
         * toProductDBDetail passes the ask pair as askOrderQList then askOrderShareList, followed
         * by the bid pair in the same order. Each pair combines an Int list with a Long list.
         */
        @SerializedName("askOrdq")
        var askOrderQList: List<Int>? = null

        @SerializedName("askOrds")
        var askOrderShareList: List<Long>? = null

        @SerializedName("bidOrdq")
        var bidOrderQList: List<Int>? = null

        @SerializedName("bidOrds")
        var bidOrderShareList: List<Long>? = null

        /**
         * The level-one ask and bid values are passed as shares first (askShare1, bidShare1) and
         * then orders (askOrder1, bidOrder1). Adjacent arguments share a type, so their order
         * matters.
         */
        @SerializedName("askshare1")
        var askShare1: Long? = null

        @SerializedName("bidshare1")
        var bidShare1: Long? = null

        @SerializedName("askorder1")
        var askOrder1: Int? = null

        @SerializedName("bidorder1")
        var bidOrder1: Int? = null

        @SerializedName("change")
        var change: Double? = null

        @SerializedName("changepct")
        var changePercent: Double? = null

        /**
         * Passed to ProductDBDetail next to the top-level ccy, which is not part of this nested
         * block.
         */
        @SerializedName("currencyFinStmt")
        var currencyFinStmt: String? = null

        @SerializedName("high")
        var high: Double? = null

        @SerializedName("high1m")
        var high1m: Double? = null

        @SerializedName("high52w")
        var high52w: Double? = null

        @SerializedName("lastTradeDateStr")
        var lastTradeDateStr: String? = null

        @SerializedName("lotSize")
        var lotSize: Int? = null

        @SerializedName("low")
        var low: Double? = null

        @SerializedName("low1m")
        var low1m: Double? = null

        @SerializedName("low52w")
        var low52w: Double? = null

        @SerializedName("noOfTransaction")
        var noOfTransaction: Int? = null

        @SerializedName("nominal")
        var nominal: Double? = null

        /**
         * The JSON key is open; the property is named openPrice.
         */
        @SerializedName("open")
        var openPrice: Double? = null

        @SerializedName("prevClose")
        var prevClose: Double? = null

        /**
         * A raw double. toProductDBDetail stores PriceUtils.formatTurnover(it) only when this
         * value is non-null, so a missing turnover stays null rather than being formatted.
         */
        @SerializedName("turnover")
        var turnover: Double? = null

        /**
         * Handled like turnover: toProductDBDetail applies PriceUtils.formatVolume only to a
         * non-null value.
         */
        @SerializedName("volume")
        var volume: Long? = null

        override fun toString(): String {
            return "Trade(askOrderQList=$askOrderQList, askOrderShareList=$askOrderShareList, bidOrderQList=$bidOrderQList, bidOrderShareList=$bidOrderShareList, askShare1=$askShare1, bidShare1=$bidShare1, askOrder1=$askOrder1, bidOrder1=$bidOrder1, change=$change, changePercent=$changePercent, currencyFinStmt=$currencyFinStmt, high=$high, high1m=$high1m, high52w=$high52w, lastTradeDateStr=$lastTradeDateStr, lotSize=$lotSize, low=$low, low1m=$low1m, low52w=$low52w, noOfTransaction=$noOfTransaction, nominal=$nominal, openPrice=$openPrice, prevClose=$prevClose, turnover=$turnover, volume=$volume)"
        }

        /**
         * Compares all 25 properties, with list fields compared element by element through List
         * equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Trade) return false

            if (askOrderQList != other.askOrderQList) return false
            if (askOrderShareList != other.askOrderShareList) return false
            if (bidOrderQList != other.bidOrderQList) return false
            if (bidOrderShareList != other.bidOrderShareList) return false
            if (askShare1 != other.askShare1) return false
            if (bidShare1 != other.bidShare1) return false
            if (askOrder1 != other.askOrder1) return false
            if (bidOrder1 != other.bidOrder1) return false
            if (change != other.change) return false
            if (changePercent != other.changePercent) return false
            if (currencyFinStmt != other.currencyFinStmt) return false
            if (high != other.high) return false
            if (high1m != other.high1m) return false
            if (high52w != other.high52w) return false
            if (lastTradeDateStr != other.lastTradeDateStr) return false
            if (lotSize != other.lotSize) return false
            if (low != other.low) return false
            if (low1m != other.low1m) return false
            if (low52w != other.low52w) return false
            if (noOfTransaction != other.noOfTransaction) return false
            if (nominal != other.nominal) return false
            if (openPrice != other.openPrice) return false
            if (prevClose != other.prevClose) return false
            if (turnover != other.turnover) return false
            if (volume != other.volume) return false

            return true
        }

        override fun hashCode(): Int {
            var result = askOrderQList?.hashCode() ?: 0
            result = 31 * result + (askOrderShareList?.hashCode() ?: 0)
            result = 31 * result + (bidOrderQList?.hashCode() ?: 0)
            result = 31 * result + (bidOrderShareList?.hashCode() ?: 0)
            result = 31 * result + (askShare1?.hashCode() ?: 0)
            result = 31 * result + (bidShare1?.hashCode() ?: 0)
            // askOrder1, bidOrder1, lotSize and noOfTransaction are Int?, and each is added by
            // value with 0 for null. This gives the same result as calling hashCode, since an
            // Int's hash is its own value.
            result = 31 * result + (askOrder1 ?: 0)
            result = 31 * result + (bidOrder1 ?: 0)
            result = 31 * result + (change?.hashCode() ?: 0)
            result = 31 * result + (changePercent?.hashCode() ?: 0)
            result = 31 * result + (currencyFinStmt?.hashCode() ?: 0)
            result = 31 * result + (high?.hashCode() ?: 0)
            result = 31 * result + (high1m?.hashCode() ?: 0)
            result = 31 * result + (high52w?.hashCode() ?: 0)
            result = 31 * result + (lastTradeDateStr?.hashCode() ?: 0)
            result = 31 * result + (lotSize ?: 0)
            result = 31 * result + (low?.hashCode() ?: 0)
            result = 31 * result + (low1m?.hashCode() ?: 0)
            result = 31 * result + (low52w?.hashCode() ?: 0)
            result = 31 * result + (noOfTransaction ?: 0)
            result = 31 * result + (nominal?.hashCode() ?: 0)
            result = 31 * result + (openPrice?.hashCode() ?: 0)
            result = 31 * result + (prevClose?.hashCode() ?: 0)
            result = 31 * result + (turnover?.hashCode() ?: 0)
            result = 31 * result + (volume?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Private and nullable. Every trade-derived argument in toProductDBDetail goes through
     * trade?., so a quote without a trade block still maps, with those columns null.
     */
    @SerializedName("trade")
    private var trade: Trade? = null

    /**
     * VCM block, read from the JSON key vcmNew into the field vcm. Its detail array maps from the
     * key detail to vcmDetails.
     */
    class VcmNew() {
        @SerializedName("vcmIndicator")
        var vcmIndicator: String? = null

        @SerializedName("onOffIndicator")
        var onOffIndicator: String? = null

        @SerializedName("detail")
        var vcmDetails: List<VCMDetail>? = null

        override fun toString(): String {
            return "VcmNew(vcmIndicator=$vcmIndicator, onOffIndicator=$onOffIndicator, vcmDetails=$vcmDetails)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VcmNew) return false

            if (vcmIndicator != other.vcmIndicator) return false
            if (onOffIndicator != other.onOffIndicator) return false
            if (vcmDetails != other.vcmDetails) return false

            return true
        }

        /**
         * vcmDetails is hashed through List.hashCode, which combines each VCMDetail.hashCode in
         * sequence. Reordering the same entries therefore changes the result, consistent with the
         * order-sensitive list equality in equals.
         */
        override fun hashCode(): Int {
            var result = vcmIndicator?.hashCode() ?: 0
            result = 31 * result + (onOffIndicator?.hashCode() ?: 0)
            result = 31 * result + (vcmDetails?.hashCode() ?: 0)
            return result
        }

    }

    /**
     * One detail entry, whose read-only properties are declared in the constructor. All five
     * values stay strings.
     */
    class VCMDetail(
        @SerializedName("refPriceStartTime")
        val refPriceStartTime: String?,

        @SerializedName("refPriceEndTime")
        val refPriceEndTime: String?,

        @SerializedName("refPrice")
        val refPrice: String?,

        @SerializedName("refPriceLowerLimit")
        val refPriceLowerLimit: String?,

        @SerializedName("refPriceUpperLimit")
        val refPriceUpperLimit: String?
    ) {
        override fun toString(): String {
            return "VCMDetail(refPriceStartTime=$refPriceStartTime, refPriceEndTime=$refPriceEndTime, refPrice=$refPrice, refPriceLowerLimit=$refPriceLowerLimit, refPriceUpperLimit=$refPriceUpperLimit)"
        }

        /**
         * Equal only when all five strings match, with nulls matching nulls; this keeps it
         * consistent with hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VCMDetail) return false

            if (refPriceStartTime != other.refPriceStartTime) return false
            if (refPriceEndTime != other.refPriceEndTime) return false
            if (refPrice != other.refPrice) return false
            if (refPriceLowerLimit != other.refPriceLowerLimit) return false
            if (refPriceUpperLimit != other.refPriceUpperLimit) return false

            return true
        }

        override fun hashCode(): Int {
            var result = refPriceStartTime?.hashCode() ?: 0
            result = 31 * result + (refPriceEndTime?.hashCode() ?: 0)
            result = 31 * result + (refPrice?.hashCode() ?: 0)
            result = 31 * result + (refPriceLowerLimit?.hashCode() ?: 0)
            result = 31 * result + (refPriceUpperLimit?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * The property name vcm differs from the key vcmNew; only the annotation binds them.
     */
    @SerializedName("vcmNew")
    private var vcm: VcmNew? = null

    /**
     * The JSON key is the capitalised VWAP; the property is named vWAP.
     */
    @SerializedName("VWAP")
    private var vWAP: Double? = null

    @SerializedName("yield")
    private var yield: Double? = null

    @SerializedName("yieldEPercent")
    private var yieldEPercent: Double? = null

    @SerializedName("yieldPercent")
    private var yieldPercent: Double? = null


    /**
     * Interpolates instID and dateDT, so printing or logging an instance whose lateinit fields
     * were never set throws instead of printing.
     */
    override fun toString(): String {
        return "CommonClass(ask=$ask, askSpread=$askSpread, bid=$bid, bidSpread=$bidSpread, capitalization=$capitalization, ccy=$ccy, dateDT=$dateDT, error=$error, exercisePrice=$exercisePrice, instID=$instID, nbv=$nbv, dps=$dps, dividendPerYear=$dividendPerYear, peE=$peE, peRatio=$peRatio, perMoneyness=$perMoneyness, expiryDate=$expiryDate, gearingratio=$gearingratio, outstandingQuantity=$outstandingQuantity, outstandingQuantityPercent=$outstandingQuantityPercent, perChgToCallPrc=$perChgToCallPrc, premium=$premium, relatedCBBCCode=$relatedCBBCCode, relatedStockCode=$relatedStockCode, relatedWarrantCode=$relatedWarrantCode, rsi9=$rsi9, rsi14=$rsi14, sectorId=$sectorId, shortSell=$shortSell, shortSellDate=$shortSellDate, sma10=$sma10, sma20=$sma20, sma250=$sma250, sma50=$sma50, vcm=$vcm, pos=$pos, cas=$cas, trade=$trade, vWAP=$vWAP, yield=$yield, yieldEPercent=$yieldEPercent, yieldPercent=$yieldPercent, conversionRatio=$conversionRatio, availTradeDate=$availTradeDate, iv=$iv, delta=$delta, effectiveGearingRatio=$effectiveGearingRatio, upperStrikePrice=$upperStrikePrice, distanceToUpper=$distanceToUpper, distanceToUpperPercent=$distanceToUpperPercent, distanceToLower=$distanceToLower, distanceToLowerPercent=$distanceToLowerPercent, strikeDistanceRate=$strikeDistanceRate, inOutRange=$inOutRange, lowerStrikePrice=$lowerStrikePrice, range=$range, nav=$nav, etfPremium=$etfPremium, chgToCallPrc=$chgToCallPrc, callPrice=$callPrice, potentialReturn=$potentialReturn)"
    }

    /**
     * Compares every declared field, including private ones and the nested blocks through their
     * own equals; askSpread and bidSpread use the equals of whatever type they hold. A field added
     * to this class must be added here and in hashCode together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonClass) return false

        if (ask != other.ask) return false
        if (askSpread != other.askSpread) return false
        if (bid != other.bid) return false
        if (bidSpread != other.bidSpread) return false
        if (capitalization != other.capitalization) return false
        if (ccy != other.ccy) return false
        if (dateDT != other.dateDT) return false
        if (error != other.error) return false
        if (exercisePrice != other.exercisePrice) return false
        if (instID != other.instID) return false
        if (nbv != other.nbv) return false
        if (dps != other.dps) return false
        if (dividendPerYear != other.dividendPerYear) return false
        if (peE != other.peE) return false
        if (peRatio != other.peRatio) return false
        if (perMoneyness != other.perMoneyness) return false
        if (expiryDate != other.expiryDate) return false
        if (gearingratio != other.gearingratio) return false
        if (outstandingQuantity != other.outstandingQuantity) return false
        if (outstandingQuantityPercent != other.outstandingQuantityPercent) return false
        if (perChgToCallPrc != other.perChgToCallPrc) return false
        if (premium != other.premium) return false
        if (relatedCBBCCode != other.relatedCBBCCode) return false
        if (relatedStockCode != other.relatedStockCode) return false
        if (relatedWarrantCode != other.relatedWarrantCode) return false
        if (rsi9 != other.rsi9) return false
        if (rsi14 != other.rsi14) return false
        if (sectorId != other.sectorId) return false
        if (shortSell != other.shortSell) return false
        if (shortSellDate != other.shortSellDate) return false
        if (sma10 != other.sma10) return false
        if (sma20 != other.sma20) return false
        if (sma250 != other.sma250) return false
        if (sma50 != other.sma50) return false
        if (vcm != other.vcm) return false
        if (pos != other.pos) return false
        if (cas != other.cas) return false
        if (trade != other.trade) return false
        if (vWAP != other.vWAP) return false
        if (yield != other.yield) return false
        if (yieldEPercent != other.yieldEPercent) return false
        if (yieldPercent != other.yieldPercent) return false
        if (conversionRatio != other.conversionRatio) return false
        if (availTradeDate != other.availTradeDate) return false
        if (iv != other.iv) return false
        if (delta != other.delta) return false
        if (effectiveGearingRatio != other.effectiveGearingRatio) return false
        if (upperStrikePrice != other.upperStrikePrice) return false
        if (distanceToUpper != other.distanceToUpper) return false
        if (distanceToUpperPercent != other.distanceToUpperPercent) return false
        if (distanceToLower != other.distanceToLower) return false
        if (distanceToLowerPercent != other.distanceToLowerPercent) return false
        if (strikeDistanceRate != other.strikeDistanceRate) return false
        if (inOutRange != other.inOutRange) return false
        if (lowerStrikePrice != other.lowerStrikePrice) return false
        if (range != other.range) return false
        if (nav != other.nav) return false
        if (etfPremium != other.etfPremium) return false
        if (chgToCallPrc != other.chgToCallPrc) return false
        if (callPrice != other.callPrice) return false
        if (potentialReturn != other.potentialReturn) return false

        return true
    }

    /**
     * Folds the fields in the same order that equals checks them, each step being result = 31 *
     * result + h, with h = 0 for null. Worked example: with ask and askSpread both null, the
     * result is still 0 after two steps, and a bid whose hash is h then makes it exactly h. instID
     * and dateDT are read without ?., so an unset lateinit throws here.
     */
    override fun hashCode(): Int {
        var result = ask?.hashCode() ?: 0
        result = 31 * result + (askSpread?.hashCode() ?: 0)
        result = 31 * result + (bid?.hashCode() ?: 0)
        result = 31 * result + (bidSpread?.hashCode() ?: 0)
        result = 31 * result + (capitalization?.hashCode() ?: 0)
        result = 31 * result + (ccy?.hashCode() ?: 0)
        result = 31 * result + dateDT.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (exercisePrice?.hashCode() ?: 0)
        result = 31 * result + instID.hashCode()
        result = 31 * result + (nbv?.hashCode() ?: 0)
        result = 31 * result + (dps?.hashCode() ?: 0)
        result = 31 * result + (dividendPerYear?.hashCode() ?: 0)
        result = 31 * result + (peE?.hashCode() ?: 0)
        result = 31 * result + (peRatio?.hashCode() ?: 0)
        result = 31 * result + (perMoneyness?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + (gearingratio?.hashCode() ?: 0)
        result = 31 * result + (outstandingQuantity?.hashCode() ?: 0)
        result = 31 * result + (outstandingQuantityPercent?.hashCode() ?: 0)
        result = 31 * result + (perChgToCallPrc?.hashCode() ?: 0)
        result = 31 * result + (premium?.hashCode() ?: 0)
        result = 31 * result + (relatedCBBCCode?.hashCode() ?: 0)
        result = 31 * result + (relatedStockCode?.hashCode() ?: 0)
        result = 31 * result + (relatedWarrantCode?.hashCode() ?: 0)
        result = 31 * result + (rsi9?.hashCode() ?: 0)
        result = 31 * result + (rsi14?.hashCode() ?: 0)
        result = 31 * result + (sectorId?.hashCode() ?: 0)
        result = 31 * result + (shortSell?.hashCode() ?: 0)
        result = 31 * result + (shortSellDate?.hashCode() ?: 0)
        result = 31 * result + (sma10?.hashCode() ?: 0)
        result = 31 * result + (sma20?.hashCode() ?: 0)
        result = 31 * result + (sma250?.hashCode() ?: 0)
        result = 31 * result + (sma50?.hashCode() ?: 0)
        result = 31 * result + (vcm?.hashCode() ?: 0)
        result = 31 * result + (pos?.hashCode() ?: 0)
        result = 31 * result + (cas?.hashCode() ?: 0)
        result = 31 * result + (trade?.hashCode() ?: 0)
        result = 31 * result + (vWAP?.hashCode() ?: 0)
        result = 31 * result + (yield?.hashCode() ?: 0)
        result = 31 * result + (yieldEPercent?.hashCode() ?: 0)
        result = 31 * result + (yieldPercent?.hashCode() ?: 0)
        result = 31 * result + (conversionRatio?.hashCode() ?: 0)
        result = 31 * result + (availTradeDate?.hashCode() ?: 0)
        result = 31 * result + (iv?.hashCode() ?: 0)
        result = 31 * result + (delta?.hashCode() ?: 0)
        result = 31 * result + (effectiveGearingRatio?.hashCode() ?: 0)
        result = 31 * result + (upperStrikePrice?.hashCode() ?: 0)
        result = 31 * result + (distanceToUpper?.hashCode() ?: 0)
        result = 31 * result + (distanceToUpperPercent?.hashCode() ?: 0)
        result = 31 * result + (distanceToLower?.hashCode() ?: 0)
        result = 31 * result + (distanceToLowerPercent?.hashCode() ?: 0)
        result = 31 * result + (strikeDistanceRate?.hashCode() ?: 0)
        result = 31 * result + (inOutRange?.hashCode() ?: 0)
        result = 31 * result + (lowerStrikePrice?.hashCode() ?: 0)
        // range is Int?, so it is added by value, as with the Int fields in Trade.
        result = 31 * result + (range ?: 0)
        result = 31 * result + (nav?.hashCode() ?: 0)
        result = 31 * result + (etfPremium?.hashCode() ?: 0)
        result = 31 * result + (chgToCallPrc?.hashCode() ?: 0)
        result = 31 * result + (callPrice?.hashCode() ?: 0)
        result = 31 * result + (potentialReturn?.hashCode() ?: 0)
        return result
    }

    /**
     * Declared after the methods, but Gson still binds it, equals and hashCode include it, and
     * toProductDBDetail passes it like any other field.
     */
    @SerializedName("upperStrikePrice")
    private var upperStrikePrice: Double? = null
}
