/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.listener;

/**
 * The stand-in's charts handle touches themselves (BarLineChartBase.onTouchEvent); the app uses
 * only the gesture kinds they report.
 */
public abstract class ChartTouchListener {

    /** The kind of gesture last performed. */
    public enum ChartGesture {
        NONE,
        DRAG,
        X_ZOOM,
        SINGLE_TAP,
        DOUBLE_TAP,
        LONG_PRESS,
        FLING
    }

    private ChartTouchListener() {
    }
}
