/*
 * True only for a logged-in user viewing an HKEX stock; IsShowQuoteMeterBarLambda returns the
 * exact negation of this condition.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel.PidCombineData

internal class IsShowBidAskListLambda(
    private val model: StockDetailViewModel
) : Function1<PidCombineData, Boolean> {
    override operator fun invoke(it: PidCombineData): Boolean {
        return model.userRepository.isLoggedIn() && it.exchangeCode == StockRepository.ExChangeCode.HKEX
    }
}
