/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws candle data plainly: a high-low line and an open-close body 0.8 x units wide, or, without
 * the candle bar, an OHLC bar (open tick left, close tick right). A highlight is a crosshair
 * through the close. (The combined chart uses it for candle data; the app's own candle highlight
 * renderer builds on it.)
 */
public class CandleStickChartRenderer extends DataRenderer {

    /**
     * The half-width is fixed. MPAndroidChart takes it from the set's bar space, 0.5 minus
     * getBarSpace(), so setBarSpace changes nothing here.
     */
    private static final float HALF_BODY = 0.4f;

    protected CandleDataProvider mChart;

    public CandleStickChartRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        CandleData candleData = mChart.getCandleData();
        if (candleData == null) return;
        for (ICandleDataSet set : candleData.getDataSets()) {
            if (set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ICandleDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        int count = (int) Math.min(Math.ceil(set.getEntryCount() * mAnimator.getPhaseX()), set.getEntryCount());
        float stroke = Utils.convertDpToPixel(1f);
        for (int i = 0; i < count; i++) {
            CandleEntry e = set.getEntryForIndex(i);
            float x = e.getX();
            float[] p = {
                x, e.getHigh() * phaseY, x, e.getLow() * phaseY,
                x - HALF_BODY, e.getOpen() * phaseY, x + HALF_BODY, e.getClose() * phaseY
            };
            trans.pointValuesToPixel(p);
            int color = e.getClose() > e.getOpen() ? set.getIncreasingColor()
                    : e.getClose() < e.getOpen() ? set.getDecreasingColor() : set.getNeutralColor();

            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(stroke);
            // The shadow is drawn dark grey at 1dp. The library uses getShadowColor() and
            // getShadowWidth() instead.
            mRenderPaint.setColor(set.getShadowColorSameAsCandle() ? color : Color.DKGRAY);
            c.drawLine(p[0], p[1], p[2], p[3], mRenderPaint);

            mRenderPaint.setColor(color);
            if (set.getShowCandleBar()) {
                float top = Math.min(p[5], p[7]);
                float bottom = Math.max(p[5], p[7]);
                if (bottom - top < stroke) {
                    c.drawLine(p[4], p[5], p[6], p[5], mRenderPaint);
                } else {
                    // A body is always filled here. The library strokes or fills it by
                    // getIncreasingPaintStyle() or getDecreasingPaintStyle().
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    c.drawRect(p[4], top, p[6], bottom, mRenderPaint);
                }
            } else {
                c.drawLine(p[4], p[5], p[0], p[5], mRenderPaint);
                c.drawLine(p[0], p[7], p[6], p[7], mRenderPaint);
            }
            // The label shows the close value as plain two-decimal text. The library labels a
            // candle with its high value, through the set's value formatter.
            if (set.isDrawValuesEnabled()) drawValueText(c, e.getClose(), p[0], p[1]);
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CandleData candleData = mChart.getCandleData();
        if (candleData == null) return;
        for (Highlight high : indices) {
            ICandleDataSet set = candleData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            CandleEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) continue;
            // The crosshair's y is the close here. The library centres it halfway between low and
            // high.
            MPPointD pix = mChart.getTransformer(set.getAxisDependency())
                    .getPixelForValues(e.getX(), e.getClose() * mAnimator.getPhaseY());
            high.setDraw((float) pix.x, (float) pix.y);
            if (!set.isDrawHighlightIndicatorsEnabled()) continue;
            mHighlightPaint.setStyle(Paint.Style.STROKE);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            drawCrosshair(c, (float) pix.x, (float) pix.y);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }
}
