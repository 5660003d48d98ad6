/*
 * Fetches the home screen's data from the REST API, with each method returning LiveData. Most
 * methods build a new anonymous NetworkOnlyResource per call: its createCall picks the
 * RestApiService endpoint and passes the profile id, the bearer token where the endpoint takes
 * one, and an analytics API key from Statistics. Its processResponse then takes the payload out of
 * the response wrapper. getAttentionStockData instead maps the search history onto StockRepository
 * lookups, and two members expose resources as flows.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.AnnounceListResult
import com.gallatia.mobile.data.model.response.BannerItem
import com.gallatia.mobile.data.model.response.EIPOSummaryInfo
import com.gallatia.mobile.data.model.response.HomeContentSummary
import com.gallatia.mobile.data.model.response.HomeDisplaySet
import com.gallatia.mobile.data.model.response.HotInfoItem
import com.gallatia.mobile.data.model.response.MyAssets
import com.gallatia.mobile.data.model.response.StockPick
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource
import com.gallatia.mobile.utils.SystemUtils
import kotlinx.coroutines.flow.Flow

class HomeRepository(
    private val apiService: RestApiService,
    private val userRepo: UserRepository,
    private val searchRepo: SearchRepository,
    private val stockRepo: StockRepository
) {
    /**
     * key is the value getMyAsserts sends to the assets endpoint, and the two ids are string
     * resources. YTD's second id is home_item_days_change, not a YTD-specific string.
     */
    enum class TimePeriod(val key: String, val tabResId: Int, val titleResId: Int) {
        THREE_MONTH("3M", R.string.home_item_asset_period_3m, R.string.home_item_asset_period_3m_change),
        SIX_MONTH("6M",  R.string.home_item_asset_period_6m, R.string.home_item_asset_period_6m_change),
        ONE_YEAR("1Y", R.string.home_item_asset_period_1y, R.string.home_item_asset_period_1y_change),
        YTD("YTD", R.string.home_item_asset_period_ytd, R.string.home_item_days_change)
    }

    /** [getItemSort] as a flow. */
    val categoriesFlow: Flow<Resource<HomeDisplaySet>> get() = getItemSort().asFlow()

    /** [getLiveNewsList] as a flow. */
    fun getAppNews(): Flow<Resource<List<HotInfoItem>>> = getLiveNewsList().asFlow()

    // Gets the Sort items of Home module
    fun getItemSort() = object : NetworkOnlyResource<HomeDisplaySet, HomeDisplaySet.Wrapper>() {
        // Every resource in this class sends an API request from createCall; none of them reads
        // stored data here.
        override fun createCall(): LiveData<ApiResponse<HomeDisplaySet.Wrapper>> {
            // This endpoint gets the token and API key but no profile id, unlike the other home
            // calls here.
            return apiService.getHomeDisplaySet(userRepo.getBearerToken(), Statistics.ApiKey.api_display_set)
        }

        // The resource publishes the inner HomeDisplaySet, not the Wrapper the call returns, so
        // observers never see the envelope.
        override fun processResponse(response: ApiSuccessResponse<HomeDisplaySet.Wrapper>) = response.body.wrapper
    }.resultLiveData

    // Gets the assets for the given time period
    fun getMyAsserts(period: TimePeriod) = object : NetworkOnlyResource<MyAssets, MyAssets.Wrapper>() {
        override fun createCall(): LiveData<ApiResponse<MyAssets.Wrapper>> {
            // The period reaches the server only as its key, so TimePeriod.SIX_MONTH sends "6M"
            // and YTD sends "YTD".
            return apiService.getMyAssets(userRepo.getBearerToken(), userRepo.getProfileId(), period.key, Statistics.ApiKey.api_myassets)
        }

        override fun processResponse(response: ApiSuccessResponse<MyAssets.Wrapper>): MyAssets {
            return response.body.myAssets
        }
    }.resultLiveData

    // Gets the EIPO summary
    fun getIPOAvailList() = object : NetworkOnlyResource<EIPOSummaryInfo, EIPOSummaryInfo.Wrapper>() {
        override fun createCall(): LiveData<ApiResponse<EIPOSummaryInfo.Wrapper>> {
            return apiService.getEipoSummary(userRepo.getBearerToken(), userRepo.getProfileId(), Statistics.ApiKey.api_eipo)
        }

        // Only the eIPOSummaryInfo field of the body reaches observers.
        override fun processResponse(response: ApiSuccessResponse<EIPOSummaryInfo.Wrapper>) = response.body.eIPOSummaryInfo
    }.resultLiveData

    // Gets the stocks to attention of the user
    fun getAttentionStockData() = searchRepo.allHistory.switchMap { history ->
        stockRepo.getStocks(history.map { it.pid })
    }

    // Get the summary of content required
    fun getContentSummary(contentCode: String) =
        object : NetworkOnlyResource<HomeContentSummary, HomeContentSummary.Wrapper>() {
            override fun createCall(): LiveData<ApiResponse<HomeContentSummary.Wrapper>> {
                // contentCode is passed through unchanged, so each distinct code needs its own
                // call to getContentSummary.
                return apiService.getHomeContent(userRepo.getBearerToken(),
                    userRepo.getProfileId(), contentCode, Statistics.ApiKey.api_content_summary)
            }

            override fun processResponse(response: ApiSuccessResponse<HomeContentSummary.Wrapper>) = response.body.wrapper
        }.resultLiveData

    // Get the stock picks
    fun getStockPickList() = object : NetworkOnlyResource<StockPick, StockPick.Wrapper>() {
        override fun createCall(): LiveData<ApiResponse<StockPick.Wrapper>> {
            // Stock picks are requested with no bearer token. The request carries the profile id
            // and the device's local IP address from SystemUtils instead.
            return apiService.getStockPicks(userRepo.getProfileId(), SystemUtils.getLocalIpAddress(), Statistics.ApiKey.api_stockpicks)
        }

        override fun processResponse(response: ApiSuccessResponse<StockPick.Wrapper>): StockPick {
            return response.body.stockPick
        }
    }.resultLiveData

    // Get the announcement list, only the user's own when isMine is set
    fun getAnnounceList(isMine: Boolean) = object : NetworkOnlyResource<AnnounceListResult, AnnounceListResult>() {
        override fun createCall(): LiveData<ApiResponse<AnnounceListResult>> {
            // Both branches pass the same 0 and 5 as their first two arguments. Only the personal
            // list sends the bearer token, and each branch uses its own API key.
            return if(isMine) apiService.getMyAnnounceList(0, 5, userRepo.getBearerToken(), userRepo.getProfileId(), Statistics.ApiKey.api_my_announce_list)
            else apiService.getAnnounceList(0, 5, userRepo.getProfileId(), Statistics.ApiKey.api_announce_list)
        }

        override fun processResponse(response: ApiSuccessResponse<AnnounceListResult>): AnnounceListResult {
            // The body is published as it arrives, because the response and result types here are
            // both AnnounceListResult.
            return response.body
        }
    }.resultLiveData

    // Get the live news list
    fun getLiveNewsList() = object : NetworkOnlyResource<List<HotInfoItem>, HotInfoItem.Wrapper>() {
        override fun createCall(): LiveData<ApiResponse<HotInfoItem.Wrapper>> {
            return apiService.getNews(userRepo.getBearerToken(), userRepo.getProfileId(), Statistics.ApiKey.api_news)
        }

        override fun processResponse(response: ApiSuccessResponse<HotInfoItem.Wrapper>): List<HotInfoItem> {
            // Observers get the bare liveNews list, which is why the resource's result type is
            // List<HotInfoItem> rather than the wrapper.
            return response.body.liveNews
        }
    }.resultLiveData

    // Get the banner items of home
    fun getBanners() = object : NetworkOnlyResource<List<BannerItem>, BannerItem.Wrapper>() {
        // Like stock picks, banners are fetched without the bearer token, keyed only by profile id
        // and API key.
        override fun createCall(): LiveData<ApiResponse<BannerItem.Wrapper>> =
            apiService.getBanners(userRepo.getProfileId(), Statistics.ApiKey.api_banners)

        override fun processResponse(response: ApiSuccessResponse<BannerItem.Wrapper>): List<BannerItem> {
            // The list sits two levels deep, under banners and then bannerList, in the wrapper.
            return response.body.banners.bannerList
        }
    }.resultLiveData
}
