package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

internal class BidAskListMapper(
    private val orderViewModel: OrderViewModel
) : (String) -> LiveData<Pair<String, Int>> {

    override fun invoke(symbol: String): LiveData<Pair<String, Int>> {
        // Tags each quantity step emission with the requested symbol.
        return orderViewModel.quantityStep.map { Pair(symbol, it) }
    }
}
