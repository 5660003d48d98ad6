/*
 * Gson model of a stock-pick list read through Wrapper from the "StockPick" key, with the
 * last-update date kept as a raw string.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class StockPick(
    @field:SerializedName("LastUpdateDate")
    val lastUpdateDate: String,
    @field:SerializedName("Items")
    val items: List<Item>
) {

    /**
     * Each item's product ID, name, code, action and URL may be null.
     */
    data class Item(
        @SerializedName("ProductID") val productId: String?
        , @SerializedName("StockName") val stockName: String?
        , @SerializedName("StockCode") val stockCode: String?
        , @SerializedName("Action") val action: String?
        , @SerializedName("URL") val url: String?
    )

    data class Wrapper(
        @field:SerializedName("StockPick")
        val stockPick: StockPick
    )
}
