package com.gallatia.mobile.ui.main.watchlist

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.data.model.response.WatchList
import com.gallatia.mobile.data.repository.StockRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WatchListGroupViewModel
@Inject
constructor(
        val stockRepo: StockRepository,
) : ViewModel() {

    val navigatorLiveData = MediatorLiveData<Navigator>()

    // This is the same object as navigatorLiveData, so adding or removing a source through either
    // name affects both.
    val navigatorEvents: MediatorLiveData<Navigator> = navigatorLiveData

    // Watch list groups from the repository
    val groups = stockRepo.firstSettingLiveData

    // Selected group index
    val selectedGroupIndex = MutableLiveData(0)

    // Stock list for the selected sub-group
    val stockList = selectedGroupIndex.switchMap { position ->
        groups.map {
            // A missing lists value or an index out of range gives null instead of throwing, so
            // stockList then holds null.
            it.lists?.getOrNull(position)?.pidList
        }
    }.distinctUntilChanged()

    /** Appends an empty group named [name] and saves the groups; errors come back as ERROR_MSG. */
    fun addWatchList(name: String) {
        val group = stockRepo.firstSettingLiveData.value
        val result = stockRepo.putStockListGroup(
            group?.copy(lists = group.lists.orEmpty() + WatchList(null, name, emptyList()))
        )
        navigatorLiveData.addSource(result, AddWatchListResultHandler(this, result))
    }

    // Each constant is a single shared instance, so setting ERROR_MSG.msg replaces the message for
    // every holder.
    enum class Navigator(var msg: String?) {
        NULL(""),
        ERROR_MSG("")
    }
}
