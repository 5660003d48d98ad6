/*
 * Derives a PidCombineData from a product id. The id is split into a pair: the first part becomes
 * the exchange code and the second part is parsed as an integer. SSE and SZSE map straight to
 * DetailStockType.CN. HKEX asks the stock repository, using the cached product subtypes. Any other
 * or unknown exchange leaves the stock type null.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.model.db.CacheParameters
import com.gallatia.mobile.data.repository.StockRepository.DetailStockType
import com.gallatia.mobile.data.repository.StockRepository.ExChangeCode
import com.gallatia.mobile.utils.ext.splitToPair
import com.gallatia.mobile.utils.ext.toExchangeCode

class PidCombineDataMapper(
    private val parameters: CacheParameters,
    private val viewModel: StockDetailViewModel
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val productId = value as String
        val productSubTypes = parameters.productSubTypes

        // If the split yields no pair, both codes stay null and the stock type falls to the else
        // branch, giving null.
        val pair = productId.splitToPair()
        val exchangeCode = pair?.first?.toExchangeCode()
        val intCode = pair?.second?.toIntOrNull()
        return StockDetailViewModel.PidCombineData(
            exchangeCode,
            when (exchangeCode) {
                ExChangeCode.SSE,
                ExChangeCode.SZSE -> DetailStockType.CN

                // HKEX needs both the subtype table and a numeric second part; a non-numeric part
                // or missing subtypes gives a null type.
                ExChangeCode.HKEX -> if (productSubTypes != null && intCode != null) {
                    viewModel.stockRepository.getDetailStockTypeWithCode(
                        productSubTypes,
                        intCode
                    )
                } else {
                    null
                }

                else -> null
            }
        )
    }
}
