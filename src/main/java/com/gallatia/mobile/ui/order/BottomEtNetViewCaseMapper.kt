/*
 * Picks the powered-by view case from the exchange parsed out of a stock code, and pairs it with
 * the user's streaming flag, which is read afresh on every call.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.ui.base.view.ETNetPowerByView
import com.gallatia.mobile.utils.ext.parseExchangeCode

class BottomEtNetViewCaseMapper(private val viewModel: OrderViewModel) : (String) -> ETNetPowerByView.ViewCaseInput {
    override fun invoke(code: String): ETNetPowerByView.ViewCaseInput =
        ETNetPowerByView.ViewCaseInput(
            when (code.parseExchangeCode()) {
                StockRepository.ExChangeCode.HKEX -> ETNetPowerByView.ViewCase.DETAIL_HK
                // SSE and SZSE share one case; every other parse result falls through to
                // DETAIL_US_TE.
                StockRepository.ExChangeCode.SSE, StockRepository.ExChangeCode.SZSE -> ETNetPowerByView.ViewCase.DETAIL_A
                else -> ETNetPowerByView.ViewCase.DETAIL_US_TE
            },
            viewModel.userRepository.isEtNetStreaming
        )
}
