/*
 * Maps a chart-data JSON reply onto Kotlin classes that Gson fills by the keys in @SerializedName.
 * The reply wraps a Data block, which holds the query's period, dates and stock code plus
 * stockList, with one Stock per bar. Only data, stockList and each Stock's open, high, low, close,
 * datetime and volume are public; the other parsed fields stay private.
 */
package com.gallatia.mobile.data.model.etnet

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ChartDataResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    private val message: String?,
    @SerializedName("result")
    private val result: Int?
) {
    /**
     * The JSON key "class" is mapped to classType because class is a Kotlin keyword.
     */
    data class Data(
        @SerializedName("chartPeriodType")
        private val chartPeriodType: String?,
        @SerializedName("class")
        private val classType: String?,
        @SerializedName("endDate")
        private val endDate: Date?,
        @SerializedName("startDate")
        private val startDate: Date?,
        @SerializedName("stockCode")
        private val stockCode: String?,
        @SerializedName("stockList")
        val stockList: List<Stock>?
    ) {
        /**
         * Every field is nullable because Gson leaves a property null when its key is absent, so
         * callers must check the price fields before using a bar.
         */
        data class Stock(
            @SerializedName("CLOSE")
            var close: Float?,
            @SerializedName("DATETIME")
            var datetime: Date?,
            @SerializedName("HIGH")
            var high: Float?,
            @SerializedName("LOW")
            var low: Float?,
            @SerializedName("OPEN")
            var open: Float?,
            @SerializedName("SMA10")
            private var sma10: Double?,
            @SerializedName("SMA100")
            private var sma100: Double?,
            @SerializedName("SMA20")
            private var sma20: Double?,
            @SerializedName("SMA50")
            private var sma50: Double?,
            @SerializedName("STDDEV")
            private var stdDev: Double?,
            @SerializedName("TRANSID")
            private var transId: String?,
            @SerializedName("TURNOVER")
            private var turnover: Double?,
            @SerializedName("VOLUME")
            var volume: Long?,
            @SerializedName("VWAP")
            private var vWap: Double?
        )
    }
}
