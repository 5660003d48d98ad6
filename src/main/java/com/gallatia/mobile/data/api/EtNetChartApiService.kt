/*
 * Retrofit declaration of the chart-data GET, returning LiveData of ApiResponse through the
 * LiveDataCallAdapterFactory that both ApiClient builders register.
 */
package com.gallatia.mobile.data.api

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.etnet.ChartDataResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag

interface EtNetChartApiService {

    @GET("/content/cpymobile/api/json/quote_chart_data.php")
    fun getChartData(
        @Query("code")
        code: String,
        @Query("periodType")
        periodType: String,
        @Query("class")
        clazz: String,
        @Query("sessionId")
        sessionId: String,
        @Tag
        apiKey: Statistics.ApiKey,
    ): LiveData<ApiResponse<ChartDataResponse>>
}
