/*
 * Gson-mapped quote message with an event name and nullable key and value string lists; the nested
 * enum names quote fields such as open, last, bid and ask.
 */
package com.gallatia.mobile.data.model.greymarket

import com.google.gson.annotations.SerializedName

data class GreyMarketData(
    @SerializedName("event")
    var event: String,
    @SerializedName("key")
    var key: MutableList<String>?,
    @SerializedName("value")
    var value: MutableList<String>?,
) {
    enum class Field {
        open,
        high,
        low,
        last,
        prevclose,
        turnover,
        volume,
        noOfTransaction,
        change,
        changepct,
        lotsize,
        bid,
        ask
    }
}
