/*
 * Maps one server JSON reply about an equity quote onto a tree of immutable Kotlin data classes
 * that Gson fills by reflection. The root holds a header, a session id and a Snap. The Snap
 * carries the quote body under equityDomain.commonClass plus a Quotecount, and CommonClass nests
 * six smaller groups. No method runs on this data: callers deserialize the root type and walk down
 * its properties. Gson does not call the Kotlin constructor, so a key missing from the JSON leaves
 * its non-null property holding null, or zero for numbers.
 */
package com.gallatia.mobile.data.model.etnet

import com.google.gson.annotations.SerializedName

/*
* 下列 Data Class 的名稱和欄位是依據從伺服器收到的 JSON 資料結構來定的。
* 每個 Data Class 代表 JSON 資料中的一個物件
*
* */

data class TEQTY(
    @SerializedName("header") val header: Header,
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("snap") val snap: Snap
) {

    /**
     * dateDT stays as raw text; no date parsing happens here, so any formatting or time zone
     * handling falls to the reader.
     */
    data class Header(
        @SerializedName("dateDT") val dateDT: String
    )

    data class Snap(
        @SerializedName("class") val classX: String,
        @SerializedName("equityDomain") val equityDomain: EquityDomain,
        @SerializedName("isPayable") val isPayable: String,
        @SerializedName("level") val level: String,
        @SerializedName("quotecount") val quotecount: Quotecount,
        @SerializedName("type") val type: String
    ) {
        /**
         * A single-field wrapper that mirrors one extra JSON nesting level, so reaching a price
         * takes snap.equityDomain.commonClass.
         */
        data class EquityDomain(
            @SerializedName("commonClass") val commonClass: CommonClass
        ) {
            /**
             * Prices, ratios and moving averages are Doubles, so a JSON number is accepted with or
             * without a fraction. shortSell is an Int, and Gson fails with an exception if that
             * key carries a fractional value. The key "VWAP" is remapped to vWAP. Inside this
             * class the name Error means the nested class below, not kotlin.Error.
             */
            data class CommonClass(
                @SerializedName("ask") val ask: Double,
                @SerializedName("askSpread") val askSpread: Double,
                @SerializedName("bid") val bid: Double,
                @SerializedName("bidSpread") val bidSpread: Double,
                @SerializedName("capitalization") val capitalization: Double,
                @SerializedName("cas") val cas: Cas,
                @SerializedName("ccy") val ccy: String,
                @SerializedName("dateDT") val dateDT: String,
                @SerializedName("dividendPerYear") val dividendPerYear: Double,
                @SerializedName("dps") val dps: Double,
                @SerializedName("error") val error: Error,
                @SerializedName("instID") val instID: InstID,
                @SerializedName("nbv") val nbv: Double,
                @SerializedName("peE") val peE: Double,
                @SerializedName("peRatio") val peRatio: Double,
                @SerializedName("pos") val pos: Pos,
                @SerializedName("relatedCBBCCode") val relatedCBBCCode: List<String>,
                @SerializedName("relatedStockCode") val relatedStockCode: List<String>,
                @SerializedName("relatedWarrantCode") val relatedWarrantCode: List<String>,
                @SerializedName("rsi14") val rsi14: Double,
                @SerializedName("sectorId") val sectorId: String,
                @SerializedName("shortSell") val shortSell: Int,
                @SerializedName("shortSellDate") val shortSellDate: String,
                @SerializedName("sma10") val sma10: Double,
                @SerializedName("sma20") val sma20: Double,
                @SerializedName("sma250") val sma250: Double,
                @SerializedName("sma50") val sma50: Double,
                @SerializedName("trade") val trade: Trade,
                @SerializedName("VWAP") val vWAP: Double,
                @SerializedName("vcm") val vcm: Vcm,
                @SerializedName("yield") val yield: Double,
                @SerializedName("yieldEPercent") val yieldEPercent: Double,
                @SerializedName("yieldPercent") val yieldPercent: Double
            ) {
                // All four fields are Strings even where they hold prices. Gson keeps a JSON
                // number here in its text form, so callers must parse it before doing arithmetic.
                data class Cas(
                    @SerializedName("casIndicator") val casIndicator: String,
                    @SerializedName("casRefPrice") val casRefPrice: String,
                    @SerializedName("iepRefPriceLowLimit") val iepRefPriceLowLimit: String,
                    @SerializedName("iepRefPriceUpLimit") val iepRefPriceUpLimit: String
                )

                // Sits inside the quote object rather than replacing it, so one reply can hold
                // both error text and quote fields; nothing in this class decides between them.
                data class Error(
                    @SerializedName("errCode") val errCode: String,
                    @SerializedName("errReason") val errReason: String
                )

                // isSuspend is a String, not a Boolean, so a suspension check has to match the
                // server's text.
                data class InstID(
                    @SerializedName("code") val code: String,
                    @SerializedName("isSuspend") val isSuspend: String,
                    @SerializedName("marketcode") val marketcode: String,
                    @SerializedName("name") val name: Name,
                    @SerializedName("spreadType") val spreadType: String,
                    @SerializedName("type") val type: String
                ) {
                    data class Name(
                        @SerializedName("en") val en: String,
                        @SerializedName("zh-CN") val zhCN: String,
                        @SerializedName("zh-TW") val zhTW: String
                    )
                }

                // As in Cas, each price limit here arrives as a String and needs parsing before it
                // can be compared with the Double prices in Trade.
                data class Pos(
                    @SerializedName("posBuyUpPrice") val posBuyUpPrice: String,
                    @SerializedName("posIndicator") val posIndicator: String,
                    @SerializedName("posRefPrice") val posRefPrice: String,
                    @SerializedName("posRefPriceLowLimit") val posRefPriceLowLimit: String,
                    @SerializedName("posRefPriceUpLimit") val posRefPriceUpLimit: String,
                    @SerializedName("posSellLowPrice") val posSellLowPrice: String
                )

                // Order counts, share counts and lotSize are Ints. volume is a Long, so a daily
                // volume above Int's limit of 2,147,483,647 still fits, and turnover is a Double.
                data class Trade(
                    @SerializedName("askorder1") val askorder1: Int,
                    @SerializedName("askshare1") val askshare1: Int,
                    @SerializedName("bidorder1") val bidorder1: Int,
                    @SerializedName("bidshare1") val bidshare1: Int,
                    @SerializedName("change") val change: Double,
                    @SerializedName("changepct") val changepct: Double,
                    @SerializedName("currencyFinStmt") val currencyFinStmt: String,
                    @SerializedName("eps") val eps: Double,
                    @SerializedName("high") val high: Double,
                    @SerializedName("high1m") val high1m: Double,
                    @SerializedName("high52w") val high52w: Double,
                    @SerializedName("lotSize") val lotSize: Int,
                    @SerializedName("low") val low: Double,
                    @SerializedName("low1m") val low1m: Double,
                    @SerializedName("low52w") val low52w: Double,
                    @SerializedName("noOfTransaction") val noOfTransaction: Int,
                    @SerializedName("nominal") val nominal: Double,
                    @SerializedName("open") val open: Double,
                    @SerializedName("prevClose") val prevClose: Double,
                    @SerializedName("turnover") val turnover: Double,
                    @SerializedName("volume") val volume: Long
                )

                // Holds only vcmIndicator, kept as text exactly as received.
                data class Vcm(
                    @SerializedName("vcmIndicator") val vcmIndicator: String
                )
            }
        }

        /**
         * Both counts are plain Ints read straight from the JSON; nothing here derives remaining
         * from entitlement.
         */
        data class Quotecount(
            @SerializedName("entitlement") val entitlement: Int,
            @SerializedName("remaining") val remaining: Int
        )
    }
}
