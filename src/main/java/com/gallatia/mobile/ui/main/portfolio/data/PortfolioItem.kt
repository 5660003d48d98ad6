/*
 * Models each row of the portfolio list as one subtype of a sealed hierarchy. Every subtype is a
 * data class, so equality compares all its fields, and the adapter's diff relies on this to decide
 * when a row's content changed. Stock rows carry preformatted display strings alongside raw
 * numbers, chart state and optional announcement text, while cash, remark and disclaimer rows hold
 * only what their layouts show.
 */
package com.gallatia.mobile.ui.main.portfolio.data

import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.SpreadTable

/**
 * Being sealed lets the adapter's when over the subtypes stay exhaustive without an else branch.
 */
sealed class PortfolioItem {
    /**
     * Equality includes chartStatus, chartData and spreadTable, so any change to chart or spread
     * data counts as changed content and triggers a payload rebind.
     */
    data class StockLite(
            val pid: String,
            val productCode: String,
            val marketCode: String,
            val name: String,
            val qty: String,
            val priceStr: String,
            val preClose: Double?,
            val upDownColorResId: Int,
            val priceChangeStr: String,
            val priceChangeRatioStr: String,
            val amount: Double,
            val amountChange: Double,
            val amountStr: String,
            val amountChangeStr: String,
            val amountChangeColorResId: Int,
            val isShowMore: Boolean,
            val bidStr: String,
            val askStr: String,
            val high: String,
            val low: String,
            val w52High: String,
            val w52Low: String,
            val isShowChart: Boolean,
            val isShow52Set: Boolean,
            val ccy: String,
            val turnOver: String,
            val volume: String,
            val chartStatus: Status,
            val chartData: List<*>?,
            val spreadTable: SpreadTable?,
            val announce: String?
    ) : PortfolioItem()

    data class CashBalance(
            val hkdEquivalent: String
    ) : PortfolioItem()

    data class CashCCYAmount(
            val ccy: String,
            val amount: String
    ) : PortfolioItem()

    /**
     * bgColor is forwarded to the remark binding as its index, and it is -1 unless a caller
     * supplies a value.
     */
    data class EtNetRemark(
            val isRealTime: Boolean,
            val bgColor: Int = -1
    ) : PortfolioItem()

    // 公告買賣
    data class AnnounceDisclaimer(
        val text: String
    ) : PortfolioItem()
}
