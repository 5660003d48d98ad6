/*
 * Pushes the time period of each incoming chart setting into a shared MediatorLiveData.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.StockChartSetting

/**
 * selectedTimePeriod 的 Observer lambda：
 * 设置中的 TimePeriod 与当前值不同时才更新
 */
internal class SelectedTimePeriodLambda(
    private val timePeriodLiveData: MediatorLiveData<StockChartSetting.TimePeriod>,
) : Function1<StockChartSetting, Unit> {

    override fun invoke(setting: StockChartSetting) {
        // Equal periods are skipped, so observers of the mediator are not notified when the period
        // is unchanged.
        if (setting.timePeriod != timePeriodLiveData.value) {
            timePeriodLiveData.value = setting.timePeriod
        }
    }
}
