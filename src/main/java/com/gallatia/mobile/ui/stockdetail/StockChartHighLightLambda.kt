/*
 * Feeds a new highlight x into the shared combined chart data and refreshes the chart items.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import kotlin.jvm.internal.Ref

/**
 * stockChartLiveData 的 Observer lambda：
 * 用新的 highLightX 更新组合数据后调用 updateStockChartItems
 */
internal class StockChartHighLightLambda(
    private val combineDataRef: Ref.ObjectRef<StockChartCombineData>,
    private val liveData: MediatorLiveData<List<StockContentItem>?>,
) : Function1<Float?, Unit> {

    override fun invoke(highLightX: Float?) {
        // The copy is taken from the current ref element, so the latest matrix and list set by the
        // list and matrix lambdas are kept.
        StockDetailViewModel.updateStockChartItems(
            combineDataRef, liveData,
            combineDataRef.element.copy(highLightX = highLightX),
        )
    }
}
