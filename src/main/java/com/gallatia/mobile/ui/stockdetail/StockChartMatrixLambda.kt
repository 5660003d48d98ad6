/*
 * Feeds a new chart matrix into the shared combined chart data and refreshes the chart items.
 */
package com.gallatia.mobile.ui.stockdetail

import android.graphics.Matrix
import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import kotlin.jvm.internal.Ref

/**
 * stockChartLiveData 的 Observer lambda：
 * 用新的 matrix 更新组合数据后调用 updateStockChartItems
 */
internal class StockChartMatrixLambda(
    private val combineDataRef: Ref.ObjectRef<StockChartCombineData>,
    private val liveData: MediatorLiveData<List<StockContentItem>?>,
) : Function1<Matrix?, Unit> {

    override fun invoke(matrix: Matrix?) {
        // All three chart lambdas share one ref and LiveData, so an update from any of them builds
        // on the latest combined state; a null matrix is stored as is.
        StockDetailViewModel.updateStockChartItems(combineDataRef, liveData, combineDataRef.element.copy(matrix = matrix))
    }
}
