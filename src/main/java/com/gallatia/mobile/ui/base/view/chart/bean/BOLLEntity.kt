package com.gallatia.mobile.ui.base.view.chart.bean

import com.gallatia.mobile.data.model.etnet.ChartDataResponse
import kotlin.math.sqrt

/**
 * Bollinger bands of the closes: the middle band is the [period]-bar simple moving average, the
 * upper and lower bands lie [deviations] population standard deviations above and below it. A
 * bar with fewer than period closes before it (itself included) has 0 in every band; the chart
 * drops those points.
 */
class BOLLEntity(stocks: List<ChartDataResponse.Data.Stock>, period: Int, deviations: Float) {

    val upperBand: List<Float>
    val middleBand: List<Float>
    val lowerBand: List<Float>

    init {
        val closes = stocks.map { (it.close ?: 0f).toDouble() }
        val upper = ArrayList<Float>(closes.size)
        val middle = ArrayList<Float>(closes.size)
        val lower = ArrayList<Float>(closes.size)
        for (index in closes.indices) {
            if (period <= 0 || index < period - 1) {
                upper.add(0f)
                middle.add(0f)
                lower.add(0f)
                continue
            }
            val window = closes.subList(index - period + 1, index + 1)
            val mean = window.average()
            val deviation = sqrt(window.sumOf { (it - mean) * (it - mean) } / period)
            middle.add(mean.toFloat())
            upper.add((mean + deviations * deviation).toFloat())
            lower.add((mean - deviations * deviation).toFloat())
        }
        upperBand = upper
        middleBand = middle
        lowerBand = lower
    }
}
