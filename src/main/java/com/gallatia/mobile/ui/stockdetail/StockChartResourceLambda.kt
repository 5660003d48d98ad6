package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.data.model.etnet.ChartDataResponse

/**
 * stockChartResource 的 lambda：
 * 记录刷新时间后按 pid 和 TimePeriod 获取图表数据
 */
internal class StockChartResourceLambda(
    private val viewModel: StockDetailViewModel,
    private val pid: String,
    private val requireRealTimeChart: Boolean,
) : Function1<StockChartSetting.TimePeriod, LiveData<Resource<ChartDataResponse>>> {

    override fun invoke(timePeriod: StockChartSetting.TimePeriod): LiveData<Resource<ChartDataResponse>> =
        with(viewModel) {
            // The time is stamped before the request starts, so it records when loading began, not
            // when data arrived.
            System.currentTimeMillis().also { lastRefreshTime = it }
            // The pid and the refresh flag are fixed at construction, and only the period's key is
            // passed on.
            stockRepository.getStockChartData(pid, timePeriod.key, requireRealTimeChart)
        }
}
