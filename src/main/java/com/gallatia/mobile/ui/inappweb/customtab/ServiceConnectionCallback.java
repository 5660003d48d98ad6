package com.gallatia.mobile.ui.inappweb.customtab;

/**
 * Callback for when the connection to the Custom Tabs Service
 * is established and disconnected
 */
public interface ServiceConnectionCallback {
}
