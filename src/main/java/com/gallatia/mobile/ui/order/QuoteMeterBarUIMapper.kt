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
        val paid = m.userRepository.isPaidUser()
        val userLevel = m.userRepository.getUserLevel().value
        // The bar is shown only to paid users on HKEX.
        val showBar = paid && exchange == StockRepository.ExChangeCode.HKEX
        val userLabel = userLevel.toString()
        val sd = data.stockData
        val updateTime = sd?.getUpdateTime()
        // Missing stock data and a missing update time both show N/A.
        val timeText = if (sd == null || updateTime == null) {
            "N/A"
        } else {
            // Locale.ROOT gives 24-hour text such as 09:05 whatever the device locale.
            val fmt = SimpleDateFormat("HH:mm", Locale.ROOT)
            fmt.format(updateTime)
        }
        // No stock data counts as not real-time.
        val realtime = sd?.isRealTime() ?: false
        val hasPrevClose = exchange == StockRepository.ExChangeCode.HKEX
        return QuoteMeterBarUI(
            show = showBar,
            userLabel = userLabel,
            timeText = timeText,
            realtime = realtime,
            hasPreviousClose = hasPrevClose,
        )
    }
}
