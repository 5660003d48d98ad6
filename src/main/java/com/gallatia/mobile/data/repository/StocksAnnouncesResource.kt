package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.LatestUpcomingAnnounceRequest
import com.gallatia.mobile.data.model.response.AnnounceListResult
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

/**
 * Fetches latest and upcoming announcements for all given stock codes in one request.
 */
class StocksAnnouncesResource(
    private val stockRepository: StockRepository,
    private val stocks: ArrayList<String>
) :
    NetworkOnlyResource<AnnounceListResult, AnnounceListResult>() {

    /**
     * The whole stocks list goes in the request body. The session token is read from
     * userRepository at call time.
     */
    override fun loadFromCache(): LiveData<ApiSuccessResponse> =
        stockRepository.restApi.getLatestUpcomingAnnounce(
            stockRepository.userRepository.sessionToken(),
            LatestUpcomingAnnounceRequest(stocks),
            Statistics.ApiKey.api_latest_upcoming_announce_list
        )

    /**
     * An unchecked cast: a body of any other type throws ClassCastException.
     */
    override fun processResponse(response: ApiSuccessResponse): AnnounceListResult =
        response.body as AnnounceListResult
}
