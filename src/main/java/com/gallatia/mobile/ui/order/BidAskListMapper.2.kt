package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.gallatia.mobile.ui.base.view.bidask.BidAskItem
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest

// Pre-listed products use grey-market data; others use the latest quote of the same product
internal class BidAskListMapper(
    private val viewModel: OrderViewModel,
) : (Pair<String, Int>) -> LiveData<List<BidAskItem>> {
    override fun invoke(pair: Pair<String, Int>): LiveData<List<BidAskItem>> {
        // The "PRELIST" prefix picks grey-market data, as in IsShowPreListBarMapper; keep the two
        // tests alike.
        return if (pair.first.startsWith("PRELIST")) {
            viewModel.stockRepository.greyDataMapFlow
                .mapLatest(BidAskGreyMarketLiveData(pair))
                .asLiveData()
        } else {
            viewModel.stockRepository.latestPairState
                .filter { it.first == pair.first }
                .mapLatest(BidAskPairLiveData(pair))
                .asLiveData()
        }
    }
}
