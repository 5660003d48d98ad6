package com.gallatia.mobile

import com.gallatia.mobile.utils.LocalNotificationUtils.NotificationType

/**
 * The app's deep links, as MainActivity.onResume reads them: the path /inbox_message opens the
 * inbox, the query push_auth opens the push-authentication dialog. Notifications carry them as
 * their intent's data; SplashActivity forwards them.
 */
object DeepLinkObject {
    const val SCHEME = "gallatia"
    const val HOST = "com.gallatia.mobile.android.prod"

    private const val BASE = "$SCHEME://$HOST/"

    /** The link a notification of [type] opens. */
    fun getDeepLinkBasisByNotificationType(type: NotificationType): String = when (type) {
        NotificationType.Message, NotificationType.DividendMessage -> BASE + "inbox_message"
        NotificationType.PushAuth -> "$BASE?push_auth"
        NotificationType.PushAuthDismiss -> BASE
    }

    fun getDeepLinkUrl(type: NotificationType): String = getDeepLinkBasisByNotificationType(type)
}
