/*
 * Gson model of a push-notification history reply; summaries may be null, and each notification
 * holds its message, timestamp and type as nullable strings.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class PushNotificationHistory(
    @field:SerializedName("NotificationSummaries") val notificationSummaries: List<NotificationSummary>?
    , @field:SerializedName("Notifications") val notifications: List<Notification>
) {
    data class Notification(
        @SerializedName("Message") private val message: String?,
        @SerializedName("Timestamp") private val timestamp: String?,
        @SerializedName("Type") private val type: String?
    )

    /**
     * Matches the JSON envelope keyed "PushNotificationHistory".
     */
    data class Wrapper(
        @field:SerializedName("PushNotificationHistory")
        val item: PushNotificationHistory
    )
}
