/*
 * Takes the product detail out of the combined stock data, null when none is loaded, in the form
 * PriceUpdate consumes.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.ui.order.OrderViewModel.StockCombineData

internal object PriceStockData : Function1<StockCombineData, ProductDBDetail?> {
    override fun invoke(data: StockCombineData): ProductDBDetail? = data.stockData
}
