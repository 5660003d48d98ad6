/*
 * Renders bar data sets in a combined chart using OffsetBarBuffer buffers that carry an x shift,
 * and draws each highlight as a vertical line through the bar plus a horizontal line to a boxed
 * value label at the right edge. initBuffers sizes one buffer per data set. drawDataSet draws
 * optional full-height shadows, then fills the buffer, converts it to pixels and paints each
 * visible rectangle. The offset field feeds both the buffers and the highlight position, and
 * valueFormat formats the label.
 */
package com.gallatia.mobile.ui.base.view.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 重寫了BarRenderer.initBuffers()方法，使用了自己寫的BarBuffer的實現類OffsetBarBuffer，對每一個bar進行了偏移
 */
public class OffsetBarRenderer extends BarChartRenderer {

    /**
     * Shift handed to every OffsetBarBuffer in initBuffers and added to the entry x before the
     * highlight rectangle is placed; at 0 the highlight sits on the entry's own x.
     */
    public final float offset = 0f;

    /**
     * 高亮時顯示的坐標值格式
     */
    public final DecimalFormat valueFormat = new DecimalFormat("0.0000");
    public final RectF shadowRect = new RectF();

    public OffsetBarRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public final void initBuffers() {
        BarData barData = mChart.getBarData();
        mBarBuffers = new OffsetBarBuffer[barData.getDataSetCount()];

        for (int i = 0; i < mBarBuffers.length; i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            // Four floats per rectangle (left, top, right, bottom), times the stack size for
            // stacked sets: 10 entries stacked three high need 10 * 4 * 3 = 120 floats. The cast
            // below is needed because the array's element type is the base BarBuffer.
            mBarBuffers[i] = new OffsetBarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1)
                    , barData.getDataSetCount(), set.isStacked());
            ((OffsetBarBuffer) mBarBuffers[i]).barOffset = offset;
        }
    }

    @Override
    public final void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());

            float barWidth = mChart.getBarData().getBarWidth();
            float barWidthHalf = barWidth / 2.0f;

            // Only entries revealed by the x animation get a shadow: 10 entries at phaseX 0.35
            // give ceil(3.5) = 4, capped at the entry count.
            int i = 0, count = Math.min((int) Math.ceil((float) (dataSet.getEntryCount()) * phaseX), dataSet.getEntryCount());

            while (i < count) {

                BarEntry e = dataSet.getEntryForIndex(i);

                float x = e.getX();

                shadowRect.left = x - barWidthHalf;
                shadowRect.right = x + barWidthHalf;

                trans.rectValueToPixel(shadowRect);

                // Entries left of the viewport are skipped, and the first one starting past the
                // right edge ends the loop, which relies on entries being in ascending x order.
                if (!mViewPortHandler.isInBoundsLeft(shadowRect.right)) {
                    i++;
                    continue;
                }

                if (!mViewPortHandler.isInBoundsRight(shadowRect.left)) {
                    break;
                }

                shadowRect.top = mViewPortHandler.contentTop();
                shadowRect.bottom = mViewPortHandler.contentBottom();

                c.drawRect(shadowRect, mShadowPaint);

                i++;
            }
        }

        // initialize the buffer
        BarBuffer buffer = mBarBuffers[index];
        // Phases, data set index, inversion and bar width must all be set before feed, which fills
        // the buffer in value units; pointValuesToPixel then converts it in place.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());

        buffer.feed(dataSet);

        trans.pointValuesToPixel(buffer.buffer);

        final boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }

        int colorSize = dataSet.getColors().size();
        // Each step of 4 reads one rectangle in pixels (left, top, right, bottom); bars off the
        // left are skipped and the loop stops at the first bar past the right edge.
        for (int j = 0; j < buffer.size(); j += 4) {

            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                continue;
            }

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break;
            }

            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                int entryIndex = j / 4;
                Object data = dataSet.getEntryForIndex(entryIndex).getData();
                // An Integer in the entry's data picks the color by index modulo the palette size,
                // so data 7 with three colors uses color 1. The list is not size 1 here, so black
                // is used only when the color list is empty.
                if (data != null && data instanceof Integer) {
                    int colorIndex = (int) data;
                    if (colorSize > 1) {
                        colorIndex %= colorSize;
                        mRenderPaint.setColor(dataSet.getColors().get(colorIndex));
                    } else {
                        mRenderPaint.setColor(Color.BLACK);
                    }
                } else {
                    mRenderPaint.setColor(dataSet.getColor(entryIndex));
                }
            }

            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                    buffer.buffer[j + 3], mRenderPaint);

            if (drawBorder) {
                c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                        buffer.buffer[j + 3], mBarBorderPaint);
            }
        }
    }

    @Override
    public final void drawHighlighted(Canvas c, Highlight[] indices) {

        BarData barData = mChart.getBarData();

        for (Highlight high : indices) {

            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }

            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(e, set)) {
                continue;
            }

            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(0f);
            mHighlightPaint.setTextSize(Utils.convertDpToPixel(10f));

            float barwidth = barData.getBarWidth();
            Transformer trans = mChart.getTransformer(set.getAxisDependency());

            // With zero top and bottom only the horizontal placement of mBarRect matters: it spans
            // half a bar width either side of the shifted x, and its center is the pixel column of
            // the vertical line.
            prepareBarHighlight(e.getX() + offset, 0f, 0f, barwidth / 2, trans);

            float barCenter = mBarRect.centerX();
            // 繪製短線（垂直）
            float y = mViewPortHandler.getContentRect().bottom;
            float stopY = 0;
            c.drawLine(barCenter, y, barCenter, stopY, mHighlightPaint);

            // 繪制短線（水平）
            float y2 = high.getDrawY();
            // 獲取上下坐標值（像素表示）
            float topX = (float) mChart.getYChartMax();
            float topY = (float) mChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(barCenter, topX).y;
            // Pixel rows of the chart's maximum y value and of zero on the left axis; the label
            // value is interpolated linearly between them.
            float bottomY = (float) mChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(barCenter, 0f).y;
            // 只在Y坐標值合理的範圍內繪製
            if (y2 >= 0 && y2 <= bottomY) {
                // 繪製短線
                float x3 = mChart.getWidth();
                float y3 = y2;
                float stopX3 = 0f;
                // 繪製矩形
                mHighlightPaint.setStyle(Paint.Style.STROKE);
                // 短線底端到坐標值
                float highlightTop2 = bottomY - y3;
                // 實際坐標值
                float zbz = (highlightTop2 / (bottomY - topY)) * topX;
                // The label value is the touch row's share of the zero-to-maximum pixel span times
                // the maximum: with bottomY 500, topY 100, maximum 2 and touch row 300, (500 -
                // 300) / 400 * 2 = 1, shown as 1.0000.
                String zbzString = valueFormat.format(zbz);
                int rectWidth = Utils.calcTextWidth(mHighlightPaint, zbzString);
                float rectHeight = Utils.calcTextHeight(mHighlightPaint, zbzString);
                // 矩形上坐標點
                float rectTopY = Math.max(0, y3 - rectHeight / 2 - 5);
                // The box is the text height plus 5 pixels above and below, centered on the touch
                // row and clamped to the canvas top; if its bottom then passes the zero row, for
                // example 510 against 500, both edges move up by the overshoot of 10.
                float rectBottomY = rectTopY + rectHeight + 10;
                // 如果下坐標點超過Y得最大值，則矩形上坐標點向上偏移
                float difference = rectBottomY - bottomY;
                if (difference > 0) {
                    // 矩形上下坐標點均向上偏移
                    rectTopY -= difference;
                    rectBottomY -= difference;
                }
                // 矩形左右坐標點
                float rectLeftX = x3 - rectWidth - 16;
                // The box ends at the right edge of the chart view and is 16 pixels wider than the
                // text, leaving 8 pixels of padding on each side for drawText.
                float rectRightX = x3;
                // 繪制矩形
                RectF highlightRect = new RectF(rectLeftX, rectTopY, rectRightX, rectBottomY);
                c.drawRect(highlightRect, mHighlightPaint);
                // 在矩形上標注坐標值
                mHighlightPaint.setStyle(Paint.Style.FILL);
                Paint.FontMetrics fontMetrics = mHighlightPaint.getFontMetrics();
                float highlightHeight = rectBottomY - rectTopY;
                // Centers the text vertically: the box midpoint minus half the sum of the font's
                // top and bottom metrics gives the baseline.
                float baseline = (highlightHeight - fontMetrics.bottom - fontMetrics.top) / 2 + rectTopY;
                c.drawText(zbzString, rectLeftX + 8, baseline, mHighlightPaint);
                // 繪製從左邊到矩形的水平短線
                c.drawLine(stopX3, y3, rectLeftX, y3, mHighlightPaint);
            }
        }
    }
}
