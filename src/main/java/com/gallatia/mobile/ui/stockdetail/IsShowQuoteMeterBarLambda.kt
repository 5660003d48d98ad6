/*
 * True when the user is logged out or the stock is not HKEX; for the same input this is always the
 * opposite of IsShowBidAskListLambda.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel.PidCombineData

internal class IsShowQuoteMeterBarLambda(
    private val model: StockDetailViewModel
) : Function1<PidCombineData, Boolean> {
    override operator fun invoke(data: PidCombineData): Boolean {
        return !model.userRepository.isLoggedIn() || data.exchangeCode != StockRepository.ExChangeCode.HKEX
    }
}
