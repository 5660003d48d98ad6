package com.gallatia.mobile.ui.base.view.chart.renderer

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The main chart's candle renderer: the crosshair through each highlighted candle's close, plus
 * the close in a box at the right edge, in text of [textSize] pixels.
 */
class HighlightCandleRenderer(
    chart: CandleDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : CandleStickChartRenderer(chart, animator, viewPortHandler) {

    var textSize = 0f

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        super.drawHighlighted(c, indices)
        val candleData = mChart.candleData ?: return
        for (high in indices) {
            val set = candleData.getDataSetByIndex(high.dataSetIndex) ?: continue
            if (!set.isHighlightEnabled) continue
            val entry = set.getEntryForXValue(high.x, high.y)
            if (!isInBoundsX(entry, set)) continue
            mHighlightPaint.color = set.highLightColor
            c.drawHighlightLabel(mHighlightPaint, textSize, mViewPortHandler, high.drawY, entry.close)
        }
    }
}
