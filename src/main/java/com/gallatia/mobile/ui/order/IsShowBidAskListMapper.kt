/*
 * Shows the list for PRELIST products in every case, and for HKEX products only while the user
 * repository reports streaming, which is read on each call.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.repository.StockRepository

internal class IsShowBidAskListMapper(
    private val viewModel: OrderViewModel,
) : (OrderViewModel.StockCombineData) -> Boolean {
    override fun invoke(data: OrderViewModel.StockCombineData): Boolean =
        (viewModel.userRepository.isEtNetStreaming && data.exchangeCode == StockRepository.ExChangeCode.HKEX) ||
            data.exchangeCode == StockRepository.ExChangeCode.PRELIST
}
