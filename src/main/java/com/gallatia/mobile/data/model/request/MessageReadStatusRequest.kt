/*
 * Builds a request body that marks one message as read, sending the given type and id together
 * with an IsRead flag that is fixed at true.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

class MessageReadStatusRequest(type: String, messageID: String) {

    enum class Type(val value: String) {
        @SerializedName("Message")
        MESSAGE("Message"),
        @SerializedName("LoginMessage")
        LOGIN_MESSAGE("LoginMessage")
    }

    @SerializedName("MessageType")
    private val type: String = type

    @SerializedName("MessageID")
    private val messageID: String = messageID

    @SerializedName("IsRead")
    private val isRead: Boolean = true

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + messageID.hashCode()
        // The Boolean adds 1 or 0; since isRead is always true, it always adds 1.
        result = 31 * result + (if (isRead) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MessageReadStatusRequest(type=$type, messageID=$messageID, isRead=$isRead)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageReadStatusRequest) return false

        if (type != other.type) return false
        if (messageID != other.messageID) return false
        if (isRead != other.isRead) return false

        return true
    }

}
