/*
 * Picks a push provider once the Firebase token task completes. A successful task hands its token
 * to the Firebase receiver. Every other outcome is turned into a RuntimeException and caught,
 * which leads to Baidu push initialisation.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.BaiduPushNotificationReceiver
import com.gallatia.mobile.FirebaseNotificationReceiver
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class PushTokenCompleteListener(private val appSettings: AppSettingRepository) : OnCompleteListener<String> {

    /**
     * When set, Baidu push is registered even if the Firebase token task succeeds.
     */
    private val fallbackEnabled = false

    override fun onComplete(task: Task<String>) {
        val context = appSettings.context
        try {
            if (task.isSuccessful && !fallbackEnabled) {
                FirebaseNotificationReceiver.run(context, task.result.toString())
            } else {
                // Reading task.result on a failed or incomplete Task throws a RuntimeException of
                // its own; either way control reaches the catch below.
                throw RuntimeException("FirebaseMessaging task is not successful ${task.result}")
            }
        } catch (tr: RuntimeException) {
            // Also reached if FirebaseNotificationReceiver.run throws a RuntimeException.
            BaiduPushNotificationReceiver.init(context)
        }
    }

}
