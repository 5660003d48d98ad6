/*
 * Applies a new exchange code to the quote meter bar state. It copies the snapshot held in ref,
 * replacing only exChangeCode, and hands the result to StockDetailViewModel.updateQuoteMeterBarUI
 * along with the mediator and view model.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.repository.StockRepository
import kotlin.jvm.internal.Ref

class ExChangeCodeUpdater(
    private val data: MediatorLiveData<QuoteMeterBarCombineData>,
    private val viewModel: StockDetailViewModel,
    private val ref: Ref.ObjectRef<QuoteMeterBarCombineData>
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val exchangeCode = value as StockRepository.ExChangeCode?
        val newData = ref.element.copy(
            exChangeCode = exchangeCode
        )
        StockDetailViewModel.updateQuoteMeterBarUI(ref, data, viewModel, newData)
        return Unit
    }
}
