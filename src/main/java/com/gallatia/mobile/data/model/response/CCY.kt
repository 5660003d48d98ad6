/*
 * Gson model for one currency entry: its code, display name, rate, and a flag that marks the base
 * currency.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class CCY(
    @SerializedName("CcyCode")
    val ccyCode: String,
    @SerializedName("IsBaseCcy")
    val isBaseCcy: Boolean,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Rate")
    val rate: Double
)
