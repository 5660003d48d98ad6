/*
 * Gson models for bond picks, with Wrapper unwrapping the list from the BondPicks key.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Coupon rate, maturity date and yield are held as String, so they keep the text the response
 * sends. Only position is typed as an Int.
 */
data class BondItem(
    @SerializedName("ISIN")
    val ISIN: String,
    @SerializedName("CouponRate")
    val couponRate: String,
    @SerializedName("MaturityDate")
    val maturityDate: String,
    @SerializedName("Issuer")
    val issuer: String,
    @SerializedName("IndicativeYield")
    val indicativeYield: String,
    @SerializedName("RiskLevel")
    val riskLevel: String,
    @SerializedName("Position")
    val position: Int
) {
    data class Wrapper(
        @SerializedName("BondPicks")
        val bondPicks: List<BondItem>
    )
}
