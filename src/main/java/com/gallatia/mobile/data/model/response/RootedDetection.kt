/*
 * Gson model that pairs a root-detection method name with its list of string values.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class RootedDetection(
    @field:SerializedName("method")
    val method: String,
    @field:SerializedName("values")
    val values: List<String>
)
