/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * The chart's content area (the view minus the axis and extra offsets) and its touch matrix.
 * The touch matrix zooms and pans along x only, in content coordinates: a scale of at least 1 and
 * a translation that keeps the zoomed content covering the area.
 */
public class ViewPortHandler {

    private final Matrix mMatrixTouch = new Matrix();
    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;

    /** Called by the chart when its size changes. */
    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        mContentRect.set(0f, 0f, width, height);
    }

    /** Called by the chart on each draw with the room its axes and extra offsets take. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop,
                Math.max(offsetLeft, mChartWidth - offsetRight),
                Math.max(offsetTop, mChartHeight - offsetBottom));
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    /** True when x (pixels) is not left of the content area. */
    public boolean isInBoundsLeft(float x) {
        return x >= mContentRect.left - 1f;
    }

    /** True when x (pixels) is not right of the content area. */
    public boolean isInBoundsRight(float x) {
        return x <= mContentRect.right + 1f;
    }

    /** The live touch matrix; callers that change it pass it back through {@link #refresh}. */
    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    /**
     * Takes newMatrix as the touch matrix, limited to an x zoom of at least 1 and a translation
     * inside the content, copies the limited matrix back into newMatrix and redraws the chart
     * when invalidate is true.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] v = new float[9];
        newMatrix.getValues(v);
        float scaleX = Math.max(1f, v[Matrix.MSCALE_X]);
        float transX = v[Matrix.MTRANS_X];
        float width = contentWidth();
        if (width > 0f) {
            transX = Math.min(0f, Math.max(-(scaleX - 1f) * width, transX));
        }
        mMatrixTouch.setValues(new float[] {scaleX, 0f, transX, 0f, 1f, 0f, 0f, 0f, 1f});
        newMatrix.set(mMatrixTouch);
        if (invalidate && chart != null) {
            chart.invalidate();
        }
        return newMatrix;
    }

    /** The current x zoom. */
    public float getScaleX() {
        float[] v = new float[9];
        mMatrixTouch.getValues(v);
        return v[Matrix.MSCALE_X];
    }
}
