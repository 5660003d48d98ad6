// Stand-in for the Baidu push SDK (com.baidu.android.pushservice), which no registry serves; it
// holds only the members the app calls. See stubs/README.md.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's receiver of the SDK's broadcasts (declared in the manifest with ACTION_RECEIVE):
 * onReceive turns each into the matching callback.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    /** The bind result: errorCode 0 and the channel id the app's push server addresses. */
    public abstract void onBind(Context context, int errorCode, String appId, String userId,
                                String channelId, String requestId);

    /** A pass-through message and its custom content (JSON). */
    public abstract void onMessage(Context context, String message, String customContentString);

    @Override
    public void onReceive(Context context, Intent intent) {
        String method = intent.getStringExtra(PushConstants.EXTRA_METHOD);
        if (PushConstants.METHOD_BIND.equals(method)) {
            onBind(context, intent.getIntExtra(PushConstants.EXTRA_ERROR_CODE, 0), null, null,
                    intent.getStringExtra(PushConstants.EXTRA_CONTENT), null);
        } else if (PushConstants.METHOD_MESSAGE.equals(method)) {
            onMessage(context, intent.getStringExtra(PushConstants.EXTRA_CONTENT),
                    intent.getStringExtra(PushConstants.EXTRA_CUSTOM_CONTENT));
        }
    }
}
