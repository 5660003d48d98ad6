/*
 * Gson model for fund picks, read through Wrapper, whose FundPicks array holds items where YTD and
 * RiskLevel stay text and only Position is an Int.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class FundItem(
    @SerializedName("ISIN") val isin: String,
    @SerializedName("Name") val name: String,
    @SerializedName("YTD") val ytd: String,
    @SerializedName("RiskLevel") val riskLevel: String,
    @SerializedName("Position") val position: Int
) {
    data class Wrapper(
        @SerializedName("FundPicks") val fundPicks: List<FundItem>
    )
}
