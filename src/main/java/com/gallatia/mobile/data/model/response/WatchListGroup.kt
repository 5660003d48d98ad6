/*
 * Models a client's watch lists with their last update time, read from the WatchListInfo envelope.
 * List comparison uses WatchList.equals, so differing local ids don't break group equality.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class WatchListGroup(
        @SerializedName("WatchLists") val lists: List<WatchList>?,
        @SerializedName("ClientID") val clientId: String?,
        @SerializedName("LastUpdatedTime") val lastUpdatedTime: Date?
) {
    override fun equals(other: Any?): Boolean {
        return if (other is WatchListGroup) {
            other.lists == lists && other.clientId == clientId && other.lastUpdatedTime == lastUpdatedTime
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Hashes the list count instead of its contents; groups equal under equals have equal
        // lists and so equal sizes, keeping the hash consistent. A null list counts as 0.
        var result = lists?.size ?: 0
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedTime?.hashCode() ?: 0)
        return result
    }

    companion object

    data class Wrapper(
            @SerializedName("WatchListInfo") val wrapper: WatchListGroup?
    )
}
