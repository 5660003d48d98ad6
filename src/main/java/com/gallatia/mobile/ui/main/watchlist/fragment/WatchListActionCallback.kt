/*
 * Handles two watch-list events for a WatchListFragment: a successful activity result carrying a
 * pid, and a swipe-to-refresh gesture. On a result, the pid is added to the currently selected
 * group, and the whole group settings are saved through stockRepository.putStockListGroup. The
 * LiveData that call returns is attached to the view model's navigatorEvents, so its outcome
 * reaches the fragment like other navigation events.
 */
package com.gallatia.mobile.ui.main.watchlist.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class WatchListActionCallback(private val fragment: WatchListFragment) : ActivityResultCallback<ActivityResult>,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK with a non-null "_RESPONSE_KEY_PID_" extra changes anything; other
        // results are ignored.
        if (result?.resultCode == Activity.RESULT_OK) {
            val pid = result.data?.getStringExtra("_RESPONSE_KEY_PID_")
            if (pid != null) {
                with(fragment.viewModel) {
                    // Throws if no group is selected; the pair's first value is matched against
                    // each list's getOrCreateId().
                    val groupId = selectedGroup.value!!.first
                    stockRepository.putStockListGroup(
                        stockRepository.firstSettingLiveData.value?.copy(lists = stockRepository.firstSettingLiveData.value?.lists?.map {
                            if (it.getOrCreateId() == groupId)
                                // Passing through an insertion-ordered set prevents duplicates:
                                // [A,B] plus B stays [A,B], plus C becomes [A,B,C].
                                it.copy(pidList = it.pidList.toMutableSet().apply { add(pid) }.toList())
                            else it
                        })
                    ).apply {
                        // The save's result LiveData is forwarded into navigatorEvents through
                        // AddItemToWatchListObserver.
                        navigatorEvents.addSource(this, WatchListViewModel.AddItemToWatchListObserver(this@with, this))
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        with(fragment.viewModel) {
            // Re-emit the current pids so the list is loaded again
            pids.value = pids.value
            selectedPid.value = ""
        }
    }
}
