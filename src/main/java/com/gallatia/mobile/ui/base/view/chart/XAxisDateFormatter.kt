/*
 * Turns an X-axis value into a date label by truncating it to an index into the chart's dates list
 * and formatting that date with the chart's formatter.
 */
package com.gallatia.mobile.ui.base.view.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * X轴日期格式化器
 * 
 * 用于K线图X轴的日期显示，根据索引获取对应日期并格式化为字符串
 * 
 * @param chart 关联的KLineMainChart实例
 */
internal class XAxisDateFormatter(val chart: KLineMainChart) : ValueFormatter() {

    /**
     * toInt truncates toward zero, so 2.7 reads dates[2] and -0.5 reads dates[0].
     */
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        // 根据索引获取对应日期，转换为"yyyy/MM/dd"格式显示
        // 如果找不到对应日期，返回"N/A"
        return chart.dates.getOrNull(value.toInt())?.let { chart.formatter.format(it) } ?: "N/A"
    }
}
