package com.gallatia.mobile.ui.base.view.chart.renderer

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The main chart's line renderer: the crosshair through each highlighted point, plus the
 * point's value in a box at the right edge, in text of [textSize] pixels.
 */
class HighlightLineRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : LineChartRenderer(chart, animator, viewPortHandler) {

    var textSize = 0f

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        super.drawHighlighted(c, indices)
        val lineData = mChart.lineData ?: return
        for (high in indices) {
            val set = lineData.getDataSetByIndex(high.dataSetIndex) ?: continue
            if (!set.isHighlightEnabled) continue
            val entry = set.getEntryForXValue(high.x, high.y)
            if (!isInBoundsX(entry, set)) continue
            mHighlightPaint.color = set.highLightColor
            c.drawHighlightLabel(mHighlightPaint, textSize, mViewPortHandler, high.drawY, entry.y)
        }
    }
}
