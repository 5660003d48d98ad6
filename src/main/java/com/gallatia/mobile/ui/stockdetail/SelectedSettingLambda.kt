/*
 * Turns a fixed chart setting into a LiveData that follows the view model's selected time period,
 * emitting a copy of the setting for each period.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.gallatia.mobile.data.model.StockChartSetting

/**
 * selectedSetting 的 lambda：用当前选中的 TimePeriod 替换设置中的 timePeriod
 */
internal class SelectedSettingLambda(
    private val viewModel: StockDetailViewModel,
) : Function1<StockChartSetting, LiveData<StockChartSetting>> {

    /**
     * A null selected period throws at the assertion instead of being copied in.
     */
    override fun invoke(setting: StockChartSetting): LiveData<StockChartSetting> =
        viewModel.selectedTimePeriod.map { selectedTimePeriod ->
            setting.copy(timePeriod = selectedTimePeriod!!)
        }
}
