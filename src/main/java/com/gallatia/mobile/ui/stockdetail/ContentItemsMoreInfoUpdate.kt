package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class ContentItemsMoreInfoUpdate(
    private val result: MediatorLiveData<CombineData?>,
    private val viewModel: StockDetailViewModel,
    private val combinedRef: Ref.ObjectRef<CombineData>
) : (List<StockPairModel>?) -> Unit {
    override fun invoke(moreInfoItems: List<StockPairModel>?) {
        // Only moreInfoItems changes, and a null list is stored as is.
        val combined = combinedRef.element.copy(moreInfoItems = moreInfoItems)
        StockDetailViewModel.updateContentItems(combinedRef, viewModel, result, combined)
    }
}
