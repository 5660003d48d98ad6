/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Arrays;
import java.util.List;

/** Line data sets. */
public class LineData extends BarLineScatterCandleBubbleData<ILineDataSet> {

    public LineData(ILineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    /** Takes a list of any line data set type (a Kotlin ArrayList<LineDataSet> too). */
    public LineData(List<? extends ILineDataSet> dataSets) {
        super(dataSets);
    }
}
