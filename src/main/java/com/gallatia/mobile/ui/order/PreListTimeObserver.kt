package com.gallatia.mobile.ui.order

import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * Asks for a refresh of the pre-list web view once, one minute before the pre-list start time.
 */
internal class PreListTimeObserver(
    private val isNavigate: Ref.BooleanRef,
    private val orderViewModel: OrderViewModel
) : (Pair<Long, OrderViewModel.PreListTimeData>) -> Unit {

    /**
     * Adding the offset turns the incoming time into server time, read as GMT+8 wall clock.
     */
    override fun invoke(it: Pair<Long, OrderViewModel.PreListTimeData>) {
        if (!isNavigate.element) {
            val data = it.second
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
            calendar.timeInMillis = it.first + data.timeStampOffset
            // With a 09:30 start, any tick during 09:29 matches.
            val targetMinuteOfDay = (data.preListStartHour * 60 + data.preListStartMin + 24 * 60 - 1) % (24 * 60)
            if (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE) == targetMinuteOfDay) {
                orderViewModel.navigatorEvents.postValue(OrderViewModel.Navigator.REFRESH_PRELIST_WEBVIEW)
                // Blocks further ticks in the same minute from posting again.
                isNavigate.element = true
            }
        }
    }
}
