/*
 * Builds the preview title from the product code, a space and the product name in the user's
 * current language; gives null while no stock data is present.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.ui.order.data.productNameByLang
import com.gallatia.mobile.ui.order.OrderViewModel.StockCombineData

class PreviewName(private val viewModel: OrderViewModel) : Function1<StockCombineData, String?> {
    override fun invoke(data: StockCombineData): String? = data.stockData?.let { stockData ->
        val cName = stockData.productNameByLang(
            viewModel.userRepository.getLanguage()
        )
        "${stockData.productCode} $cName"
    }
}
