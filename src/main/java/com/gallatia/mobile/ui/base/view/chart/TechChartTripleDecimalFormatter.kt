/*
 * Axis label formatter that widens each float to Double before PriceUtils.formatTripleDecimal
 * formats it; the axis argument is unused.
 */
package com.gallatia.mobile.ui.base.view.chart

import com.gallatia.mobile.utils.PriceUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * 技术指标图表的数值格式化器
 */
class TechChartTripleDecimalFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        return PriceUtils.formatTripleDecimal(value.toDouble())
    }
}
