/*
 * Feeds a new chart list into the shared combined chart data and refreshes the chart items.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import kotlin.jvm.internal.Ref

/**
 * stockChartLiveData 的 Observer lambda：
 * 用新的 list 更新组合数据后调用 updateStockChartItems
 */
internal class StockChartListLambda(
    private val combineDataRef: Ref.ObjectRef<StockChartCombineData>,
    private val liveData: MediatorLiveData<List<StockContentItem>?>,
) : Function1<List<*>?, Unit> {

    override fun invoke(list: List<*>?) {
        // Only the list changes in the copy; matrix and highlight x come from whatever the shared
        // ref holds now.
        StockDetailViewModel.updateStockChartItems(combineDataRef, liveData, combineDataRef.element.copy(list = list))
    }
}
