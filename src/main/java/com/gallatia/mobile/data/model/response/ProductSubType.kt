/*
 * Gson model that pairs a product sub-type string with its list of integer from-to ranges.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductSubType(
    @SerializedName("ranges")
    val ranges: List<Range>,

    @SerializedName("type")
    val type: String
) {
    data class Range(
        @SerializedName("from")
        val from: Int,

        @SerializedName("to")
        val to: Int
    )
}
