/*
 * Observer for the streaming flag of the combined content list. It copies the shared CombineData
 * with the new flag and passes it on to updateContentItems.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem

internal class ContentItemsStreamingToggle(
    private val result: MediatorLiveData<List<StockContentItem>>,
    private val viewModel: StockDetailViewModel,
    private val combinedRef: Ref.ObjectRef<CombineData>
) : (Boolean?) -> Unit {
    override fun invoke(isStreaming: Boolean?) {
        // A null emission throws at !!, whereas the list-typed fields in the other observers
        // accept null.
        val combined = combinedRef.element.copy(isStreaming = isStreaming!!)
        StockDetailViewModel.updateContentItems(combinedRef, viewModel, result, combined)
    }
}
