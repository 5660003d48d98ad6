/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.data;

/** One candle: high, low, open and close at x. Its y (for look-ups and highlights) is the close. */
public class CandleEntry extends Entry {

    private final float mHigh;
    private final float mLow;
    private final float mOpen;
    private final float mClose;

    public CandleEntry(float x, float high, float low, float open, float close, Object data) {
        super(x, close, data);
        mHigh = high;
        mLow = low;
        mOpen = open;
        mClose = close;
    }

    public float getHigh() {
        return mHigh;
    }

    public float getLow() {
        return mLow;
    }

    public float getOpen() {
        return mOpen;
    }

    public float getClose() {
        return mClose;
    }
}
