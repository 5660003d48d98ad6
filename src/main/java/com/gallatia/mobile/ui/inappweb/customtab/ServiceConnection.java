package com.gallatia.mobile.ui.inappweb.customtab;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/**
 * A CustomTabsServiceConnection to bind the app to the Custom Tabs Service.
 */
public class ServiceConnection extends CustomTabsServiceConnection {
    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        throw null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        throw null;
    }
}
