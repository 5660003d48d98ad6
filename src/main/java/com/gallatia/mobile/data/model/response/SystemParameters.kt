/*
 * Models the system parameters response that Gson builds from JSON through the SerializedName
 * keys, plus its envelope. The nested Wrapper unwraps the envelope and turns the payload into a
 * CacheParameters entry for local storage, dropping watch lists, server timestamp, trading hours
 * and reminder days.
 */
package com.gallatia.mobile.data.model.response

import com.gallatia.mobile.data.model.db.CacheParameters
import com.google.gson.annotations.SerializedName

data class SystemParameters(
        @SerializedName("CCYs") val cCYs: List<CCY>,
        @SerializedName("ProductSubTypes") val productSubTypes: List<ProductSubType>,
        @SerializedName("DefaultWatchLists") val defaultWatchLists: List<WatchList>?,
        @SerializedName("ServerTimestamp") val serverTimestamp: String,
        @SerializedName("PrelistStockTradingHourEnd") val prelistStockTradingHourEnd: String,
        @SerializedName("PrelistStockTradingHourStart") val prelistStockTradingHourStart: String,
        @SerializedName("DaysToRemind") val daysToRemind: Int,
        @SerializedName("JailbreakDetectionsAndroid") val rootedDetections: List<RootedDetection>
) {
    data class Wrapper(
            @SerializedName("SystemParameters") val systemParameters: SystemParameters
    ) {
        /**
         * Keeps only currencies, product subtypes and rooted detections; dateMillis is the current
         * time, so every conversion counts as freshly fetched.
         */
        fun toCacheParameters(): CacheParameters = CacheParameters(
                version = "1.10.2",
                dateMillis = System.currentTimeMillis(),
                cCYs = systemParameters.cCYs,
                productSubTypes = systemParameters.productSubTypes,
                rootedDetections = systemParameters.rootedDetections
        )
    }
}
