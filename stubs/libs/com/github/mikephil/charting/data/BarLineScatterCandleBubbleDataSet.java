/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

/** A data set drawn on x/y axes, with its highlight colour. */
public abstract class BarLineScatterCandleBubbleDataSet<T extends Entry> extends DataSet<T>
        implements IBarLineScatterCandleBubbleDataSet<T> {

    protected int mHighLightColor = Color.rgb(255, 187, 115);

    protected BarLineScatterCandleBubbleDataSet(List<T> entries, String label) {
        super(entries, label);
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }
}
