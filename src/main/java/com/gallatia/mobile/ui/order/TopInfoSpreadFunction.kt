/*
 * Publishes a copy of the current top-info panel with only the bid/ask size replaced by the
 * incoming spread. If no panel has been built yet, the value stays null.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.ui.order.data.OrderStockTopInfoData

internal class TopInfoSpreadFunction(
    private val liveData: MediatorLiveData<OrderStockTopInfoData?>
) : (Int?) -> Unit {

    override operator fun invoke(spread: Int?) {
        // A spread must be non-null whenever a panel exists, because a null spread throws at the
        // !! below. Every other field is carried over unchanged.
        liveData.value =
            liveData.value?.let { topInfo ->
                OrderStockTopInfoData(
                    showBidAskSize = spread!!,
                    pid = topInfo.pid,
                    name = topInfo.name,
                    nominal = topInfo.nominal,
                    change = topInfo.change,
                    changePercent = topInfo.changePercent,
                    weightedAverage = topInfo.weightedAverage,
                    dayHigh = topInfo.dayHigh,
                    dayLow = topInfo.dayLow,
                    dayOpen = topInfo.dayOpen,
                    dayPreClose = topInfo.dayPreClose,
                    bidVol = topInfo.bidVol,
                    bid = topInfo.bid,
                    askVol = topInfo.askVol,
                    ask = topInfo.ask,
                    isShowBidAskListIcon = topInfo.isShowBidAskListIcon,
                    isShowPreCloseMarker = topInfo.isShowPreCloseMarker,
                    isShowVWAP = topInfo.isShowVWAP
                )
            }
    }
}
