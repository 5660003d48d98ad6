/*
 * Holds the parsed form of one JSON snapshot response, built by Gson rather than by hand, where
 * each @SerializedName key maps a JSON field onto a property. The root carries a header, a session
 * id and a snap. The snap nests an equity domain whose common class groups the price, trade,
 * status and error sub-objects, plus a quote count. The types only hold data and have no methods
 * or shared state. Because the classes have no no-argument constructor, Gson builds them without
 * running Kotlin's constructor, so a key missing from the JSON leaves its property null even
 * though it is declared non-null.
 */
package com.gallatia.mobile.data.model.etnet

import com.google.gson.annotations.SerializedName

/**
 * Root object of the response; sessionId and header.dateDT are kept as raw strings and are not
 * parsed here.
 */
data class TBOND(
    @SerializedName("header")
    val header: Header,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("snap")
    val snap: Snap
) {
    data class Header(
        @SerializedName("dateDT")
        val dateDT: String
    )

    /**
     * The JSON key "class" is a Kotlin keyword, so the property is named classX while the
     * annotation keeps the original key; isPayable and level stay strings, so callers compare text
     * rather than booleans or numbers.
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
        val type: String
    ) {
        /**
         * Only a wrapper, so callers reach the quote data through equityDomain.commonClass.
         */
        data class EquityDomain(
            @SerializedName("commonClass")
            val commonClass: CommonClass
        ) {
            /**
             * relatedStockCode is List<Any>, so Gson picks each element's type from the JSON.
             * Numbers arrive as Double and objects as maps, so read elements with a type check
             * rather than a cast.
             */
            data class CommonClass(
                @SerializedName("askSpread")
                val askSpread: String,
                @SerializedName("bidSpread")
                val bidSpread: String,
                @SerializedName("cas")
                val cas: Cas,
                @SerializedName("ccy")
                val ccy: String,
                @SerializedName("dateDT")
                val dateDT: String,
                @SerializedName("error")
                val error: Error,
                @SerializedName("instID")
                val instID: InstID,
                @SerializedName("pos")
                val pos: Pos,
                @SerializedName("relatedCBBCCode")
                val relatedCBBCCode: List<String>,
                @SerializedName("relatedStockCode")
                val relatedStockCode: List<Any>,
                @SerializedName("relatedWarrantCode")
                val relatedWarrantCode: List<String>,
                @SerializedName("shortSellDate")
                val shortSellDate: String,
                @SerializedName("sma250")
                val sma250: Double,
                @SerializedName("trade")
                val trade: Trade,
                @SerializedName("vcm")
                val vcm: Vcm
            ) {
                /**
                 * All four values arrive as strings, so any price arithmetic needs the caller to
                 * parse them first.
                 */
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

                /**
                 * The error code and reason travel inside the quote payload itself, so a response
                 * can deserialize fully and still carry an error.
                 */
                data class Error(
                    @SerializedName("errCode")
                    val errCode: String,
                    @SerializedName("errReason")
                    val errReason: String
                )

                /**
                 * isSuspend is a string flag, not a Boolean, so it must be checked by its text
                 * value.
                 */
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
                     * The keys "zh-CN" and "zh-TW" contain hyphens, which Kotlin identifiers
                     * cannot, so they map onto zhCN and zhTW.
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

                /**
                 * Every price and indicator here is kept as a string, like the values in Cas.
                 */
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
                    val posSellLowPrice: String
                )

                /**
                 * Gson reads these as Int, so a JSON value such as 1.5 or anything above
                 * 2147483647 makes parsing fail with a JsonSyntaxException instead of being
                 * rounded or clipped.
                 */
                data class Trade(
                    @SerializedName("askorder1")
                    val askorder1: Int,
                    @SerializedName("askshare1")
                    val askshare1: Int,
                    @SerializedName("bidorder1")
                    val bidorder1: Int,
                    @SerializedName("bidshare1")
                    val bidshare1: Int,
                    @SerializedName("lotSize")
                    val lotSize: Int
                )

                /**
                 * Holds a single indicator string; its possible values are not checked here.
                 */
                data class Vcm(
                    @SerializedName("vcmIndicator")
                    val vcmIndicator: String
                )
            }
        }

        /**
         * Both counts are Int and carry the same range limit as the Trade fields; nothing here
         * relates remaining to entitlement.
         */
        data class Quotecount(
            @SerializedName("entitlement")
            val entitlement: Int,
            @SerializedName("remaining")
            val remaining: Int
        )
    }
}
