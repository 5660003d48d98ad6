/*
 * Describes the JSON of a warrant snapshot reply so that Gson can build Kotlin objects from it.
 * The top level holds a header, a session id and a snap. The snap nests an equity domain whose
 * common class carries prices, strike bounds, trade figures and status blocks. Gson matches each
 * property by the key in its @SerializedName, not by its Kotlin name. Every class here only holds
 * data, with mutable fields and data-class structural equality.
 */
package com.gallatia.mobile.data.model.etnet

import com.google.gson.annotations.SerializedName

/**
 * Root of the reply. The Kotlin types say non-null, but under Gson's reflective binding a key
 * missing from the JSON still leaves its property null. The fault then shows up as a
 * NullPointerException where the value is used, not where the JSON is parsed.
 */
data class TINLINE_WARRANT(
    @SerializedName("header")
    var header: Header,
    @SerializedName("sessionId")
    var sessionId: String,
    @SerializedName("snap")
    var snap: Snap
) {
    /**
     * Keeps the reply's date as raw text, with no parsing or format check. It is a separate value
     * from the dateDT inside CommonClass.
     */
    data class Header(
        @SerializedName("dateDT")
        var dateDT: String
    )

    data class Snap(
        @SerializedName("class")
        var classX: String,
        @SerializedName("equityDomain")
        var equityDomain: EquityDomain,
        @SerializedName("isPayable")
        var isPayable: String,
        @SerializedName("level")
        var level: String,
        @SerializedName("quotecount")
        var quotecount: Quotecount,
        @SerializedName("type")
        var type: String
    ) {
        /**
         * This extra level mirrors the JSON nesting. Without it, Gson would look for the ask, bid
         * and other keys directly under equityDomain, find none, and leave them unset.
         */
        data class EquityDomain(
            @SerializedName("commonClass")
            var commonClass: CommonClass
        ) {
            /**
             * Int properties accept only whole numbers. A JSON value such as 12.5 for range
             * makes Gson throw, and the whole response fails to parse. Elements of
             * relatedStockCode come back as whatever Gson picks for Any: text as String, every
             * number as Double (700 arrives as 700.0), and objects as maps.
             */
            data class CommonClass(
                @SerializedName("ask")
                var ask: Double,
                @SerializedName("askSpread")
                var askSpread: Double,
                @SerializedName("availTradeDate")
                var availTradeDate: Int,
                @SerializedName("bid")
                var bid: Double,
                @SerializedName("bidSpread")
                var bidSpread: Double,
                @SerializedName("cas")
                var cas: Cas,
                @SerializedName("ccy")
                var ccy: String,
                @SerializedName("conversionRatio")
                var conversionRatio: Int,
                @SerializedName("dateDT")
                var dateDT: String,
                @SerializedName("distanceToLower")
                var distanceToLower: Double,
                @SerializedName("distanceToLowerPercent")
                var distanceToLowerPercent: Double,
                @SerializedName("distanceToUpper")
                var distanceToUpper: Double,
                @SerializedName("distanceToUpperPercent")
                var distanceToUpperPercent: Double,
                @SerializedName("error")
                var error: Error,
                @SerializedName("expiryDate")
                var expiryDate: String,
                @SerializedName("inOutRange")
                var inOutRange: String,
                @SerializedName("instID")
                var instID: InstID,
                @SerializedName("lowerStrikePrice")
                var lowerStrikePrice: Double,
                @SerializedName("outstandingQuantity")
                var outstandingQuantity: Int,
                @SerializedName("outstandingQuantityPercent")
                var outstandingQuantityPercent: Double,
                @SerializedName("pos")
                var pos: Pos,
                @SerializedName("potentialReturn")
                var potentialReturn: Double,
                @SerializedName("range")
                var range: Int,
                @SerializedName("relatedCBBCCode")
                var relatedCBBCCode: List<String>,
                @SerializedName("relatedStockCode")
                var relatedStockCode: List<Any>,
                @SerializedName("relatedWarrantCode")
                var relatedWarrantCode: List<String>,
                @SerializedName("rsi9")
                var rsi9: Double,
                @SerializedName("shortSellDate")
                var shortSellDate: String,
                @SerializedName("sma10")
                var sma10: Double,
                @SerializedName("sma250")
                var sma250: Double,
                @SerializedName("strikeDistanceRate")
                var strikeDistanceRate: Double,
                @SerializedName("trade")
                var trade: Trade,
                @SerializedName("upperStrikePrice")
                var upperStrikePrice: Double,
                @SerializedName("vcm")
                var vcm: Vcm
            ) {
                // Every field here, reference prices included, is a String. A JSON number such as
                // 12.5 is kept as the text "12.5" and must be converted before any arithmetic.
                data class Cas(
                    @SerializedName("casIndicator")
                    var casIndicator: String,
                    @SerializedName("casRefPrice")
                    var casRefPrice: String,
                    @SerializedName("iepRefPriceLowLimit")
                    var iepRefPriceLowLimit: String,
                    @SerializedName("iepRefPriceUpLimit")
                    var iepRefPriceUpLimit: String
                )

                // Inside CommonClass, the simple name Error resolves to this nested class rather
                // than kotlin.Error. Code in that scope that needs the standard type must write
                // its full name.
                data class Error(
                    @SerializedName("errCode")
                    var errCode: String,
                    @SerializedName("errReason")
                    var errReason: String
                )

                // Identifies the instrument. isSuspend is text rather than Boolean, so a
                // suspension check must compare strings. name holds the localized forms.
                data class InstID(
                    @SerializedName("code")
                    var code: String,
                    @SerializedName("isSuspend")
                    var isSuspend: String,
                    @SerializedName("marketcode")
                    var marketcode: String,
                    @SerializedName("name")
                    var name: Name,
                    @SerializedName("spreadType")
                    var spreadType: String,
                    @SerializedName("type")
                    var type: String
                ) {
                    data class Name(
                        @SerializedName("en")
                        var en: String,
                        @SerializedName("zh-CN")
                        var zhCN: String,
                        @SerializedName("zh-TW")
                        var zhTW: String
                    )
                }

                // As in Cas, these prices are strings. Comparing them as text would put "9.5"
                // after "10.2", so parse them to numbers before comparing.
                data class Pos(
                    @SerializedName("posBuyUpPrice")
                    var posBuyUpPrice: String,
                    @SerializedName("posIndicator")
                    var posIndicator: String,
                    @SerializedName("posRefPrice")
                    var posRefPrice: String,
                    @SerializedName("posRefPriceLowLimit")
                    var posRefPriceLowLimit: String,
                    @SerializedName("posRefPriceUpLimit")
                    var posRefPriceUpLimit: String,
                    @SerializedName("posSellLowPrice")
                    var posSellLowPrice: String
                )

                // change and changepct are Double, so the whole-number rule noted on CommonClass
                // does not apply to them.
                data class Trade(
                    @SerializedName("askorder1")
                    var askorder1: Int,
                    @SerializedName("askshare1")
                    var askshare1: Int,
                    @SerializedName("bidorder1")
                    var bidorder1: Int,
                    @SerializedName("bidshare1")
                    var bidshare1: Int,
                    @SerializedName("change")
                    var change: Double,
                    @SerializedName("changepct")
                    var changepct: Double,
                    @SerializedName("high1m")
                    var high1m: Double,
                    @SerializedName("high52w")
                    var high52w: Double,
                    @SerializedName("lastTradeDateStr")
                    var lastTradeDateStr: String,
                    @SerializedName("lotSize")
                    var lotSize: Int,
                    @SerializedName("low1m")
                    var low1m: Double,
                    @SerializedName("low52w")
                    var low52w: Double,
                    @SerializedName("nominal")
                    var nominal: Double,
                    @SerializedName("prevClose")
                    var prevClose: Double
                )

                // Holds a single indicator as text; what its values mean is left to the caller.
                data class Vcm(
                    @SerializedName("vcmIndicator")
                    var vcmIndicator: String
                )
            }
        }

        /**
         * Both counts are Int, so a value above 2147483647 makes Gson reject the whole reply.
         * Nothing here checks that remaining stays within entitlement.
         */
        data class Quotecount(
            @SerializedName("entitlement")
            var entitlement: Int,
            @SerializedName("remaining")
            var remaining: Int
        )
    }
}
