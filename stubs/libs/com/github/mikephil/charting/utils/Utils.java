/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

/** Unit conversion and text measuring. */
public final class Utils {

    private Utils() {
    }

    /** Density-independent pixels to pixels, with the display's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Width in pixels of the text drawn with the paint. */
    public static int calcTextWidth(Paint paint, String text) {
        return (int) Math.ceil(paint.measureText(text));
    }

    /** Height in pixels of the text's bounds drawn with the paint. */
    public static int calcTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
