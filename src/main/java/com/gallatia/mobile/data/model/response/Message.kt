/*
 * Gson response models for messages: Wrapper reads the JSON "Result" array into Message items, and
 * Id is the only field declared non-nullable.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("Id") val id: String,
    @SerializedName("IsRead") val isRead: Boolean?,
    @SerializedName("Title") val title: String?,
    @SerializedName("Content") val content: String?,
    @SerializedName("Timestamp") val timestamp: String?,
    @SerializedName("Type") val type: String?
) {
    data class Wrapper(
        @SerializedName("Result") val item: List<Message>
    )
}
