package com.gallatia.mobile.ui.base.view.chart.bean

import com.gallatia.mobile.data.model.etnet.ChartDataResponse

/**
 * Relative strength index of the closes over [rsiPeriod] bars, with Wilder's smoothing: the first
 * average gain and loss are the plain means of the first rsiPeriod changes, each later one is
 * (previous × (rsiPeriod - 1) + change) / rsiPeriod. RSI = 100 - 100 / (1 + gain / loss), 100 when
 * there was no loss. [rsiValues] has one entry per bar, null until rsiPeriod changes exist;
 * [rsiMovingAverage] is the [smaPeriod]-bar simple average of the RSI, null until that many RSI
 * values exist.
 */
class RSIEntity(rsiPeriod: Int, smaPeriod: Int, stocks: List<ChartDataResponse.Data.Stock>) {

    val rsiValues: List<Float?>
    val rsiMovingAverage: List<Float?>

    init {
        val closes = stocks.map { it.close ?: 0f }
        val rsi = arrayOfNulls<Float>(closes.size)
        if (rsiPeriod > 0 && closes.size > rsiPeriod) {
            var gain = 0.0
            var loss = 0.0
            for (index in 1 until closes.size) {
                val change = (closes[index] - closes[index - 1]).toDouble()
                val up = if (change > 0) change else 0.0
                val down = if (change < 0) -change else 0.0
                if (index <= rsiPeriod) {
                    gain += up / rsiPeriod
                    loss += down / rsiPeriod
                } else {
                    gain = (gain * (rsiPeriod - 1) + up) / rsiPeriod
                    loss = (loss * (rsiPeriod - 1) + down) / rsiPeriod
                }
                if (index >= rsiPeriod) {
                    rsi[index] = if (loss == 0.0) 100f else (100.0 - 100.0 / (1.0 + gain / loss)).toFloat()
                }
            }
        }
        rsiValues = rsi.toList()
        rsiMovingAverage = rsiValues.indices.map { index ->
            if (smaPeriod <= 0 || index < smaPeriod - 1) return@map null
            val window = rsiValues.subList(index - smaPeriod + 1, index + 1)
            if (window.any { it == null }) null else window.sumOf { it!!.toDouble() }.div(smaPeriod).toFloat()
        }
    }
}
