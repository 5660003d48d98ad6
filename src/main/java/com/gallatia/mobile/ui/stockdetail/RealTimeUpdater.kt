/*
 * Applies a new real-time flag to the quote meter bar state. It copies the snapshot in ref with
 * only isRealTime replaced, then passes it to StockDetailViewModel.updateQuoteMeterBarUI with the
 * mediator and view model.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class RealTimeUpdater(
    private val data: MediatorLiveData<QuoteMeterBarCombineData>,
    private val viewModel: StockDetailViewModel,
    private val ref: Ref.ObjectRef<QuoteMeterBarCombineData>
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val isRealTime = value as Boolean?
        val newData = ref.element.copy(
            isRealTime = isRealTime
        )
        StockDetailViewModel.updateQuoteMeterBarUI(ref, data, viewModel, newData)
        return Unit
    }
}
