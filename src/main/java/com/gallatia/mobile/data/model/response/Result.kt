/*
 * Gson model of an outcome's reference number and status, read through Wrapper from the "Result"
 * key.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class Result(
    @field:SerializedName("RefNo")
    val refNO: String,
    @field:SerializedName("Status")
    val status: String
) {

    data class Wrapper(
        @field:SerializedName("Result")
        val result: Result
    )
}
