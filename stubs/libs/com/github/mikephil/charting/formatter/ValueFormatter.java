/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Locale;

/** Turns axis values into label text; the app overrides {@link #getAxisLabel}. */
public abstract class ValueFormatter {

    /** The label for value on axis; by default the value with two decimals. */
    public String getAxisLabel(float value, AxisBase axis) {
        String text = String.format(Locale.ROOT, "%.2f", value);
        return text.equals("-0.00") ? "0.00" : text;
    }
}
