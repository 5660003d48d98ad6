package com.gallatia.mobile.data.model.response

import com.gallatia.mobile.data.model.db.CacheParameters
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from the response; the JSON key "JailbreakDetectionsAndroid" lands in
 * rootedDetections, and only defaultWatchLists is declared nullable.
 */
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
         * Keeps only currencies, product subtypes and rooted detections; the version code is the
         * current time, so every conversion gets a newer code.
         */
        fun toCacheParameters(): CacheParameters = CacheParameters(
                subTypesVersion = "1.10.2",
                subTypesVersionCode = System.currentTimeMillis(),
                ccyList = systemParameters.cCYs,
                productSubTypeList = systemParameters.productSubTypes,
                rootedDetections = systemParameters.rootedDetections
        )
    }
}
