/*
 * For the symbol it receives, builds a new LiveData of that symbol's order rows from the trade
 * book repository. distinctUntilChanged drops any emission equal to the previous list.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

class OsOrderItemsLiveDataTransform(
    private val viewModel: StockDetailViewModel
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val symbol = value as String
        val mapFunction = OsOrderFilter(symbol, viewModel)
        return viewModel.tradeBookRepository.orderDataLiveData.map(mapFunction).distinctUntilChanged()
    }
}
