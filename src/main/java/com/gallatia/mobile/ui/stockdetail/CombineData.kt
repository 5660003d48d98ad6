/*
 * Holds one snapshot of the inputs the stock detail row list is built from; callers change single
 * fields through copy and pass the new snapshot on.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.model.response.AnnounceListResult
import com.gallatia.mobile.ui.stockdetail.data.MoreTabsEnum
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem

data class CombineData(
    val isStreaming: Boolean,
    val stockChartData: List<StockContentItem>?,
    val moreInfoItems: List<StockContentItem>?,
    val osOrderItems: List<StockContentItem>?,
    val selectedTab: MoreTabsEnum?,
    val announceListResult: AnnounceListResult?
)
