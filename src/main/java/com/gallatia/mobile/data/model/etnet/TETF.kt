/*
 * Describes the JSON quote snapshot for one instrument so that Gson can turn it into objects. TETF
 * holds a header, a session id and a snap. The snap holds an equity domain and quote counts. The
 * equity domain's common class holds prices, spreads, averages, trade figures and several small
 * nested records. Each @SerializedName ties a property to its JSON key, which lets keys that are
 * not legal Kotlin names map to legal ones. The classes hold no logic, and every property is a
 * private val, so values stay fixed once parsed and show up through equals, hashCode and toString
 * rather than getters.
 */
package com.gallatia.mobile.data.model.etnet

import com.google.gson.annotations.SerializedName

/**
 * None of these classes has a no-argument constructor, so Gson fills the fields by reflection
 * without running the Kotlin constructor. A key that is missing or null in the JSON therefore
 * leaves null in a non-null property, or 0 in a number, and that only fails later when the value
 * is used.
 */
data class TETF(
    @SerializedName("header")
    private val header: Header,
    @SerializedName("sessionId")
    private val sessionId: String,
    @SerializedName("snap")
    private val snap: Snap
) {
    /**
     * dateDT is kept as raw text with no date parsing, so whatever format the JSON sends arrives
     * unchanged and must be parsed by whoever reads it.
     */
    data class Header(
        @SerializedName("dateDT")
        private val dateDT: String
    )

    /**
     * The JSON key class is a Kotlin keyword, hence classX. isPayable and level are Strings, and
     * Gson's String adapter also accepts JSON booleans and numbers, so true or 1 arrive as the
     * text "true" or "1", not as a Boolean or Int.
     */
    data class Snap(
        @SerializedName("class")
        private val classX: String,
        @SerializedName("equityDomain")
        private val equityDomain: EquityDomain,
        @SerializedName("isPayable")
        private val isPayable: String,
        @SerializedName("level")
        private val level: String,
        @SerializedName("quotecount")
        private val quotecount: Quotecount,
        @SerializedName("type")
        private val type: String
    ) {
        /**
         * A single-field wrapper that mirrors the JSON nesting, so quote data is reached as
         * snap.equityDomain.commonClass.
         */
        data class EquityDomain(
            @SerializedName("commonClass")
            private val commonClass: CommonClass
        ) {
            /**
             * Prices, spreads and averages are Doubles, but nav is a String and keeps its text
             * exactly as sent. relatedStockCode is List<Any>, so Gson picks element types itself:
             * a JSON 700 becomes the Double 700.0, a string stays a String, and an object becomes
             * a map. Int fields here and in Trade reject a value such as 2,147,483,648, which is
             * above Int.MAX_VALUE, and any fractional value, and this makes the whole parse fail.
             */
            data class CommonClass(
                @SerializedName("ask")
                private val ask: Double,
                @SerializedName("askSpread")
                private val askSpread: Double,
                @SerializedName("bid")
                private val bid: Double,
                @SerializedName("bidSpread")
                private val bidSpread: Double,
                @SerializedName("capitalization")
                private val capitalization: Double,
                @SerializedName("cas")
                private val cas: Cas,
                @SerializedName("ccy")
                private val ccy: String,
                @SerializedName("dateDT")
                private val dateDT: String,
                @SerializedName("error")
                private val error: Error,
                @SerializedName("etfPremium")
                private val etfPremium: Double,
                @SerializedName("instID")
                private val instID: InstID,
                @SerializedName("nav")
                private val nav: String,
                @SerializedName("pos")
                private val pos: Pos,
                @SerializedName("relatedCBBCCode")
                private val relatedCBBCCode: List<String>,
                @SerializedName("relatedStockCode")
                private val relatedStockCode: List<Any>,
                @SerializedName("relatedWarrantCode")
                private val relatedWarrantCode: List<String>,
                @SerializedName("rsi14")
                private val rsi14: Double,
                @SerializedName("shortSell")
                private val shortSell: Int,
                @SerializedName("shortSellDate")
                private val shortSellDate: String,
                @SerializedName("sma10")
                private val sma10: Double,
                @SerializedName("sma20")
                private val sma20: Double,
                @SerializedName("sma250")
                private val sma250: Double,
                @SerializedName("trade")
                private val trade: Trade,
                @SerializedName("VWAP")
                private val vWAP: Double,
                @SerializedName("vcm")
                private val vcm: Vcm
            ) {
                // All four values are Strings, so non-numeric text passes through and no numeric
                // check or ordering between the low and up limits is applied.
                data class Cas(
                    @SerializedName("casIndicator")
                    private val casIndicator: String,
                    @SerializedName("casRefPrice")
                    private val casRefPrice: String,
                    @SerializedName("iepRefPriceLowLimit")
                    private val iepRefPriceLowLimit: String,
                    @SerializedName("iepRefPriceUpLimit")
                    private val iepRefPriceUpLimit: String
                )

                // Inside CommonClass this name refers to this data holder, not kotlin.Error. It is
                // not a Throwable, so a filled errCode throws nothing and must be checked by the
                // reader.
                data class Error(
                    @SerializedName("errCode")
                    private val errCode: String,
                    @SerializedName("errReason")
                    private val errReason: String
                )

                // code as a String keeps leading zeros, so "00700" stays "00700". isSuspend is
                // text rather than a Boolean.
                data class InstID(
                    @SerializedName("code")
                    private val code: String,
                    @SerializedName("isSuspend")
                    private val isSuspend: String,
                    @SerializedName("marketcode")
                    private val marketcode: String,
                    @SerializedName("name")
                    private val name: Name,
                    @SerializedName("spreadType")
                    private val spreadType: String,
                    @SerializedName("type")
                    private val type: String
                ) {
                    /**
                     * The JSON keys zh-CN and zh-TW contain hyphens, which is why they map to zhCN
                     * and zhTW.
                     */
                    data class Name(
                        @SerializedName("en")
                        private val en: String,
                        @SerializedName("zh-CN")
                        private val zhCN: String,
                        @SerializedName("zh-TW")
                        private val zhTW: String
                    )
                }

                // All six price fields are Strings, so they are stored exactly as received and are
                // never converted to numbers.
                data class Pos(
                    @SerializedName("posBuyUpPrice")
                    private val posBuyUpPrice: String,
                    @SerializedName("posIndicator")
                    private val posIndicator: String,
                    @SerializedName("posRefPrice")
                    private val posRefPrice: String,
                    @SerializedName("posRefPriceLowLimit")
                    private val posRefPriceLowLimit: String,
                    @SerializedName("posRefPriceUpLimit")
                    private val posRefPriceUpLimit: String,
                    @SerializedName("posSellLowPrice")
                    private val posSellLowPrice: String
                )

                // The order and share counts are Int. Volume is a Long and turnover a Double, so
                // both take any size.
                data class Trade(
                    @SerializedName("askorder1")
                    private val askorder1: Int,
                    @SerializedName("askshare1")
                    private val askshare1: Int,
                    @SerializedName("bidorder1")
                    private val bidorder1: Int,
                    @SerializedName("bidshare1")
                    private val bidshare1: Int,
                    @SerializedName("change")
                    private val change: Double,
                    @SerializedName("changepct")
                    private val changepct: Double,
                    @SerializedName("high")
                    private val high: Double,
                    @SerializedName("high1m")
                    private val high1m: Double,
                    @SerializedName("high52w")
                    private val high52w: Double,
                    @SerializedName("lotSize")
                    private val lotSize: Int,
                    @SerializedName("low")
                    private val low: Double,
                    @SerializedName("low1m")
                    private val low1m: Double,
                    @SerializedName("low52w")
                    private val low52w: Double,
                    @SerializedName("noOfTransaction")
                    private val noOfTransaction: Int,
                    @SerializedName("nominal")
                    private val nominal: Double,
                    @SerializedName("open")
                    private val open: Double,
                    @SerializedName("prevClose")
                    private val prevClose: Double,
                    @SerializedName("turnover")
                    private val turnover: Double,
                    @SerializedName("volume")
                    private val volume: Long
                )

                // This is a one-field wrapper that holds vcmIndicator as plain text.
                data class Vcm(
                    @SerializedName("vcmIndicator")
                    private val vcmIndicator: String
                )
            }
        }

        /**
         * Both counts are Int. Gson accepts 5.0 as 5 but throws a JsonSyntaxException on 5.5 or on
         * any value outside the Int range.
         */
        data class Quotecount(
            @SerializedName("entitlement")
            private val entitlement: Int,
            @SerializedName("remaining")
            private val remaining: Int
        )
    }
}
