/*
 * Observer for a Boolean refresh trigger whose value, null included, is ignored. It forwards the
 * shared CombineData to updateContentItems without changing any field.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem

// Re-emits the current combined state unchanged whenever the source fires.
internal class ContentItemsRefresh(
    private val result: MediatorLiveData<List<StockContentItem>>,
    private val viewModel: StockDetailViewModel,
    private val combinedRef: Ref.ObjectRef<CombineData>
) : (Boolean?) -> Unit {
    override fun invoke(refresh: Boolean?) {
        // No copy is made, so updateContentItems receives the same instance that combinedRef
        // holds.
        val combined = combinedRef.element
        StockDetailViewModel.updateContentItems(combinedRef, viewModel, result, combined)
    }
}
