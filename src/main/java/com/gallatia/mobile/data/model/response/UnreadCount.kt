/*
 * Holds the unread count read from the UnreadCount JSON key.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class UnreadCount(
        @SerializedName("UnreadCount") val count: Int
)
