package com.gallatia.mobile

import android.content.Context
import com.baidu.android.pushservice.PushMessageReceiver
import com.gallatia.mobile.utils.LocalNotificationUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

/**
 * Firebase Cloud Messaging entry point: new tokens go to FirebaseNotificationReceiver, messages
 * become local notifications (the data map carries category, sessionId and the extras
 * MainActivity reads).
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) = FirebaseNotificationReceiver.run(this, token)

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification
        LocalNotificationUtils.showNotification(
            this,
            notification?.title ?: message.data["title"],
            notification?.body ?: message.data["body"],
            message.data
        )
    }
}

/**
 * Baidu push entry point (declared for PushConstants.ACTION_RECEIVE): the bind result goes to
 * BaiduPushNotificationReceiver, a pass-through message {"title","description"} with its custom
 * content (the data map, JSON) becomes a local notification.
 */
class BaiduPushMessageReceiver : PushMessageReceiver() {

    override fun onBind(context: Context, errorCode: Int, appId: String?, userId: String?,
                        channelId: String?, requestId: String?) =
        BaiduPushNotificationReceiver.onBind(errorCode, channelId)

    override fun onMessage(context: Context, message: String?, customContentString: String?) {
        val body = runCatching { JSONObject(message ?: "") }.getOrNull()
        val custom = runCatching { JSONObject(customContentString ?: "") }.getOrNull()
        val data = custom?.keys()?.asSequence()?.associateWith { custom.optString(it) } ?: emptyMap()
        LocalNotificationUtils.showNotification(
            context,
            body?.optString("title"),
            body?.optString("description") ?: message,
            data
        )
    }
}
