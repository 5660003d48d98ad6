package com.gallatia.mobile.ui.base.view.chart

import android.content.Context
import android.util.AttributeSet

/**
 * K线技术指标图表，基于KLineCombinedChart实现
 */
class KLineTechChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KLineCombinedChart(context, attrs, defStyleAttr)
