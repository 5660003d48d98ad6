/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** What charts, renderers and the app read from any data set. */
public interface IDataSet<T extends Entry> {

    String getLabel();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry nearest to xValue; among entries at that x, the one nearest to closestToY. */
    T getEntryForXValue(float xValue, float closestToY);

    /** Every entry whose x is exactly xValue (empty when none). */
    List<T> getEntriesForXValue(float xValue);

    /** The index of the entry in this set, or -1. */
    int getEntryIndex(Entry e);

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    YAxis.AxisDependency getAxisDependency();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}
