/*
 * Describes the shape of one JSON quote response for a single instrument so that Gson can build it
 * in one pass. The root holds a header, a session id and a snapshot. The snapshot nests an equity
 * domain whose common class carries prices, ratios, moving averages, related codes and grouped
 * sub-objects, with a quota counter beside it. Gson matches each JSON key through its
 * @SerializedName annotation rather than the Kotlin name, so a property can be renamed without
 * changing the wire format as long as the annotation stays. No logic runs here, and because each
 * class is a data class, equality, hashing and toString cover every constructor property, nested
 * objects included.
 */
package com.gallatia.mobile.data.model.etnet

import com.google.gson.annotations.SerializedName

/**
 * Root of the response, which binds only the keys header, sessionId and snap; Gson skips any other
 * top-level keys in the JSON instead of failing.
 */
data class TWARRANT (

    @SerializedName("header")
    private val header : Header,
    @SerializedName("sessionId")
    private val sessionId : String,
    @SerializedName("snap")
    private val snap : Snap
) {

    /**
     * Keeps the response dateDT as raw text with no date parsing, so whatever format the JSON
     * carries reaches callers unchanged; it is separate from the dateDT inside CommonClass.
     */
    data class Header (

        @SerializedName("dateDT")
        private val dateDT : String
    )

    /**
     * Because class is a Kotlin keyword, the property is named classX and the annotation restores
     * the JSON key, so the annotation must keep "class" even if classX is renamed. isPayable and
     * level are strings, and Gson's String adapter also turns a JSON boolean or number into its
     * text, so true arrives as "true".
     */
    data class Snap (

        @SerializedName("class") private val classX : String,
        @SerializedName("equityDomain")
        private val equityDomain : EquityDomain,
        @SerializedName("isPayable")
        private val isPayable : String,
        @SerializedName("level")
        private val level : String,
        @SerializedName("quotecount")
        private val quotecount : Quotecount,
        @SerializedName("type")
        private val type : String
    ) {

        /**
         * Wraps only the commonClass key, which adds one level of nesting that callers step
         * through to reach the quote data.
         */
        data class EquityDomain (

            @SerializedName("commonClass")
            private val commonClass : CommonClass
        ) {

            /**
             * The Int fields availTradeDate, conversionRatio and outstandingQuantity make Gson
             * abort the whole parse with JsonSyntaxException when a value has a non-zero
             * fractional part or is above 2,147,483,647; for example, an outstanding quantity of
             * 2,500,000,000 fails, while the Double fields accept both cases. The same holds for
             * the Int counts in Trade. The property vWAP gets the uppercase key VWAP only through
             * its annotation. The three related-code lists come back in JSON order.
             */
            data class CommonClass (

                @SerializedName("ask")
                private val ask : Double,
                @SerializedName("askSpread")
                private val askSpread : Double,
                @SerializedName("availTradeDate")
                private val availTradeDate : Int,
                @SerializedName("bid")
                private val bid : Double,
                @SerializedName("bidSpread")
                private val bidSpread : Double,
                @SerializedName("cas")
                private val cas : Cas,
                @SerializedName("ccy")
                private val ccy : String,
                @SerializedName("conversionRatio")
                private val conversionRatio : Int,
                @SerializedName("dateDT")
                private val dateDT : String,
                @SerializedName("delta")
                private val delta : Double,
                @SerializedName("effectiveGearingRatio")
                private val effectiveGearingRatio : Double,
                @SerializedName("error")
                private val error : Error,
                @SerializedName("exercisePrice")
                private val exercisePrice : Double,
                @SerializedName("expiryDate")
                private val expiryDate : String,
                @SerializedName("gearingratio")
                private val gearingratio : Double,
                @SerializedName("instID")
                private val instID : InstID,
                @SerializedName("iv")
                private val iv : Double,
                @SerializedName("outstandingQuantity")
                private val outstandingQuantity : Int,
                @SerializedName("outstandingQuantityPercent")
                private val outstandingQuantityPercent : Double,
                @SerializedName("perMoneyness")
                private val perMoneyness : Double,
                @SerializedName("pos")
                private val pos : Pos,
                @SerializedName("premPercent")
                private val premPercent : Double,
                @SerializedName("premium")
                private val premium : Double,
                @SerializedName("relatedCBBCCode")
                private val relatedCBBCCode : List<String>,
                @SerializedName("relatedStockCode")
                private val relatedStockCode : List<String>,
                @SerializedName("relatedWarrantCode")
                private val relatedWarrantCode : List<String>,
                @SerializedName("rsi9")
                private val rsi9 : Double,
                @SerializedName("shortSellDate")
                private val shortSellDate : String,
                @SerializedName("sma10")
                private val sma10 : Double,
                @SerializedName("sma20")
                private val sma20 : Double,
                @SerializedName("sma250")
                private val sma250 : Double,
                @SerializedName("sma50")
                private val sma50 : Double,
                @SerializedName("trade")
                private val trade : Trade,
                @SerializedName("VWAP")
                private val vWAP : Double,
                @SerializedName("vcm")
                private val vcm : Vcm
            ) {
                // Keeps all four values, including the reference price and both limits, as
                // strings, so a numeric comparison has to parse them first; a JSON number such as
                // 12.5 is stored as the text "12.5".
                data class Cas (

                    @SerializedName("casIndicator")
                    private val casIndicator : String,
                    @SerializedName("casRefPrice")
                    private val casRefPrice : String,
                    @SerializedName("iepRefPriceLowLimit")
                    private val iepRefPriceLowLimit : String,
                    @SerializedName("iepRefPriceUpLimit")
                    private val iepRefPriceUpLimit : String
                )

                // Sits inside each common-class record rather than at the top level, so error
                // details are read per instrument; the model only carries errCode and errReason
                // and does not act on them.
                data class Error (

                    @SerializedName("errCode")
                    private val errCode : String,
                    @SerializedName("errReason")
                    private val errReason : String
                )

                // isSuspend is text rather than Boolean, so a suspension check has to compare
                // strings; code, marketcode, spreadType and type are likewise kept as they arrive.
                data class InstID (

                    @SerializedName("code")
                    private val code : String,
                    @SerializedName("isSuspend")
                    private val isSuspend : String,
                    @SerializedName("marketcode")
                    private val marketcode : String,
                    @SerializedName("name")
                    private val name : Name,
                    @SerializedName("spreadType")
                    private val spreadType : String,
                    @SerializedName("type")
                    private val type : String
                ) {
                    /**
                     * The JSON keys zh-CN and zh-TW contain hyphens, which Kotlin identifiers
                     * cannot hold, so zhCN and zhTW depend on their annotations; the three
                     * language variants are independent, and none falls back to another when it is
                     * empty.
                     */
                    data class Name (

                        @SerializedName("en")
                        private val en : String,
                        @SerializedName("zh-CN")
                        private val zhCN : String,
                        @SerializedName("zh-TW")
                        private val zhTW : String
                    )
                }
                // Binds six price-related values one to one by key, all kept as strings like those
                // in Cas, so callers parse them before doing any arithmetic or comparison.
                data class Pos (

                    @SerializedName("posBuyUpPrice")
                    private val posBuyUpPrice : String,
                    @SerializedName("posIndicator")
                    private val posIndicator : String,
                    @SerializedName("posRefPrice")
                    private val posRefPrice : String,
                    @SerializedName("posRefPriceLowLimit")
                    private val posRefPriceLowLimit : String,
                    @SerializedName("posRefPriceUpLimit")
                    private val posRefPriceUpLimit : String,
                    @SerializedName("posSellLowPrice")
                    private val posSellLowPrice : String
                )
                // Volume is Long and turnover is Double, so daily totals above 2,147,483,647 and
                // fractional turnover amounts parse. For example, a turnover of 3,000,000,000
                // is read as is.
                data class Trade (

                    @SerializedName("askorder1")
                    private val askorder1 : Int,
                    @SerializedName("askshare1")
                    private val askshare1 : Int,
                    @SerializedName("bidorder1")
                    private val bidorder1 : Int,
                    @SerializedName("bidshare1")
                    private val bidshare1 : Int,
                    @SerializedName("change")
                    private val change : Double,
                    @SerializedName("changepct")
                    private val changepct : Double,
                    @SerializedName("high")
                    private val high : Double,
                    @SerializedName("high1m")
                    private val high1m : Double,
                    @SerializedName("high52w")
                    private val high52w : Double,
                    @SerializedName("lastTradeDateStr")
                    private val lastTradeDateStr : String,
                    @SerializedName("lotSize")
                    private val lotSize : Int,
                    @SerializedName("low")
                    private val low : Double,
                    @SerializedName("low1m")
                    private val low1m : Double,
                    @SerializedName("low52w")
                    private val low52w : Double,
                    @SerializedName("noOfTransaction")
                    private val noOfTransaction : Int,
                    @SerializedName("nominal")
                    private val nominal : Double,
                    @SerializedName("open")
                    private val open : Double,
                    @SerializedName("prevClose")
                    private val prevClose : Double,
                    @SerializedName("turnover")
                    private val turnover : Double,
                    @SerializedName("volume")
                    private val volume : Long
                )
                // Wraps a single string so that the class mirrors the JSON nesting; flattening it
                // into CommonClass would need a custom adapter.
                data class Vcm (

                    @SerializedName("vcmIndicator")
                    private val vcmIndicator : String
                )
            }
        }

        /**
         * entitlement and remaining sit beside equityDomain in the snapshot rather than inside the
         * quote. Nothing here enforces a relation between them, so the values pass through exactly
         * as the JSON gives them.
         */
        data class Quotecount (

            @SerializedName("entitlement")
            private val entitlement : Int,
            @SerializedName("remaining")
            private val remaining : Int
        )
    }
}
