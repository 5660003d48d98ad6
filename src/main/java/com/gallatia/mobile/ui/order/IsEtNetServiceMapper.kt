/*
 * True only for HKEX; a null exchange code or any other exchange gives false.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.repository.StockRepository

internal object IsEtNetServiceMapper : (OrderViewModel.StockCombineData) -> Boolean {
    override fun invoke(data: OrderViewModel.StockCombineData): Boolean =
        data.exchangeCode == StockRepository.ExChangeCode.HKEX
}
