/*
 * Requests the latest and upcoming announcements for a list of stock codes in a single
 * network-only call. The profile id and statistics key are sent alongside the list, and the
 * success body is returned unchanged.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.LatestUpcomingAnnounceRequest
import com.gallatia.mobile.data.model.response.AnnounceListResult
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

/**
 * stocks is held by reference until createCall runs, so changes made to that list before the call
 * reach the request.
 */
class StocksAnnouncesResource(
    private val stockRepository: StockRepository,
    private val stocks: ArrayList<String>
) :
    NetworkOnlyResource<AnnounceListResult, AnnounceListResult>() {

    /**
     * The whole stocks list goes in the request body, in the language read at call time.
     */
    override fun createCall(): LiveData<ApiResponse<AnnounceListResult>> =
        stockRepository.restApi.getLatestUpcomingAnnounce(
            stockRepository.userRepository.profileId,
            LatestUpcomingAnnounceRequest(stocks),
            Statistics.ApiKey.api_latest_upcoming_announce_list
        )

    /**
     * Unlike the chart resource, the body needs no reshaping here.
     */
    override fun processResponse(response: ApiSuccessResponse<AnnounceListResult>): AnnounceListResult =
        response.body
}
