package com.gallatia.mobile.ui.base.view.chart

import android.content.Context
import com.gallatia.mobile.data.model.StockChartSetting
import android.util.AttributeSet

/**
 * K线技术指标图表，基于KLineCombinedChart实现
 */
class KLineTechChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KLineCombinedChart(context, attrs, defStyleAttr) {

    /** VOL starts the right axis at zero with compact labels; the other indicators use the default range with three decimals. */
    fun updateByIndicatorType(indicator: StockChartSetting.Indicator?) {
        if (indicator == StockChartSetting.Indicator.VOL) {
            axisRight.axisMinimum = 0f
            axisRight.valueFormatter = TechChartCompactFormatter()
        } else {
            axisRight.resetAxisMinimum()
            axisRight.valueFormatter = TechChartTripleDecimalFormatter()
        }
    }
}
