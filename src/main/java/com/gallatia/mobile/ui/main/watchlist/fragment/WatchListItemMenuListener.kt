/*
 * Handles clicks in a watch-list row's popup menu for a single pid. The only handled item is
 * "remove", which deletes that pid from the selected group's list. The updated settings are saved
 * through the repository, and the save's LiveData is routed into navigatorEvents.
 */
package com.gallatia.mobile.ui.main.watchlist.fragment

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.gallatia.mobile.android.prod.R

class WatchListItemMenuListener(private val fragment: WatchListFragment, val pid: String) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.remove -> {
                with(fragment.viewModel) {
                    // Throws if no group is selected; lists whose id differs pass through
                    // unchanged.
                    val groupId = selectedGroup.value!!.first
                    stockRepository.putStockListGroup(
                        stockRepository.firstSettingLiveData.value?.copy(lists = stockRepository.firstSettingLiveData.value?.lists?.map {
                            if (it.getOrCreateId() == groupId)
                                // Removes only the first occurrence; an absent pid leaves the list
                                // as it was.
                                it.copy(pidList = it.pidList.toMutableList().apply { remove(pid) })
                            else it
                        })
                    ).apply {
                        // The outcome of the save reaches the fragment through
                        // RemoveItemFromWatchListObserver.
                        navigatorEvents.addSource(this, WatchListViewModel.RemoveItemFromWatchListObserver(this@with, this))
                    }
                }
                // Returning true marks the click as consumed.
                true
            }
            else -> {
                // Unhandled items return false, so the popup may handle them elsewhere.
                false
            }
        }
    }
}
