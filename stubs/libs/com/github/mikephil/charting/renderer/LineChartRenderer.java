/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws line data plainly: each set as a polyline (or a simple smooth curve in CUBIC_BEZIER
 * mode), its fill drawable clipped below the line, optional circles and values. A highlight is a
 * crosshair through the entry unless the set turns the indicators off.
 */
public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        int count = (int) Math.min(Math.ceil(set.getEntryCount() * mAnimator.getPhaseX()), set.getEntryCount());
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        trans.pointValuesToPixel(pts);

        // Only CUBIC_BEZIER gets a curve, and that curve uses midpoint control points. STEPPED and
        // HORIZONTAL_BEZIER draw as straight lines here, whereas the library steps them, and its
        // cubic mode smooths by the set's cubic intensity.
        boolean cubic = set.getMode() == LineDataSet.Mode.CUBIC_BEZIER;
        Path line = new Path();
        Path fill = new Path();
        // The fill closes to the bottom of the content area. The library closes it to the line its
        // fill formatter gives.
        float bottom = mViewPortHandler.contentBottom();
        boolean open = false;
        float firstX = 0f;
        float prevX = 0f;
        float prevY = 0f;
        for (int i = 0; i < count; i++) {
            float x = pts[i * 2];
            float y = pts[i * 2 + 1];
            if (Float.isNaN(y) || Float.isNaN(x)) {
                if (open) closeFill(fill, prevX, firstX, bottom);
                open = false;
                continue;
            }
            if (!open) {
                line.moveTo(x, y);
                fill.moveTo(x, y);
                firstX = x;
                open = true;
            } else if (cubic) {
                float midX = (prevX + x) / 2f;
                line.cubicTo(midX, prevY, midX, y, x, y);
                fill.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                line.lineTo(x, y);
                fill.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (open) closeFill(fill, prevX, firstX, bottom);

        if (set.isDrawFilledEnabled()) {
            Drawable drawable = set.getFillDrawable();
            int saved = c.save();
            c.clipPath(fill);
            if (drawable != null) {
                Rect bounds = new Rect();
                mViewPortHandler.getContentRect().roundOut(bounds);
                drawable.setBounds(bounds);
                drawable.draw(c);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor());
                // A fill with no drawable uses the line colour at alpha 60. The library uses
                // getFillColor() and getFillAlpha(), whose default is 85.
                mRenderPaint.setAlpha(60);
                c.drawPath(fill, mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
            c.restoreToCount(saved);
        }

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        c.drawPath(line, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);

        // Circles are 3dp, take getColor(i) and have no hole. The library uses getCircleRadius()
        // and getCircleColor(i), and draws the hole in getCircleHoleColor().
        float radius = Utils.convertDpToPixel(3f);
        for (int i = 0; i < count; i++) {
            float x = pts[i * 2];
            float y = pts[i * 2 + 1];
            if (Float.isNaN(y)) continue;
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setColor(set.getColor(i));
                c.drawCircle(x, y, radius, mRenderPaint);
            }
            if (set.isDrawValuesEnabled()) drawValueText(c, set.getEntryForIndex(i).getY(), x, y);
        }
    }

    private static void closeFill(Path fill, float lastX, float firstX, float bottom) {
        fill.lineTo(lastX, bottom);
        fill.lineTo(firstX, bottom);
        fill.close();
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) continue;
            MPPointD pix = mChart.getTransformer(set.getAxisDependency())
                    .getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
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
