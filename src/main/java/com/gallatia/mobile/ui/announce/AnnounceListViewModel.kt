/*
 * Loads dividend announcement rows from the REST API in pages of 50 and accumulates them into
 * announceItems for the list screen. Each new refreshTime value re-runs the chain, which reads the
 * holdings flag, current item count and server total at that moment. Those values choose the
 * holdings-only call, the general call, or a ready-made empty success once everything is loaded. A
 * successful response appends the mapped rows and stores the server total, or shows a single
 * placeholder row when the combined list is empty. Callers starting over must set the flag and
 * clear announceItems and totalCount before updating refreshTime, as the switch listener does.
 */
package com.gallatia.mobile.ui.announce

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.AccessInfo
import com.gallatia.mobile.data.model.response.AnnounceListResult
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource
import com.gallatia.mobile.ui.main.home.data.HomeItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AnnounceListViewModel
    @Inject
    constructor(
        private val resources: Resources,
        private val restApi: RestApiService,
        private val userRepo: UserRepository,
    ) : ViewModel() {
        // Rows gathered across pages; its size is the offset of the next request, so a fresh load
        // needs it emptied first.
        val announceItems = MutableLiveData<List<HomeItem.AnnounceObject>>().apply { value = emptyList() }

        // Starts at Int.MAX_VALUE so the first load is never treated as already complete.
        val totalCount = MutableLiveData<Int>().apply { value = Int.MAX_VALUE }

        // A null access info also counts as enabled, because null != NONE.
        val enableHoldingSwitch = userRepo.accessInfoSource.map { it?.accessLevel != AccessInfo.AccessLevel.NONE }

        val refreshTime = MutableLiveData<Long>(System.currentTimeMillis())

        val reloadRequested = MutableLiveData(false)

        // Each new refreshTime value builds a new NetworkOnlyResource.
        private val responseItems =
            reloadRequested
                .switchMap { refreshTime }
                .switchMap {
                    // Snapshot taken when the chain runs, so later edits do not change this
                    // request; the !! relies on the initial values set above.
                    val holding = reloadRequested.value!!
                    val loadCount = announceItems.value!!.size
                    val maxCount = totalCount.value!!
                    object : NetworkOnlyResource<AnnounceListResult, AnnounceListResult>() {
                        // NOTE `Api Call` - 배당일정 조회
                        override fun createCall(): LiveData<ApiResponse<AnnounceListResult>> {
                            // Example: with 50 rows already loaded and a total of 120, this
                            // request asks for offset 50 and 50 rows.
                            val rows = 50
                            // Once the loaded count reaches the total, no request is sent and an
                            // empty success result is returned instead.
                            return if (loadCount >= maxCount) {
                                MutableLiveData<ApiResponse<AnnounceListResult>>().apply {
                                    value = ApiSuccessResponse(AnnounceListResult(AnnounceListResult.AnnounceListResult()))
                                }
                            } else if (holding) {
                                // The holdings list sends the bearer token; the general list below
                                // sends only the profile id.
                                restApi.getMyAnnounceList(
                                    loadCount.toLong(),
                                    rows.toLong(),
                                    userRepo.bearerToken,
                                    userRepo.profileId,
                                    Statistics.ApiKey.api_my_announce_list,
                                )
                            } else {
                                restApi.getAnnounceList(
                                    loadCount.toLong(),
                                    rows.toLong(),
                                    userRepo.profileId,
                                    Statistics.ApiKey.api_announce_list,
                                )
                            }
                        }

                        override fun processResponse(response: ApiSuccessResponse<AnnounceListResult>): AnnounceListResult {
                            val body = response.body
                            // Ids continue from the offset, so after 50 loaded rows the new rows
                            // get ids 50, 51 and so on; null text fields become empty strings.
                            val newItems =
                                body.announceListResult.announceListItem
                                    .mapIndexed { index, it ->
                                        HomeItem.AnnounceItem(
                                            id = loadCount + index,
                                            stockCode = it.stockCode ?: "",
                                            stockName = it.stockName ?: "",
                                            market = it.market ?: "",
                                            narrative = it.narrative ?: "",
                                            exDate = it.eXDATE,
                                            payDate = it.paydate,
                                        )
                                    }

                            val lastList = announceItems.value // 이전 리스트
                            if (lastList != null) {
                                val updatedList = lastList + newItems
                                // Empty only when there were no earlier rows and this page
                                // returned none.
                                if (updatedList.isNotEmpty()) {
                                    announceItems.value = updatedList
                                    totalCount.value = body.announceListResult.totalCount
                                    return body
                                }
                            }

                            // A single placeholder row replaces the list; its message depends on
                            // which list was requested.
                            announceItems.value = listOf(
                                HomeItem.AnnounceItemEmpty(
                                    resources.getString(
                                        if (holding) R.string.dividend_holding_empty else R.string.dividend_empty,
                                    ),
                                ),
                            )
                            totalCount.value = body.announceListResult.totalCount
                            return body
                        }
                    }.resultLiveData
                }

        val isLoading = MediatorLiveData<Boolean>()

        init {
            // responseItems is reached only through this source, so requests run only while
            // isLoading has an active observer.
            isLoading.addSource(responseItems) { isLoading.value = it.status == Status.LOADING }
        }
    }
