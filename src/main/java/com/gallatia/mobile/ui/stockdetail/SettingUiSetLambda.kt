/*
 * Rebuilds the chart setting items whenever the indicator set changes, through the same view model
 * builder used for setting changes.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import java.util.HashSet
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem

/**
 * settingUI 的 Observer lambda：指标集合变化时重建设置项
 */
internal class SettingUiSetLambda(
    private val settingLiveData: MediatorLiveData<List<StockChartSettingItem>>,
    private val viewModel: StockDetailViewModel,
) : Function1<HashSet<StockChartSetting.Indicator>, Unit> {

    override fun invoke(set: HashSet<StockChartSetting.Indicator>) {
        // The set's contents are not passed to the builder; the change only triggers a rebuild
        // into settingLiveData.
        StockDetailViewModel.buildStockChartSettingItems(settingLiveData, viewModel)
    }
}
