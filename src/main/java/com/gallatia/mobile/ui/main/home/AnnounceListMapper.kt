/*
 * Turns an announcement list resource into the home screen's announcement section. Each item's
 * index is its list position, and null stock code, name, market and narrative become empty
 * strings. The result also depends on the view model's current item list, the holding toggle and
 * the login state, so these must be set before the mapper runs.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.AnnounceListResult
import com.gallatia.mobile.ui.main.home.data.HomeInfo
import com.gallatia.mobile.ui.main.home.data.HomeItem

internal class AnnounceListMapper(private val viewModel: HomeViewModel) : (Resource<AnnounceListResult>) -> HomeItem.AnnounceList {
    override fun invoke(resource: Resource<AnnounceListResult>): HomeItem.AnnounceList {
        val announceItems = resource.data?.announceListResult?.announceListItem
        val announceList = announceItems.orEmpty().mapIndexed { index, it ->
            HomeItem.AnnounceItem(
                    index,
                    it.stockCode ?: "",
                    it.stockName ?: "",
                    it.market ?: "",
                    it.narrative ?: "",
                    it.eXDATE,
                    it.paydate
            )
        }

        // Takes the first AnnounceList already in the item list, or null when that live data is
        // unset or has none; with null, even a loading or failed resource builds a new section.
        val currentAnnounceList = viewModel.itemListLiveData.value?.filterIsInstance<HomeItem.AnnounceList>()?.firstOrNull()
        val currentStatus = resource.status

        // While not yet successful, keep the shown list and only update its loading flag
        return if (currentStatus != Status.SUCCESS && currentAnnounceList != null) {
            // For example, a LOADING resource with a section on screen gives a copy with isLoading
            // true, and an ERROR gives false; both keep the old title and items.
            currentAnnounceList.copy(isLoading = currentStatus == Status.LOADING)
        } else {
            val title = viewModel.resources.getString(R.string.home_item_announce_title)
            // An empty result becomes a single placeholder row whose text depends on
            // announceRefreshTrigger, which must hold a value here because of the !!.
            val list = announceList.ifEmpty {
                listOf(
                        HomeItem.AnnounceItemEmpty(
                                viewModel.resources.getString(if (viewModel.announceRefreshTrigger.value!!) R.string.dividend_holding_empty
                                else R.string.dividend_empty)
                        )
                )
            }
            // The holding switch is enabled only when the user is logged in.
            val enableHoldingSwitch = viewModel.userRepository.isLoggedIn()
            HomeItem.AnnounceList(
                    title,
                    list,
                    enableHoldingSwitch,
                    false,
                    HomeInfo.Item.ANNOUNCE_INFO
            )
        }
    }
}
