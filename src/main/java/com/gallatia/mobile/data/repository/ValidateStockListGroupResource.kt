package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.WatchListGroup
import com.gallatia.mobile.data.model.response.WatchListUpdateResult
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class ValidateStockListGroupResource(private val repository: StockRepository, private val group: WatchListGroup) : NetworkOnlyResource<String, WatchListUpdateResult>() {

    /**
     * Runs the watch-list validation call, passing the token and user id read at call time.
     */
    override fun loadFromCache(): LiveData<*> {
        return repository.restApi.validateWatchLists(
            repository.userRepository.getToken(),
            repository.userRepository.getUserId(),
            group,
            Statistics.ApiKey.api_validate_watchlist
        )
    }

    override fun processResponse(response: ApiSuccessResponse<*>): String {
        val apiResponse = response.body as WatchListUpdateResult
        val lastUpdatedTime = apiResponse.getWatchListUpdateResult()?.getLastUpdatedTime()
        // Stores the group without its lists and with the server's update time, which is null if
        // no result came back.
        repository.appSettingRepository.saveWatchListGroup(group.copy(lists = null, lastUpdated = lastUpdatedTime))
        // When the result is absent, the literal "Result Null" is returned, not a failure.
        return apiResponse.getWatchListUpdateResult()?.getResult() ?: "Result Null"
    }
}
