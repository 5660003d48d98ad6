/*
 * Formats an axis value with a precision chosen per value from the chart's spread table by
 * StockHelper.decimalPlaces, plus one extra digit.
 */
package com.gallatia.mobile.ui.base.view.chart

import com.gallatia.mobile.utils.StockHelper
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * 价格格式化器
 * 
 * 用于K线图价格的显示，根据点差信息动态确定小数点位数
 * 
 * @param chart 关联的KLineMainChart实例
 */
internal class XAxisPriceFormatter(val chart: KLineMainChart) : ValueFormatter() {

    /**
     * If decimalPlaces returns 2, the pattern becomes %.3f and 1.5 prints as 1.500; String.format
     * uses the default locale.
     */
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        // 根据点差动态确定小数点位数
        // decimalPlaces返回精度信息，然后加1作为显示精度
        return "%.${1 + StockHelper.decimalPlaces(chart.spreadTable, value.toDouble())}f".format(value)
    }
}
