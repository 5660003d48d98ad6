package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.AnnounceListResult
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class StockAnnouncesResource(
    private val stockRepository: StockRepository,
    private val stockCode: String,
    private val page: Int,
    private val pageSize: Int
) :
    NetworkOnlyResource<AnnounceListResult, AnnounceListResult>() {

    /**
     * This hook issues the REST call: page and pageSize are the skip and max of the list, widened
     * to Long for the API, in the language read at call time.
     */
    public override fun createCall(): LiveData<ApiResponse<AnnounceListResult>> =
        stockRepository.restApi.getStockAnnounceList(
            stockCode,
            page.toLong(),
            pageSize.toLong(),
            stockRepository.userRepository.profileId,
            Statistics.ApiKey.api_stock_announce_list
        )

    override fun processResponse(response: ApiSuccessResponse<AnnounceListResult>): AnnounceListResult =
        response.body

}

/** The stock detail screen's name for [StockAnnouncesResource]. */
typealias StockAnnouncesLoader = StockAnnouncesResource
