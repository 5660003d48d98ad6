/*
 * Turns a symbol into bid/ask list data in two steps. BidAskListMapper pairs the symbol with each
 * quantity step value, and BidAskItemsMapper picks the quote source from that pair.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.gallatia.mobile.ui.base.view.bidask.BidAskItem
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest

internal class BidAskListMapper(
    private val orderViewModel: OrderViewModel
) : (String) -> LiveData<Pair<String, Int>> {

    override fun invoke(symbol: String): LiveData<Pair<String, Int>> {
        return orderViewModel.quantityStep.map { Pair(symbol, it) }
    }
}

// Pre-listed products use grey-market data; others use the latest quote of the same product
internal class BidAskItemsMapper(
    private val viewModel: OrderViewModel,
) : (Pair<String, Int>) -> LiveData<List<BidAskItem>> {
    override fun invoke(pair: Pair<String, Int>): LiveData<List<BidAskItem>> {
        // The prefix match is case-sensitive, so only symbols starting with exactly "PRELIST" take
        // the grey-market path.
        return if (pair.first.startsWith("PRELIST")) {
            viewModel.stockRepository.greyDataMapFlow
                .mapLatest(BidAskGreyMarketLiveData(pair))
                .asLiveData()
        } else {
            // The latest-quote stream carries other products too, so it is filtered to this symbol
            // first; mapLatest cancels unfinished mapping when newer quotes arrive.
            viewModel.stockRepository.latestPairState
                .filter { it.first == pair.first }
                .mapLatest(BidAskPairLiveData(pair))
                .asLiveData()
        }
    }
}
