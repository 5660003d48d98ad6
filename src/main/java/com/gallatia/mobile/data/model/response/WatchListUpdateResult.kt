/*
 * Gson maps a JSON object whose "WatchListUpdateResult" key holds the nested result, a
 * last-updated time and a result string.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class WatchListUpdateResult(@SerializedName("WatchListUpdateResult") val watchListUpdateResult: WatchListUpdateResult?) {
    data class WatchListUpdateResult(@SerializedName("LastUpdatedTime") val lastUpdatedTime: Date?,
                                     @SerializedName("Result") val result: String?)
}
