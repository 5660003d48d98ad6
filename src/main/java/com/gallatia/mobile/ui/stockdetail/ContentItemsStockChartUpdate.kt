package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class ContentItemsStockChartUpdate(
    private val result: MediatorLiveData<CombineData?>,
    private val viewModel: StockDetailViewModel,
    private val combinedRef: Ref.ObjectRef<CombineData>
) : (List<TrendChartModel<out TrendChartDataSetOptions>>?) -> Unit {
    override fun invoke(stockChartData: List<TrendChartModel<out TrendChartDataSetOptions>>?) {
        // Replaces only the chart data, null included. Other fields keep their current values.
        val combined = combinedRef.element.copy(stockChartData = stockChartData)
        StockDetailViewModel.updateContentItems(combinedRef, viewModel, result, combined)
    }
}
