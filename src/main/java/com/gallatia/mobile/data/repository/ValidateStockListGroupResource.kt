package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.WatchListGroup
import com.gallatia.mobile.data.model.response.WatchListUpdateResult
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class ValidateStockListGroupResource(private val repository: StockRepository, private val group: WatchListGroup) : NetworkOnlyResource<String, WatchListUpdateResult>() {

    /**
     * Runs the watch-list validation call, with the session and language read at call time.
     */
    override fun createCall(): LiveData<ApiResponse<WatchListUpdateResult>> {
        return repository.restApi.validateWatchLists(
            repository.userRepository.bearerToken,
            repository.userRepository.profileId,
            group,
            Statistics.ApiKey.api_validate_watchlist
        )
    }

    override fun processResponse(response: ApiSuccessResponse<WatchListUpdateResult>): String {
        val apiResponse = response.body
        val lastUpdatedTime = apiResponse.watchListUpdateResult?.lastUpdatedTime
        // Stores the group with the server's update time, which is null if no result came back.
        repository.appSettingRepository.saveWatchListGroup(group.copy(lastUpdatedTime = lastUpdatedTime))
        // When the result is absent, the literal "Result Null" is returned, not a failure.
        return apiResponse.watchListUpdateResult?.result ?: "Result Null"
    }
}
