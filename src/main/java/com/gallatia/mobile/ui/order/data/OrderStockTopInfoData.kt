/*
 * Immutable holder for one stock's top info. Most figures are strings, change and changePercent
 * are nullable doubles, and three Boolean flags plus an Int showBidAskSize carry display options.
 */
package com.gallatia.mobile.ui.order.data

data class OrderStockTopInfoData(
    val pid: String,
    val name: String,
    val nominal: String,
    val change: Double?,
    val changePercent: Double?,
    val weightedAverage: String,
    val dayHigh: String,
    val dayLow: String,
    val dayOpen: String,
    val dayPreClose: String,
    val bidVol: String,
    val bid: String,
    val askVol: String,
    val ask: String,
    val isShowBidAskListIcon: Boolean,
    val showBidAskSize: Int,
    val isShowPreCloseMarker: Boolean,
    val isShowVWAP: Boolean
) {
    companion object
}
