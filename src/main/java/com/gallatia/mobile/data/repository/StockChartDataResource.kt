/*
 * Fetches intraday chart data for one stock and date from the etNet chart API, then returns the
 * response with its price points sorted by time. The caller decides whether a real-time chart is
 * required, and that choice is combined with the user's quote entitlement to pick the price type.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.etnet.ChartDataResponse
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class StockChartDataResource(
    private val stockRepository: StockRepository,
    private val stockCode: String,
    private val chartDate: String,
    private val requireRealTimeChart: Boolean
) :
    NetworkOnlyResource<ChartDataResponse, ChartDataResponse>() {
    override fun createCall(): LiveData<ApiResponse<ChartDataResponse>> {
        // "realtime" is chosen if either the user holds a real-time quote or the caller demands
        // it. For example, a user without real-time quotes and requireRealTimeChart false gets
        // "delayed".
        val pType =
            if (stockRepository.userRepository.hasRealtimeQuote() || requireRealTimeChart) "realtime" else "delayed"

        return stockRepository.run {
            etNetChartApi.getChartData(
                stockCode, chartDate, pType, userRepository.etNetToken, Statistics.ApiKey.etnet_chartdata
            )
        }
    }

    override fun processResponse(response: ApiSuccessResponse<ChartDataResponse>): ChartDataResponse{
        return response.body.let {chartResult ->
            chartResult.copy(data = chartResult.data?.let {
                // If data or stockList is null, it is passed through unchanged. sortedBy is
                // stable, so points with equal datetime keep their response order.
                it.copy(stockList = it.stockList?.sortedBy { it.datetime })
            })
        }

    }

}
