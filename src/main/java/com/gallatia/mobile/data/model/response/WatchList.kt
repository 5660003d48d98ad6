/*
 * Models a named watch list of product IDs whose local id is created lazily and ignored by
 * equality.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class WatchList(
        var id: String?,
        @SerializedName("Name") val name: String,
        @SerializedName("ProductIDs") val pidList: List<String>
) {
    fun getOrCreateId(): String {
        if (id == null) {
            // Assigned once and kept, so later calls return the same UUID.
            id = UUID.randomUUID().toString()
        }
        return id!!
    }

    // Two lists are equal when name and products match; the id is ignored
    override fun equals(other: Any?): Boolean {
        return if (other is WatchList) {
            other.pidList == pidList && other.name == name
        } else {
            super.equals(other)
        }
    }

    /**
     * Combines only name and products, matching equals, so lists differing only by id hash alike.
     */
    override fun hashCode(): Int = 31 * name.hashCode() + pidList.hashCode()
}
