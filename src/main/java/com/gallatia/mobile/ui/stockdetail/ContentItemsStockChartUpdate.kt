/*
 * Observer for the chart data source of the combined content list. It copies the shared
 * CombineData with the new chart items and hands the copy, ref and result to updateContentItems.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem

internal class ContentItemsStockChartUpdate(
    private val result: MediatorLiveData<List<StockContentItem>>,
    private val viewModel: StockDetailViewModel,
    private val combinedRef: Ref.ObjectRef<CombineData>
) : (List<StockContentItem>?) -> Unit {
    override fun invoke(stockChartData: List<StockContentItem>?) {
        // Null chart data is kept in the copy, and combinedRef.element is not reassigned by this
        // method.
        val combined = combinedRef.element.copy(stockChartData = stockChartData)
        StockDetailViewModel.updateContentItems(combinedRef, viewModel, result, combined)
    }
}
