package com.gallatia.mobile.ui.inappweb.customtab;

/**
 * This is a collection of utilities for Custom Tabs.
 */
public class CustomTabsHelper {
    /**
     * A mutable static shared across the process; it stays null until something assigns it.
     */
    public static String packageName;
}
