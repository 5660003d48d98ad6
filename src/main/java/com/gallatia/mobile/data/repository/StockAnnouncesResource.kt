package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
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
     * This hook issues the REST call. page and pageSize are widened to Long for the API, and the
     * session token is read at call time.
     */
    override fun loadFromCache(): LiveData<ApiSuccessResponse> =
        stockRepository.restApi.getStockAnnounceList(
            stockCode,
            page.toLong(),
            pageSize.toLong(),
            stockRepository.userRepository.sessionToken(),
            Statistics.ApiKey.api_stock_announce_list
        )

    /**
     * An unchecked cast: a body of any other type throws ClassCastException.
     */
    override fun processResponse(response: ApiSuccessResponse): AnnounceListResult =
        response.body as AnnounceListResult

}
