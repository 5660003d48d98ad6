package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.WatchListGroup
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

/**
 * Network-only resource for the watch-list group. createCall issues the request rather than
 * reading a cache.
 */
internal class WatchListResource(private val repository: UserRepository,
                                 private val accessToken: String) :
        NetworkOnlyResource<WatchListGroup, WatchListGroup.Wrapper>() {

    override fun createCall(): LiveData<ApiResponse<WatchListGroup.Wrapper>> {
        // The "Bearer " prefix is added here, so accessToken must be the bare token.
        return repository.restApiService.getMyWatchLists("Bearer $accessToken",
                repository.getProfileId(),Statistics.ApiKey.api_watchlist)
    }

    override fun processResponse(response: ApiSuccessResponse<WatchListGroup.Wrapper>): WatchListGroup {
        // Unwraps the watch-list group from its wrapper; none is an empty group. It becomes the
        // group the watch-list screens show while signed in.
        return (response.body.wrapper ?: WatchListGroup(emptyList(), null, null))
                .also { repository.appSettings.saveWatchListGroup(it) }
    }
}
