/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's legend. The app only switches it off (and draws its own legend), so the stand-in
 * draws none.
 */
public class Legend extends ComponentBase {
}
