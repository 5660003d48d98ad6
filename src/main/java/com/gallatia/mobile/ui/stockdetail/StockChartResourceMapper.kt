/*
 * Maps a pid to chart data that is rebuilt on every tickTime emission, through switchMap onto a
 * StockChartResourceSwitchMapper bound to this view model and pid.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.etnet.ChartDataResponse

internal class StockChartResourceMapper(private val viewModel: StockDetailViewModel) : (String) ->
LiveData<Resource<ChartDataResponse>>? {
    override fun invoke(pid: String): LiveData<Resource<ChartDataResponse>> {
        return viewModel.tickTime.switchMap(StockChartResourceSwitchMapper(viewModel, pid))
    }
}
