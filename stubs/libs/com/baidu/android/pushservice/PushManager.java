// Stand-in for the Baidu push SDK (com.baidu.android.pushservice), which no registry serves; it
// holds only the members the app calls. See stubs/README.md.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

/**
 * The real SDK binds the device to Baidu's push service and reports the result (a channel id) to
 * the app's PushMessageReceiver. That service cannot be had here: startWork reports a failed bind
 * (ERROR_SERVICE_NOT_AVAILABLE), and sendLocalMessage delivers a pass-through message to the app's
 * receiver as the service would.
 */
public final class PushManager {
    private PushManager() {
    }

    public static void startWork(Context context, int loginType, String apiKey) {
        Intent intent = receive(context, PushConstants.METHOD_BIND);
        intent.putExtra(PushConstants.EXTRA_ERROR_CODE, PushConstants.ERROR_SERVICE_NOT_AVAILABLE);
        context.sendBroadcast(intent);
    }

    /** Delivers {@code message} to the app's receiver as a pass-through message (onMessage). */
    public static void sendLocalMessage(Context context, String message, String customContent) {
        Intent intent = receive(context, PushConstants.METHOD_MESSAGE);
        intent.putExtra(PushConstants.EXTRA_CONTENT, message);
        intent.putExtra(PushConstants.EXTRA_CUSTOM_CONTENT, customContent);
        context.sendBroadcast(intent);
    }

    private static Intent receive(Context context, String method) {
        return new Intent(PushConstants.ACTION_RECEIVE)
                .setPackage(context.getPackageName())
                .putExtra(PushConstants.EXTRA_METHOD, method);
    }
}
