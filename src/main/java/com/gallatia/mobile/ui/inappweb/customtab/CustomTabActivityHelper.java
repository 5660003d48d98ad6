package com.gallatia.mobile.ui.inappweb.customtab;

/**
 * This is a helper class to manage the connection to the Custom Tabs Service.
 */
public class CustomTabActivityHelper  implements ServiceConnectionCallback {

    /**
     * Both nested interfaces declare no methods and act only as marker types.
     */
    public interface ConnectionCallback {}
    public interface CustomTabFallback {}
}
