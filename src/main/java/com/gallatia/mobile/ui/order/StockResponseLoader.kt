/*
 * Loads a stock resource for a product code, taking one of two paths depending on the code's
 * prefix.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail

class StockResponseLoader(private val viewModel: OrderViewModel) :
    Function1<String?, LiveData<Resource<ProductDBDetail>>> {
    override fun invoke(productCode: String?): LiveData<Resource<ProductDBDetail>> {
        // Codes starting with PRELIST load without real time and are then switched into the
        // translating flow. Every other code loads directly. A null code throws.
        return if (productCode!!.startsWith("PRELIST")) {
            viewModel.stockRepository.getStock(productCode, false).switchMap {
                StockResponseFlowMapper(viewModel).invoke(it)
            }
        } else {
            // realTime follows hasLoadedSpread, and the flag is cleared once getStock is called,
            // so a later load passes false unless the flag is set again.
            viewModel.stockRepository.getStock(
                pid = productCode,
                realTime = viewModel.hasLoadedSpread
            ).also {
                viewModel.hasLoadedSpread = false
            }
        }
    }
}
