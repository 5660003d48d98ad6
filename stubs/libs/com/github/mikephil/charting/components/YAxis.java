/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.components;

/** A y axis at the left or right of the content; its labels sit outside the content. */
public class YAxis extends AxisBase {

    /** Which y axis a data set is drawn against. */
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    /** Where the labels sit. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mMinWidth = 0f;
    private float mMaxWidth = Float.POSITIVE_INFINITY;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /** The least width (dp) the axis takes beside the content. */
    public float getMinWidth() {
        return mMinWidth;
    }

    public void setMinWidth(float width) {
        mMinWidth = width;
    }

    /** The most width (dp) the axis takes beside the content. */
    public float getMaxWidth() {
        return mMaxWidth;
    }

    public void setMaxWidth(float width) {
        mMaxWidth = width;
    }
}
