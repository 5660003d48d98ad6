/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Maps chart values to pixels for one y axis: the value range onto the content area, then the
 * viewport's touch matrix (zoom and pan), then the content area's offset in the view.
 */
public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    private final Matrix mMatrixValueToContent = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Called by the chart on each draw with the x range and this axis's y range. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float width = mViewPortHandler.contentWidth();
        float height = mViewPortHandler.contentHeight();
        if (deltaX == 0f || Float.isNaN(deltaX)) deltaX = 1f;
        if (deltaY == 0f || Float.isNaN(deltaY)) deltaY = 1f;
        mMatrixValueToContent.reset();
        mMatrixValueToContent.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToContent.postScale(width / deltaX, -height / deltaY);
        mMatrixValueToContent.postTranslate(0f, height);
    }

    private Matrix valueToPixelMatrix() {
        Matrix m = new Matrix(mMatrixValueToContent);
        m.postConcat(mViewPortHandler.getMatrixTouch());
        m.postTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
        return m;
    }

    /** Turns value pairs (x, y, x, y, …) into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        valueToPixelMatrix().mapPoints(pts);
    }

    /** Turns a rectangle in values into one in pixels, in place. */
    public void rectValueToPixel(RectF r) {
        valueToPixelMatrix().mapRect(r);
    }

    /** The pixel position of the value (x, y). */
    public MPPointD getPixelForValues(float x, float y) {
        float[] pt = {x, y};
        pointValuesToPixel(pt);
        return new MPPointD(pt[0], pt[1]);
    }

    /** The value under a pixel position (the reverse of {@link #getPixelForValues}). */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        Matrix inverse = new Matrix();
        valueToPixelMatrix().invert(inverse);
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return new MPPointD(pt[0], pt[1]);
    }
}
