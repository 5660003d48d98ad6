/*
 * Maps login state to the bid-ask depth. Logged in, it is the bidAskSizes entry at the selected
 * index. Logged out, it is a fixed 1.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

internal class BidAskSizeSwitch(private val viewModel: StockDetailViewModel) : (Boolean) -> LiveData<*> {
    override fun invoke(loggedIn: Boolean): LiveData<*> {
        return if (loggedIn)
            // The index must be non-null and within bidAskSizes, or this throws.
            viewModel.bidAskSizeIndex.map { viewModel.bidAskSizes[it!!] }
        else MutableLiveData(1)
    }
}
