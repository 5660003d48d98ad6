package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

// Re-emits the current combined state unchanged whenever the source fires.
internal class ContentItemsRefresh(
    private val result: MediatorLiveData<CombineData?>,
    private val viewModel: StockDetailViewModel,
    private val combinedRef: Ref.ObjectRef<CombineData>
) : (Boolean?) -> Unit {
    /**
     * The refresh value, including null, is ignored.
     */
    override fun invoke(refresh: Boolean?) {
        val combined = combinedRef.element
        StockDetailViewModel.updateContentItems(combinedRef, viewModel, result, combined)
    }
}
