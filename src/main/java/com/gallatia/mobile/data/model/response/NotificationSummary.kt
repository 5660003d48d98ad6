/*
 * Gson model pairing a category name with its unread count.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class NotificationSummary(
    @SerializedName("Category") val category: String,
    @SerializedName("UnreadCount") val unreadCount: Int
) {
    /**
     * The category field stays a String; nothing here maps it to this enum.
     */
    enum class Category {
        Order,
        Dividend,
        System,
        All
    }
}
