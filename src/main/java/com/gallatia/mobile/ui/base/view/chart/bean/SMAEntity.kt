package com.gallatia.mobile.ui.base.view.chart.bean

import com.gallatia.mobile.data.model.etnet.ChartDataResponse

/**
 * Simple moving average of the closes over [period] bars, one value per stock (a missing close
 * counts as 0, as on the main series). The first period - 1 values average the bars there are so
 * far, so the line starts at the first close instead of at 0.
 */
class SMAEntity(period: Int, stocks: List<ChartDataResponse.Data.Stock>) {

    val smaValues: List<Float> = movingAverage(stocks.map { it.close ?: 0f }, period)

    companion object {
        /** The average of each value with up to [period] - 1 values before it. */
        internal fun movingAverage(values: List<Float>, period: Int): List<Float> {
            val window = period.coerceAtLeast(1)
            var sum = 0.0
            return values.mapIndexed { index, value ->
                sum += value
                if (index >= window) sum -= values[index - window]
                (sum / minOf(index + 1, window)).toFloat()
            }
        }
    }
}
