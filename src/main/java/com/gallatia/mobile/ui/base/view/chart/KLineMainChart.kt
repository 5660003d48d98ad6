/*
 * Main candlestick chart that holds the spread table and the date list its axis formatters read.
 * The init block attaches a date formatter to the X axis, so labels look up dates only when the
 * chart draws.
 */
package com.gallatia.mobile.ui.base.view.chart

import android.content.Context
import android.util.AttributeSet
import com.gallatia.mobile.data.model.response.SpreadTable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * K线主图表，基于KLineCombinedChart实现
 * 
 * 保存X轴日期格式化所需的日期索引映射和点差信息
 */
class KLineMainChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KLineCombinedChart(context, attrs, defStyleAttr) {

    var spreadTable: SpreadTable? = null

    // 日期索引映射，用于X轴日期格式化
    var formatter = SimpleDateFormat("yyyy/MM/dd", Locale.ROOT)
    /**
     * X value 3.0 reads dates[3]; an index with no entry is labelled N/A.
     */
    val dates = ArrayList<Date>()

    init { xAxis.valueFormatter = XAxisDateFormatter(this) }

}
