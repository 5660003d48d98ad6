/*
 * Describes the JSON reply that Gson turns into a TCBBC object: a header, a session id and a snap
 * whose equityDomain.commonClass holds the quote, trade and reference fields for one instrument.
 * Each property is bound to its JSON key by @SerializedName, so a Kotlin name can differ from its
 * key without changing what is read. Parsing walks down through the nested data classes in the
 * same shape as the JSON, and a type mismatch at any level aborts the whole object. Nothing here
 * computes values; the classes only carry what the reply holds.
 */
package com.gallatia.mobile.data.model.etnet

import com.google.gson.annotations.SerializedName

/**
 * Root of the reply. Gson matches properties by their serialized names, not by position, so
 * reordering these properties does not change what is read.
 */
data class TCBBC(
    @SerializedName("header")
    val header: Header,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("snap")
    val snap: Snap,
) {
    /**
     * Keeps dateDT as raw text with no date parsing, so any format check falls to the code that
     * reads it. It is a separate value from CommonClass.dateDT, which sits at a deeper level of
     * the reply.
     */
    data class Header(
        @SerializedName("dateDT")
        val dateDT: String,
    )

    /**
     * The JSON key class is a Kotlin keyword, so the property is named classX and the annotation
     * keeps the original key. isPayable, level and type are String, so a JSON boolean or number
     * arrives as its text: true becomes "true", and 3 becomes "3".
     */
    data class Snap(
        @SerializedName("class")
        val classX: String,
        @SerializedName("equityDomain")
        val equityDomain: EquityDomain,
        @SerializedName("isPayable")
        val isPayable: String,
        @SerializedName("level")
        val level: String,
        @SerializedName("quotecount")
        val quotecount: Quotecount,
        @SerializedName("type")
        val type: String,
    ) {
        /**
         * Wraps only commonClass. The extra level mirrors the JSON nesting, so code reaches the
         * quote fields through snap.equityDomain.commonClass.
         */
        data class EquityDomain(
            @SerializedName("commonClass")
            val commonClass: CommonClass,
        ) {
            /**
             * Gson reads the Int fields here (conversionRatio
             * and others) strictly. A whole-number double like 12.0 becomes 12, but 12.5 throws a
             * JsonSyntaxException and fails the whole TCBBC parse. relatedStockCode is List<Any>,
             * so Gson returns JSON numbers as Double, strings as String and objects as maps.
             */
            data class CommonClass(
                @SerializedName("ask")
                val ask: Double,
                @SerializedName("askSpread")
                val askSpread: Double,
                @SerializedName("availTradeDate")
                val availTradeDate: Int,
                @SerializedName("bid")
                val bid: Double,
                @SerializedName("bidSpread")
                val bidSpread: Double,
                @SerializedName("callPrice")
                val callPrice: Double,
                @SerializedName("cas")
                val cas: Cas,
                @SerializedName("ccy")
                val ccy: String,
                @SerializedName("chgToCallPrc")
                val chgToCallPrc: Double,
                @SerializedName("conversionRatio")
                val conversionRatio: Int,
                @SerializedName("dateDT")
                val dateDT: String,
                @SerializedName("error")
                val error: Error,
                @SerializedName("exercisePrice")
                val exercisePrice: Double,
                @SerializedName("expiryDate")
                val expiryDate: String,
                @SerializedName("gearingratio")
                val gearingratio: Double,
                @SerializedName("instID")
                val instID: InstID,
                @SerializedName("outstandingQuantity")
                val outstandingQuantity: Int,
                @SerializedName("outstandingQuantityPercent")
                val outstandingQuantityPercent: Double,
                @SerializedName("perChgToCallPrc")
                val perChgToCallPrc: Double,
                @SerializedName("pos")
                val pos: Pos,
                @SerializedName("premPercent")
                val premPercent: Double,
                @SerializedName("premium")
                val premium: Double,
                @SerializedName("relatedCBBCCode")
                val relatedCBBCCode: List<String>,
                @SerializedName("relatedStockCode")
                val relatedStockCode: List<Any>,
                @SerializedName("relatedWarrantCode")
                val relatedWarrantCode: List<String>,
                @SerializedName("rsi9")
                val rsi9: Double,
                @SerializedName("shortSellDate")
                val shortSellDate: String,
                @SerializedName("sma250")
                val sma250: Double,
                @SerializedName("trade")
                val trade: Trade,
                @SerializedName("VWAP")
                val vWAP: Double,
                @SerializedName("vcm")
                val vcm: Vcm,
            ) {
                data class Cas(
                    @SerializedName("casIndicator")
                    val casIndicator: String,
                    @SerializedName("casRefPrice")
                    val casRefPrice: String,
                    @SerializedName("iepRefPriceLowLimit")
                    val iepRefPriceLowLimit: String,
                    @SerializedName("iepRefPriceUpLimit")
                    val iepRefPriceUpLimit: String
                )

                // Inside CommonClass this nested name hides kotlin.Error, so a plain Error there
                // means this class. Code outside must write CommonClass.Error or import it.
                // errCode and errReason are both kept as text.
                data class Error(
                    @SerializedName("errCode")
                    val errCode: String,
                    @SerializedName("errReason")
                    val errReason: String
                )

                // isSuspend is a String and not a Boolean, so a suspension check has to compare
                // text. code, marketcode, spreadType and type are likewise read as plain text.
                data class InstID(
                    @SerializedName("code")
                    val code: String,
                    @SerializedName("isSuspend")
                    val isSuspend: String,
                    @SerializedName("marketcode")
                    val marketcode: String,
                    @SerializedName("name")
                    val name: Name,
                    @SerializedName("spreadType")
                    val spreadType: String,
                    @SerializedName("type")
                    val type: String
                ) {
                    /**
                     * The JSON keys zh-CN and zh-TW contain hyphens, which Kotlin names cannot
                     * hold. The properties are therefore zhCN and zhTW, and the annotations keep
                     * the original keys.
                     */
                    data class Name(
                        @SerializedName("en")
                        val en: String,
                        @SerializedName("zh-CN")
                        val zhCN: String,
                        @SerializedName("zh-TW")
                        val zhTW: String
                    )
                }

                // As in Cas, every limit and price here is a String. Comparing posBuyUpPrice or
                // posSellLowPrice with a Double such as Trade.nominal needs a conversion first.
                data class Pos(
                    @SerializedName("posBuyUpPrice")
                    val posBuyUpPrice: String,
                    @SerializedName("posIndicator")
                    val posIndicator: String,
                    @SerializedName("posRefPrice")
                    val posRefPrice: String,
                    @SerializedName("posRefPriceLowLimit")
                    val posRefPriceLowLimit: String,
                    @SerializedName("posRefPriceUpLimit")
                    val posRefPriceUpLimit: String,
                    @SerializedName("posSellLowPrice")
                    val posSellLowPrice: String,
                )

                // turnover is Double and volume is Long, so a value above 2,147,483,647 (for
                // example a turnover of 3,000,000,000) parses.
                data class Trade(
                    @SerializedName("askorder1")
                    val askorder1: Int,
                    @SerializedName("askshare1")
                    val askshare1: Int,
                    @SerializedName("bidorder1")
                    val bidorder1: Int,
                    @SerializedName("bidshare1")
                    val bidshare1: Int,
                    @SerializedName("change")
                    val change: Double,
                    @SerializedName("changepct")
                    val changepct: Double,
                    @SerializedName("high")
                    val high: Double,
                    @SerializedName("high1m")
                    val high1m: Double,
                    @SerializedName("high52w")
                    val high52w: Double,
                    @SerializedName("lastTradeDateStr")
                    val lastTradeDateStr: String,
                    @SerializedName("lotSize")
                    val lotSize: Int,
                    @SerializedName("low")
                    val low: Double,
                    @SerializedName("low1m")
                    val low1m: Double,
                    @SerializedName("low52w")
                    val low52w: Double,
                    @SerializedName("noOfTransaction")
                    val noOfTransaction: Int,
                    @SerializedName("nominal")
                    val nominal: Double,
                    @SerializedName("open")
                    val open: Double,
                    @SerializedName("prevClose")
                    val prevClose: Double,
                    @SerializedName("turnover")
                    val turnover: Double,
                    @SerializedName("volume")
                    val volume: Long
                )

                // Wraps one text field so that the JSON object vcm keeps its own level. Reading
                // more keys from that object means adding properties here.
                data class Vcm(
                    @SerializedName("vcmIndicator")
                    val vcmIndicator: String
                )
            }
        }

        /**
         * Both counts are Int, so a fractional or out-of-range number fails the whole TCBBC parse,
         * just as the Int fields of CommonClass do. remaining is not derived from entitlement
         * here; both values come straight from the reply.
         */
        data class Quotecount(
            @SerializedName("entitlement")
            val entitlement: Int,
            @SerializedName("remaining")
            val remaining: Int
        )
    }
}
