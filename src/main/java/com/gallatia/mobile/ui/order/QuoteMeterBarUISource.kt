/*
 * Ignores the incoming integer and returns the view model's combinedStockData, so any trigger
 * value maps to that same LiveData.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import com.gallatia.mobile.ui.order.OrderViewModel.StockCombineData

class QuoteMeterBarUISource(private val viewModel: OrderViewModel) : Function1<Int?, LiveData<StockCombineData>> {
    override fun invoke(integer: Int?) = viewModel.combinedStockData
}
