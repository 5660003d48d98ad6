/*
 * Turns a stock resource into display strings for the pre-list summary, substituting N/A for each
 * field that is missing.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.utils.PriceUtils

object StockPreListMapper : Function1<Resource<ProductDBDetail?>, OrderViewModel.PrelistViewData> {

    override fun invoke(stockResponse: Resource<ProductDBDetail?>): OrderViewModel.PrelistViewData {
        // Blank strings count as missing, so an empty or whitespace-only turnover shows N/A, and
        // volume is treated the same way.
        val turnover: String = stockResponse.data?.turnover?.takeIf { it.isNotBlank() } ?: "N/A"

        val volume: String = stockResponse.data?.volume?.takeIf { it.isNotBlank() } ?: "N/A"

        // The transaction count is converted with toInt before compact formatting.
        val noOfTransaction: String = stockResponse.data?.noOfTransaction
            ?.let { PriceUtils.formatCompactDecimal(it.toInt()) }
            ?: "N/A"

        // Any non-null lotSize is shown in its plain string form, with no blank check.
        val lotSize: String = stockResponse.data?.lotSize?.toString() ?: "N/A"

        return OrderViewModel.PrelistViewData(
            turnover, volume, noOfTransaction, lotSize
        )
    }
}
