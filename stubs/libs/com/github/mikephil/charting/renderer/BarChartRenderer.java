/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws bar data plainly: one {@link BarBuffer} per data set (made in {@link #initBuffers}), each
 * bar a rectangle in its entry's colour. A highlight shades the selected bar.
 */
public class BarChartRenderer extends DataRenderer {

    protected BarDataProvider mChart;
    protected BarBuffer[] mBarBuffers;
    protected RectF mBarRect = new RectF();
    protected Paint mShadowPaint;
    protected Paint mBarBorderPaint;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
        BarData barData = mChart.getBarData();
        if (barData == null) {
            mBarBuffers = new BarBuffer[0];
            return;
        }
        mBarBuffers = new BarBuffer[barData.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            int stack = set.isStacked() ? set.getStackSize() : 1;
            mBarBuffers[i] = new BarBuffer(set.getEntryCount() * 4 * stack, barData.getDataSetCount(), set.isStacked());
        }
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null) return;
        if (mBarBuffers == null || mBarBuffers.length != barData.getDataSetCount()) initBuffers();
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set.getEntryCount() > 0) drawDataSet(c, set, i);
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);

        // Bars are only filled here: unlike MPAndroidChart, which draws a shadow when the chart
        // enables it and a border when the set's border width is above zero, this stub never uses
        // mShadowPaint or mBarBorderPaint, and it draws every bar even outside the view port.
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < buffer.size(); j += 4) {
            int entryIndex = j / 4;
            mRenderPaint.setColor(dataSet.getColor(entryIndex));
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
            if (dataSet.isDrawValuesEnabled()) {
                BarEntry e = dataSet.getEntryForIndex(entryIndex);
                drawValueText(c, e.getY(), (buffer.buffer[j] + buffer.buffer[j + 2]) / 2f,
                        Math.min(buffer.buffer[j + 1], buffer.buffer[j + 3]));
            }
        }
    }

    /** Sets mBarRect to the pixels of a bar at x, from y1 to y2, barWidthHalf either side. */
    protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        mBarRect.set(x - barWidthHalf, y1 * mAnimator.getPhaseY(), x + barWidthHalf, y2 * mAnimator.getPhaseY());
        trans.rectValueToPixel(mBarRect);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        if (barData == null) return;
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) continue;
            prepareBarHighlight(e.getX(), e.getY(), 0f, barData.getBarWidth() / 2f,
                    mChart.getTransformer(set.getAxisDependency()));
            mHighlightPaint.setStyle(Paint.Style.FILL);
            mHighlightPaint.setColor(set.getHighLightColor());
            // A fixed alpha of 120; MPAndroidChart takes the set's highlight alpha instead, and
            // for stacked entries it shades only the selected stack range.
            mHighlightPaint.setAlpha(120);
            c.drawRect(mBarRect, mHighlightPaint);
            mHighlightPaint.setAlpha(255);
            high.setDraw(mBarRect.centerX(), mBarRect.top);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }
}
