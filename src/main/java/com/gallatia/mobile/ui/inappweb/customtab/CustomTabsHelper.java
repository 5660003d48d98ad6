package com.gallatia.mobile.ui.inappweb.customtab;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentActivity;

/**
 * This is a collection of utilities for Custom Tabs.
 */
public class CustomTabsHelper {
    /**
     * A mutable static shared across the process; it stays null until something assigns it.
     */
    public static String packageName;

    /**
     * Opens the URI in a Custom Tab when a browser offers the Custom Tabs service, otherwise
     * through the fallback (when there is one).
     */
    public static void openUrl(FragmentActivity activity, CustomTabsIntent customTabsIntent, Uri uri,
                               CustomTabWebViewFallback fallback) {
        packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUrl(activity, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }
}
