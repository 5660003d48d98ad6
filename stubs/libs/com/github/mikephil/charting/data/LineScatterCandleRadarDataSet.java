/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** A data set whose highlight is drawn as lines through the selected value. */
public abstract class LineScatterCandleRadarDataSet<T extends Entry> extends BarLineScatterCandleBubbleDataSet<T>
        implements ILineScatterCandleRadarDataSet<T> {

    protected float mHighlightLineWidth = Utils.convertDpToPixel(0.5f);
    protected boolean mDrawHighlightIndicators = true;

    protected LineScatterCandleRadarDataSet(List<T> entries, String label) {
        super(entries, label);
    }

    /** Width in dp; read back in pixels. */
    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public float getHighlightLineWidth() {
        return mHighlightLineWidth;
    }

    /** Whether the highlight lines are drawn at all. */
    public void setDrawHighlightIndicators(boolean enabled) {
        mDrawHighlightIndicators = enabled;
    }

    @Override
    public boolean isDrawHighlightIndicatorsEnabled() {
        return mDrawHighlightIndicators;
    }
}
