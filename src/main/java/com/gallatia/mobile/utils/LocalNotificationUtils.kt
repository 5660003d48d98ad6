/*
 * Posts a local notification from a title, a message and a data map. The map's "category" names a
 * NotificationType, which selects the deep link and how the notification id is formed. Every map
 * entry becomes an extra on an intent to MainActivity, wrapped in a PendingIntent through a task
 * stack. On Android O and later the channel is created before each post.
 */
package com.gallatia.mobile.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.gallatia.mobile.DeepLinkObject
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.main.MainActivity

object LocalNotificationUtils {
    /**
     * Categories are matched against these constant names, case-sensitively, for example
     * "PushAuth". staticId plays no part in that match.
     */
    enum class NotificationType(val staticId: Int) {
        Message(0),
        PushAuth(1),
        PushAuthDismiss(2),
        DividendMessage(3),
    }

    fun showNotification(
        context: Context,
        title: String?,
        message: String?,
        dataMap: Map<String, String>,
    ) {
        val notificationTypeString = dataMap["category"] ?: ""
        // A missing, empty or unknown category falls back to Message rather than failing.
        val notificationType = try {
            NotificationType.valueOf(notificationTypeString)
        } catch (_: IllegalArgumentException) {
            null
        } ?: NotificationType.Message
        val sessionId = dataMap["sessionId"] ?: ""
        val intent = Intent(context, MainActivity::class.java).apply {
            data = Uri.parse(DeepLinkObject.getDeepLinkUrl(notificationType))
            dataMap.forEach {
                putExtra(it.key, it.value)
            }
        }
        // PushAuth notifications for one session share an id, so a repeat replaces the earlier
        // one. Other types get a time-based id, and the modulo keeps it within Int range before
        // the cast. Two posts in the same millisecond therefore share an id.
        val id = when (notificationType) {
            NotificationType.PushAuth -> sessionId.hashCode()
            else -> (System.currentTimeMillis() % Integer.MAX_VALUE).toInt()
        }
        val builder = TaskStackBuilder.create(context)
        builder.addNextIntent(intent)
        // The notification id is the request code, so each notification keeps its own extras;
        // UPDATE_CURRENT refreshes them for a repeat of the same id. Android 12 and later
        // require a mutability flag.
        val pendingIntent =
            builder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not change its sound, vibration or
        // importance. Edits to these values apply only where the channel does not exist yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("CPY-Go", "CPYGo Notification", NotificationManager.IMPORTANCE_HIGH)
            channel.description = ""
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.setShowBadge(false)
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null)
            notificationManager.createNotificationChannel(channel)
        }
        // Before Android O the builder's own vibration and sound apply; from O onward the
        // channel's settings govern. Ongoing PushAuth notifications can't be swiped away, but
        // auto-cancel still dismisses them on tap.
        val builder1 = NotificationCompat.Builder(context, "CPY-Go")
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentText(message)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentIntent(pendingIntent)
            .setOngoing(notificationType == NotificationType.PushAuth)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        val notification = builder1.build()
        notificationManager.notify(id, notification)
    }
}
