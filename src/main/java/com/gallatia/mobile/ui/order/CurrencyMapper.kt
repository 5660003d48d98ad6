/*
 * Gives the stock currency, or an empty string when the data or the currency is missing.
 */
package com.gallatia.mobile.ui.order

internal object CurrencyMapper : (OrderViewModel.StockCombineData?) -> String {
    override fun invoke(data: OrderViewModel.StockCombineData?): String =
        data?.stockData?.ccy ?: ""
}
