/*
 * Takes the spread table out of the combined stock data, null when absent, in the form
 * ScrollPriceSpreadTable takes.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.ui.order.OrderViewModel.StockCombineData

internal object SpreadTableSelector : Function1<StockCombineData, SpreadTable?> {
    override fun invoke(data: StockCombineData): SpreadTable? = data.spreadTable
}
