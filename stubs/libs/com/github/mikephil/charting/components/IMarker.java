/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** What a chart draws at a highlighted value. */
public interface IMarker {

    /** Where the marker's top left sits relative to the highlighted point. */
    MPPointF getOffset();

    /** Called before drawing with the highlighted entry. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point (posX, posY). */
    void draw(Canvas canvas, float posX, float posY);
}
