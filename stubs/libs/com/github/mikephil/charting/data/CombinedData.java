/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Line, bar and candle data drawn in one chart. Its own data set list (and ranges) is the union of
 * theirs, in the order line, bar, candle.
 */
public class CombinedData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {

    private LineData mLineData;
    private BarData mBarData;
    private CandleData mCandleData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public void setData(CandleData data) {
        mCandleData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    /** The data that is set, in the order line, bar, candle. */
    public List<BarLineScatterCandleBubbleData<?>> getAllData() {
        List<BarLineScatterCandleBubbleData<?>> all = new ArrayList<>();
        if (mLineData != null) all.add(mLineData);
        if (mBarData != null) all.add(mBarData);
        if (mCandleData != null) all.add(mCandleData);
        return all;
    }

    private void notifyDataChanged() {
        mDataSets.clear();
        for (BarLineScatterCandleBubbleData<?> data : getAllData()) {
            mDataSets.addAll(data.getDataSets());
        }
        calcMinMax();
    }

    /** With a data index, the entry is looked up in that data; otherwise in the first data that has it. */
    @Override
    public Entry getEntryForHighlight(Highlight h) {
        List<BarLineScatterCandleBubbleData<?>> all = getAllData();
        if (h.getDataIndex() >= 0) {
            return h.getDataIndex() < all.size() ? all.get(h.getDataIndex()).getEntryForHighlight(h) : null;
        }
        for (BarLineScatterCandleBubbleData<?> data : all) {
            Entry e = data.getEntryForHighlight(h);
            if (e != null) return e;
        }
        return null;
    }
}
