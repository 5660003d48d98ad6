/*
 * Picks the product name in the user's current language from combined stock data, yielding null
 * when either the data or its stockData is null.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.ui.order.data.productNameByLang

class StockNameMapper(private val viewModel: OrderViewModel) : Function1<OrderViewModel.StockCombineData?, String?> {
    override fun invoke(stockCombineData: OrderViewModel.StockCombineData?): String? {
        return stockCombineData?.stockData?.productNameByLang(viewModel.userRepository.lang)
    }
}
