package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * Looks up the available quantity of the given symbol in the client's holdings, 0.0 when absent.
 */
internal class AvailSellQtyMapper(
    private val orderViewModel: OrderViewModel
) : (String) -> LiveData<Double> {

    override fun invoke(symbol: String): LiveData<Double> {
        // Recomputes on each tradeOrder emission; the first matching holding wins, and a null
        // holdings list gives 0.0.
        return orderViewModel.tradeBookRepository.ordersLiveData.map { data ->
            data.productHolding?.firstOrNull { it.productId == symbol }?.availQty ?: 0.0
        }
    }
}
