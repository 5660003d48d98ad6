package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.WatchListGroup
import com.gallatia.mobile.data.model.response.WatchListUpdateResult
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class PutStockListGroupResource(private val repository: StockRepository, private val group: WatchListGroup)
    : NetworkOnlyResource<String, WatchListUpdateResult>() {

    /**
     * Despite its name, this calls the watch-list update endpoint, passing the token and user id
     * read at call time.
     */
    override fun loadFromCache(): LiveData<*> {
        return repository.restApi.updateWatchLists(
            repository.userRepository.getToken(),
            repository.userRepository.getUserId(),
            group,
            Statistics.ApiKey.api_watchlist_put
        )
    }

    override fun processResponse(response: ApiSuccessResponse<*>): String {
        val apiResponse =  response.body as WatchListUpdateResult
        val lastUpdatedTime = apiResponse.getWatchListUpdateResult()?.getLastUpdatedTime()
        // The saved copy drops lists and keeps only group fields plus the server's update time,
        // which is null when the result is absent.
        repository.appSettingRepository.saveWatchListGroup(group.copy(lists = null, lastUpdated = lastUpdatedTime))
        // A missing result yields the literal "Result Null" instead of an error.
        return apiResponse.getWatchListUpdateResult()?.getResult() ?:"Result Null"
    }
}
