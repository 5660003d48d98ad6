/*
 * Holds a result's reference number and status; Wrapper parses JSON that nests this result under a
 * Result key.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class CommonResultResponse(
    @SerializedName("RefNo") private val refNo: String,
    @SerializedName("Status") private val status: String
) {
    data class Wrapper(
        @SerializedName("Result") private val result: CommonResultResponse
    )
}
