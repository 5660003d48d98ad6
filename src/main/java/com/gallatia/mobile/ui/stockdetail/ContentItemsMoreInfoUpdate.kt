/*
 * Observer for the more-info source of the combined content list. It copies the shared CombineData
 * with the new items, then hands the copy, ref and result to updateContentItems.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem

internal class ContentItemsMoreInfoUpdate(
    private val result: MediatorLiveData<List<StockContentItem>>,
    private val viewModel: StockDetailViewModel,
    private val combinedRef: Ref.ObjectRef<CombineData>
) : (List<StockContentItem>?) -> Unit {
    override fun invoke(moreInfoItems: List<StockContentItem>?) {
        // copy leaves combinedRef.element untouched here, and a null list is carried into the copy
        // as is.
        val combined = combinedRef.element.copy(moreInfoItems = moreInfoItems)
        StockDetailViewModel.updateContentItems(combinedRef, viewModel, result, combined)
    }
}
