/*
 * Defines the sealed set of row types that the watchlist adapter diffs and binds: an add button, a
 * stock row and an ETNet footer. Data-class equality over every field decides whether a row's
 * content changed.
 */
package com.gallatia.mobile.ui.main.watchlist.fragment.data

import androidx.annotation.ColorRes
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.data.model.etnet.ChartDataResponse

sealed class WatchListData {
    /**
     * As a singleton object, it always equals itself, so the add row never reports a content
     * change.
     */
    object AddItem: WatchListData()

    data class StockLiteItem(
        val pid: String,
        val name: String?,
        val productCode: String,
        val marketCode: String,
        val priceStr: String?,
        val prevClose: Double?,
        @ColorRes val upDownColorResId: Int,
        val priceChangeStr: String?,
        val priceChangeRatioStr: String?,
        val isShowMore: Boolean,
        val isInvalid: Boolean,
        val bidStr: String,
        val askStr: String,
        val high: String?,
        val low: String?,
        val w52High: String?,
        val w52Low: String?,
        val isShowChart: Boolean,
        val isShow52Set: Boolean,
        val ccy: String?,
        val turnOver: String?,
        val volume: String?,
        val chartStatus: Status,
        val chartData: List<ChartDataResponse.Data.Stock?>?,
        val spreadTable: SpreadTable?
    ) :
        WatchListData()

    /**
     * The default is opaque white in ARGB; toInt() is needed because the literal is a Long, as it
     * exceeds the Int range.
     */
    data class EtNetItem(val isRealTime: Boolean, val bgColor: Int = 0xFFFFFFFF.toInt()): WatchListData()
}
