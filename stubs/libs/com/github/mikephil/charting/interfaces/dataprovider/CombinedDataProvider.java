/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

/** A chart that can hold every kind of x/y data. */
public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, CandleDataProvider,
        BubbleDataProvider, ScatterDataProvider {
}
