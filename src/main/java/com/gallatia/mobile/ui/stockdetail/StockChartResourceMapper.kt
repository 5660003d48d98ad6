package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.StockRemoteChartHistory

internal class StockChartResourceMapper(private val viewModel: StockDetailViewModel) : (String) ->
LiveData<Resource<List<StockRemoteChartHistory>>>? {
    /**
     * For this pid, every tickTime emission restarts the chart pipeline through
     * StockChartResourceSwitchMapper.
     */
    override fun invoke(pid: String): LiveData<Resource<List<StockRemoteChartHistory>>> {
        return viewModel.tickTime.switchMap(StockChartResourceSwitchMapper(viewModel, pid))
    }
}
