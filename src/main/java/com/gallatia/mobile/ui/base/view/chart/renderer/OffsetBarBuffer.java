package com.gallatia.mobile.ui.base.view.chart.renderer;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * A bar buffer that shifts every bar along x by {@link #barOffset} (in chart values), so
 * OffsetBarRenderer can move bars and their highlight together.
 */
public class OffsetBarBuffer extends BarBuffer {

    public float barOffset = 0f;

    public OffsetBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    @Override
    public void feed(IBarDataSet data) {
        super.feed(data);
        // Each bar is left, top, right, bottom: only left and right move.
        for (int i = 0; i < size(); i += 4) {
            buffer[i] += barOffset;
            buffer[i + 2] += barOffset;
        }
    }
}
