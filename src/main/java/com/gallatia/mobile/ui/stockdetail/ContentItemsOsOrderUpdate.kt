package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class ContentItemsOsOrderUpdate(
    private val result: MediatorLiveData<CombineData?>,
    private val viewModel: StockDetailViewModel,
    private val combinedRef: Ref.ObjectRef<CombineData>
) : (List<OsOrderModel>?) -> Unit {
    override fun invoke(osOrderItems: List<OsOrderModel>?) {
        // Only osOrderItems changes, and a null list is stored as is.
        val combined = combinedRef.element.copy(osOrderItems = osOrderItems)
        StockDetailViewModel.updateContentItems(combinedRef, viewModel, result, combined)
    }
}
