package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One page of dividend announcements; totalCount is the size of the whole list, so callers page
 * until they hold that many items.
 */
data class AnnounceListResult(
    @SerializedName("AnnounceListResult") val announceListResult: AnnounceListResult
) {
    data class AnnounceListResult(
        @SerializedName("AnnounceListItem") val announceListItem: List<AnnounceListItem> = emptyList(),
        @SerializedName("TotalCount") val totalCount: Int = 0
    )

    data class AnnounceListItem(
        @SerializedName("StockCode") val stockCode: String?,
        @SerializedName("StockName") val stockName: String?,
        @SerializedName("Market") val market: String?,
        @SerializedName("Narrative") val narrative: String?,
        @SerializedName("ExDate") val eXDATE: Date?,
        @SerializedName("PayDate") val paydate: Date?
    )
}
