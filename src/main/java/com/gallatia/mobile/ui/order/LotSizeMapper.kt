/*
 * Gives the stock lot size, or 1 when the data or the lot size is missing.
 */
package com.gallatia.mobile.ui.order

internal object LotSizeMapper : (OrderViewModel.StockCombineData?) -> Int {
    override fun invoke(data: OrderViewModel.StockCombineData?): Int =
        data?.stockData?.lotSize ?: 1
}
