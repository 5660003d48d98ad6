/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * The rectangles of one bar data set, four floats a bar (left, top, right, bottom), first in
 * values and, after the renderer's Transformer.pointValuesToPixel, in pixels. Each bar spans the
 * bar width around its x, from 0 to its y.
 */
public class BarBuffer {

    public final float[] buffer;
    /** How many floats {@link #feed} has written. */
    protected int index = 0;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mDataSetIndex = 0;
    protected final int mDataSetCount;
    protected final boolean mContainsStacks;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
        mDataSetCount = dataSetCount;
        mContainsStacks = containsStacks;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /** The number of floats written by the last {@link #feed}. */
    public int size() {
        return index;
    }

    public void reset() {
        index = 0;
    }

    protected void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    /** Writes one rectangle per entry revealed by phaseX, y scaled by phaseY. */
    public void feed(IBarDataSet data) {
        reset();
        float half = mBarWidth / 2f;
        int count = (int) Math.min(Math.ceil(data.getEntryCount() * phaseX), buffer.length / 4);
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.getY() * phaseY;
            float top = Math.max(y, 0f);
            float bottom = Math.min(y, 0f);
            if (mInverted) {
                float swap = top;
                top = bottom;
                bottom = swap;
            }
            addBar(e.getX() - half, top, e.getX() + half, bottom);
        }
    }
}
