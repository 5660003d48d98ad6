/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** A data set that holds its entries (in x order, as the app builds them) and their ranges. */
public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {

    protected List<T> mEntries;
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    protected DataSet(List<T> entries, String label) {
        super(label);
        mEntries = entries != null ? entries : new ArrayList<T>();
        calcMinMax();
    }

    /** Recomputes the x and y ranges from the entries. */
    public void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T e : mEntries) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            float low = entryLow(e);
            float high = entryHigh(e);
            if (!Float.isNaN(low)) mYMin = Math.min(mYMin, low);
            if (!Float.isNaN(high)) mYMax = Math.max(mYMax, high);
        }
    }

    /** The lowest y the entry reaches (a candle overrides this with its low). */
    protected float entryLow(T e) {
        return e.getY();
    }

    /** The highest y the entry reaches. */
    protected float entryHigh(T e) {
        return e.getY();
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        T best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (T e : mEntries) {
            float dx = Math.abs(e.getX() - xValue);
            float dy = Float.isNaN(closestToY) ? 0f : Math.abs(e.getY() - closestToY);
            if (Float.isNaN(dy)) dy = Float.MAX_VALUE;
            if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                best = e;
                bestDx = dx;
                bestDy = dy;
            }
        }
        return best;
    }

    @Override
    public List<T> getEntriesForXValue(float xValue) {
        List<T> found = new ArrayList<>();
        for (T e : mEntries) {
            if (e.getX() == xValue) found.add(e);
        }
        return found;
    }

    @Override
    public int getEntryIndex(Entry e) {
        return mEntries.indexOf(e);
    }
}
