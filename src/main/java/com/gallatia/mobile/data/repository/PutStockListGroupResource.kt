package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.WatchListGroup
import com.gallatia.mobile.data.model.response.WatchListUpdateResult
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class PutStockListGroupResource(private val repository: StockRepository, private val group: WatchListGroup)
    : NetworkOnlyResource<String, WatchListUpdateResult>() {

    /**
     * Calls the watch-list update endpoint, with the session and language
     * read at call time.
     */
    override fun createCall(): LiveData<ApiResponse<WatchListUpdateResult>> {
        return repository.restApi.updateWatchLists(
            repository.userRepository.bearerToken,
            repository.userRepository.profileId,
            group,
            Statistics.ApiKey.api_watchlist_put
        )
    }

    override fun processResponse(response: ApiSuccessResponse<WatchListUpdateResult>): String {
        val apiResponse =  response.body
        val lastUpdatedTime = apiResponse.watchListUpdateResult?.lastUpdatedTime
        // The group saved becomes the one shown, with the server's update time, which is null
        // when the result is absent.
        repository.appSettingRepository.saveWatchListGroup(group.copy(lastUpdatedTime = lastUpdatedTime))
        // A missing result yields the literal "Result Null" instead of an error.
        return apiResponse.watchListUpdateResult?.result ?:"Result Null"
    }
}
