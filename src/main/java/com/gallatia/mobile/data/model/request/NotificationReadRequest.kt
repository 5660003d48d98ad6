/*
 * Sends a Categories list in a JSON body; there is no constructor parameter, so the list starts
 * empty.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName

class NotificationReadRequest {
    @SerializedName("Categories")
    private var categories: List<String> = arrayListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationReadRequest) return false

        if (categories != other.categories) return false

        return true
    }

    override fun hashCode(): Int {
        // Two new instances share the empty list's hash, 1, and are equal.
        return categories.hashCode()
    }

    override fun toString(): String {
        return "NotificationReadRequest(categories=$categories)"
    }

}
