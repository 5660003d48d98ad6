/*
 * Rebuilds the chart setting items whenever a chart setting arrives, through the view model's
 * shared builder.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem

/**
 * settingUI 的 Observer lambda：StockChartSetting 变化时重建设置项
 */
internal class SettingUiLambda(
    private val settingLiveData: MediatorLiveData<List<StockChartSettingItem>>,
    private val viewModel: StockDetailViewModel,
) : Function1<StockChartSetting, Unit> {

    override fun invoke(setting: StockChartSetting) {
        // The incoming setting is not passed on; the builder gets only the target LiveData and the
        // view model, so it works from those.
        StockDetailViewModel.buildStockChartSettingItems(settingLiveData, viewModel)
    }
}
