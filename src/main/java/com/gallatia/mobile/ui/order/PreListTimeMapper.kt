package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.gallatia.mobile.data.model.response.SystemParameters
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Pairs the server clock with the pre-list start time taken from the system parameters.
 * Without parameters an empty live data is returned.
 */
internal class PreListTimeMapper(
    private val isNavigate: Ref.BooleanRef,
    private val orderViewModel: OrderViewModel
) : (SystemParameters?) -> LiveData<Pair<Long, OrderViewModel.PreListTimeData>> {

    /**
     * Expects serverTimestamp in seconds and prelistStockTradingHourStart as at least four
     * characters in HHmm form.
     */
    override fun invoke(parameters: SystemParameters?): LiveData<Pair<Long, OrderViewModel.PreListTimeData>> {
        if (parameters != null) {
            // Clears the flag so the observer can fire once again for the new parameters.
            isNavigate.element = false
            // Offset from device clock to server clock in ms; for example, server 100 s and device
            // 99500 ms gives 500.
            val timeStampOffset = (parameters.serverTimestamp.toLongOrNull() ?: 0L) * 1000L - System.currentTimeMillis()
            // For example, "0930" gives hour 9 and minute 30; digits that do not parse fall back
            // to 0.
            val startHour = parameters.prelistStockTradingHourStart.substring(0, 2).toIntOrNull() ?: 0
            val startMin = parameters.prelistStockTradingHourStart.substring(2, 4).toIntOrNull() ?: 0
            val data = OrderViewModel.PreListTimeData(timeStampOffset, startHour, startMin)
            // The clock ticks once a second for PreListTimeObserver.
            return liveData {
                while (true) {
                    emit(Pair(System.currentTimeMillis(), data))
                    delay(1000L)
                }
            }
        }
        // An empty builder block never emits, so nothing reaches the observer.
        return liveData<Pair<Long, OrderViewModel.PreListTimeData>> { }
    }
}
