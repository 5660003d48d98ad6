/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bar data sets, with the width of a bar in x units. */
public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {

    private final float mBarWidth = 0.8f;

    /** Takes a list of any bar data set type (a Kotlin ArrayList<BarDataSet> too). */
    public BarData(List<? extends IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
