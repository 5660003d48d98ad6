/*
 * Gson response models for an asset summary: Wrapper holds MyAssets under the "MyAssets" key,
 * which carries a current breakdown list and a history of AUM values per date.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only totalAssetsHistory is declared nullable, so callers must handle a missing history while the
 * other fields are typed non-null.
 */
data class MyAssets(
    @SerializedName("CurrentBreakdown") val currentBreakdown: List<CurrentBreakdown>,
    @SerializedName("OneDayChange") val oneDayChange: Double,
    @SerializedName("PeriodType") val periodType: String,
    @SerializedName("PeriodTypeDayChange") val periodTypeDayChange: Double,
    @SerializedName("TotalAssetsHistory") val totalAssetsHistory: List<TotalAssetsHistory>?,
    @SerializedName("TotalAssetsValue") val totalAssetsValue: Double
) {
    data class Wrapper(
        @SerializedName("MyAssets") val myAssets: MyAssets
    )

    data class CurrentBreakdown(
        @SerializedName("Group") val group: String,
        @SerializedName("MV") val mv: Double,
        @SerializedName("Percentage") val percentage: Double
    )

    data class TotalAssetsHistory(
        @SerializedName("AUM") val aum: Double,
        @SerializedName("Date") val date: String
    )
}
