package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.etnet.ChartDataResponse

internal class StockChartResourceSwitchMapper(private val viewModel: StockDetailViewModel, private val pid: String) :
    (Long) -> LiveData<Resource<ChartDataResponse>>? {
    /**
     * Each tickTime emission rebuilds the chart source from the selected time period and marks the
     * chart as not loaded.
     */
    override fun invoke(time: Long): LiveData<Resource<ChartDataResponse>> {
        // The flag is read here, before it is cleared: the fetch itself runs later, once the
        // returned source is observed.
        val liveData = viewModel.selectedTimePeriod.switchMap(StockChartResourceLambda(viewModel, pid, viewModel.isStockChartLoaded))
        // Cleared on every tick. The refresh click sets it true again before re-emitting the pid.
        viewModel.isStockChartLoaded = false
        return liveData
    }
}
