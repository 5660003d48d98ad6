/*
 * Supplies the bid-ask level list for the stock screen based on login state. Logged-in users get
 * levels parsed from the repository's pid stream at the currently chosen depth. Logged-out users
 * get a fixed empty list.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.gallatia.mobile.ui.base.view.bidask.BidAskItem
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest

internal class BidAskListSwitch(private val viewModel: StockDetailViewModel) : (Boolean) -> LiveData<*> {
    override fun invoke(loggedIn: Boolean): LiveData<*> {
        return if (loggedIn)
            // A new size drops the previous inner LiveData. The filter reads stockPidLiveData at
            // each emission, so a null pid passes nothing. mapLatest cancels unfinished parsing
            // when a newer pair arrives.
            viewModel.bidAskSize.switchMap { size ->
                viewModel.stockRepository.pidFlow
                    .filter { (pid, _) ->
                        pid == viewModel.stockPidLiveData.value
                    }
                    .mapLatest { parseBidAskLevels(size, it) }
                    .asLiveData()
            }
        else MutableLiveData<List<BidAskItem>?>(emptyList())
    }
}
