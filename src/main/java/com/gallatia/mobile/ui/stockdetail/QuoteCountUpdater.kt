/*
 * Applies a new quote count to the quote meter bar state. It copies the snapshot in ref with only
 * quoteCount replaced, then passes it, with the mediator and view model, to
 * StockDetailViewModel.updateQuoteMeterBarUI.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class QuoteCountUpdater(
    private val data: MediatorLiveData<QuoteMeterBarCombineData>,
    private val viewModel: StockDetailViewModel,
    private val ref: Ref.ObjectRef<QuoteMeterBarCombineData>
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val quoteCount = value as Int?
        val newData = ref.element.copy(
            quoteCount = quoteCount
        )
        StockDetailViewModel.updateQuoteMeterBarUI(
            ref, data, viewModel, newData
        )
        return Unit
    }
}
