/*
 * Draws line-chart highlights as full-height vertical lines in place of the default highlight
 * drawing. drawHighlighted only stores the highlights, and drawExtras later draws one line per
 * valid highlight at its entry's pixel x, then clears them, so drawHighlighted must run before
 * drawExtras.
 */
package com.gallatia.mobile.ui.base.view.chart.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class TechHighlightLineRenderer extends LineChartRenderer {
    public Highlight[] highlights;

    public TechHighlightLineRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public final void drawHighlighted(Canvas c, Highlight[] indices) {
        //先將被觸摸點的數據存儲下來
        highlights = indices;
    }

    @Override
    public final void drawExtras(Canvas c) {
        // Nothing is drawn until highlights have been stored; since they are cleared at the end,
        // each stored set is drawn once.
        if (highlights == null) return;
//画被触摸点的垂直线而不是水平线
        LineData lineData = mChart.getLineData();
        for (Highlight highlight : highlights) {
            ILineDataSet set = lineData.getDataSetByIndex(highlight.getDataSetIndex());

            if (set != null && set.isHighlightEnabled()) {

                Entry e = set.getEntryForXValue(highlight.getX(), highlight.getY());

                if (!isInBoundsX(e, set))
                    continue;

                Transformer trans = mChart.getTransformer(set.getAxisDependency());

                // Only the pixel x is used, so the animated y passed alongside does not move the
                // line.
                float x = (float) trans.getPixelForValues(e.getX(), mAnimator.getPhaseY() * e.getY()).x;

                mHighlightPaint.setColor(set.getHighLightColor());
                mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
                // The line spans the whole view height from 0 to the chart height, not just the
                // content area.
                c.drawLine(x, 0, x, mChart.getHeight(), mHighlightPaint);
            }
        }
        highlights = null;
    }
}
