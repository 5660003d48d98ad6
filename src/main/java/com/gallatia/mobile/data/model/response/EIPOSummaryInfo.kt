/*
 * Gson models for an IPO summary reply, read through Wrapper, whose single key holds a payload
 * carrying nullable lists of stock entries and news items.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class EIPOSummaryInfo(
    @SerializedName("StockSummaryInfoList") val stockInfoList: List<StockSummaryInfo>?,
    @SerializedName("News") val stockNewList: List<NewsItem>?
) {
    data class StockSummaryInfo(
        @SerializedName("CloseTime") val closeTime: String?,
        @SerializedName("MarginCloseTime") val marginCloseTime: String?,
        @SerializedName("StockCode") val stockCode: String?,
        @SerializedName("StockName") val stockName: String?,
        @SerializedName("URL") val uRL: String?
    )

    /**
     * Fields here are non-null in Kotlin, but Gson does not enforce that when a key is missing;
     * IsPrioritized stays text.
     */
    data class NewsItem(
        @SerializedName("NewsID") val newsID: String,
        @SerializedName("Time") val time: String,
        @SerializedName("URL") val url: String,
        @SerializedName("HeadLine") val headLine: String,
        @SerializedName("IsPrioritized") val isPrioritized: String
    )

    data class Wrapper(
        @SerializedName("EIPOSummaryInfo") val eIPOSummaryInfo: EIPOSummaryInfo
    )
}
