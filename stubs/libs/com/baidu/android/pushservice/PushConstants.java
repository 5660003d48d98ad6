// Stand-in for the Baidu push SDK (com.baidu.android.pushservice), which no registry serves; it
// holds only the members the app calls. See stubs/README.md.
package com.baidu.android.pushservice;

public final class PushConstants {
    private PushConstants() {
    }

    /** startWork's login type: the app authenticates with its API key. */
    public static final int LOGIN_TYPE_API_KEY = 0;

    /** The broadcast the SDK sends the app's PushMessageReceiver. */
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    /** Extras of that broadcast: which callback, its error code and its payload. */
    public static final String EXTRA_METHOD = "method";
    public static final String EXTRA_ERROR_CODE = "error_msg";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String METHOD_BIND = "method_bind";
    public static final String METHOD_MESSAGE = "method_message";

    /** Bind error of the stand-in: there is no Baidu push service on this device. */
    public static final int ERROR_SERVICE_NOT_AVAILABLE = 10002;
}
