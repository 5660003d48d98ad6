/*
 * Turns combined stock data into the quote meter bar model: whether real-time is offered, the
 * badge count as meter text, the last update time, the real-time flag and an HKEX flag.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.ui.order.OrderViewModel.StockCombineData
import com.gallatia.mobile.ui.stockdetail.data.QuoteMeterBarUI
import java.text.SimpleDateFormat
import java.util.Locale

class QuoteMeterBarUIMapper(private val viewModel: OrderViewModel) : Function1<StockCombineData, QuoteMeterBarUI> {

    override fun invoke(data: StockCombineData): QuoteMeterBarUI {
        val exchange = data.exchangeCode
        val m = viewModel
        // The pop-up is offered only to signed-in users on HKEX; the meter shows the quote count.
        val showBar = m.userRepository.isLoggedIn() && exchange == StockRepository.ExChangeCode.HKEX
        // A null badge count is shown as 0.
        val userLabel = (m.userRepository.badgeCount.value ?: 0).toString()
        val sd = data.stockData
        val updateTime = sd?.dateDT
        // With no stock data or no dateDT the time reads "N/A"; otherwise it is 24-hour HH:mm in
        // Locale.ROOT, e.g. 09:05 or 16:10.
        val timeText = if (sd == null || updateTime == null) {
            "N/A"
        } else {
            val fmt = SimpleDateFormat("HH:mm", Locale.ROOT)
            fmt.format(updateTime)
        }
        val realtime = sd?.isRealTime ?: false
        // isEtNet depends only on the exchange, true solely for HKEX.
        val hasPrevClose = exchange == StockRepository.ExChangeCode.HKEX
        return QuoteMeterBarUI(
            isAllowToRealTime = showBar,
            quoteMeter = userLabel,
            lastUpdateTime = timeText,
            isRealTime = realtime,
            isEtNet = hasPrevClose,
        )
    }
}
