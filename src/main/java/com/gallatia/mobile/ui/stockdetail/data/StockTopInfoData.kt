/*
 * Holds one stock's header figures: nominal price, change, day range, best bid and ask with
 * volumes, plus favourite and display flags.
 */
package com.gallatia.mobile.ui.stockdetail.data

data class StockTopInfoData(
    val pid: String,
    val name: String,
    val nominal: String?,
    val change: Double,
    val changePercent: Double,
    val weightedAverage: String?,
    val dayHigh: String?,
    val dayLow: String?,
    val dayOpen: String?,
    val dayPreClose: String?,
    val bidVol: String?,
    val bid: String?,
    val askVol: String?,
    val ask: String?,
    val isFav: Boolean,
    val isDelay: Boolean = true,
    val remain: Int = 0,
    val isShowBidAskList: Boolean,
    val isShowVWap: Boolean
) {
    companion object
}
