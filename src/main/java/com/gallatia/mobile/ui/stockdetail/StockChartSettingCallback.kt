/*
 * Handles chart-setting adapter events. Most handlers read the current setting from
 * secondSettingLiveData, build a modified copy and pass it to saveStockChartSetting. When that
 * LiveData has no value yet, those handlers do nothing. Indicator-setting clicks are the
 * exception: they toggle membership in the view model's selectedIndicators and save nothing.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.StockChartSettingAdapter

class StockChartSettingCallback(private val viewModel: StockDetailViewModel) : StockChartSettingAdapter.Callback {
    override fun onIndicatorTitleClicked(indicator: StockChartSetting.Indicator) {
        viewModel.stockRepository.secondSettingLiveData.value?.let { setting ->
            val indicatorValues = setting.indicatorValues.toMutableMap().apply {
                indicator.indicators.map(StockChartSetting.IndicatorValue::name)
                    .forEach { name ->
                        remove(name)
                    }
            }
            viewModel.stockRepository.saveStockChartSetting(
                setting.copy(indicatorValues = indicatorValues)
            )
        }
    }

    override fun onIndicatorToggled(indicator: StockChartSetting.Indicator, isEnabled: Boolean) {
        viewModel.stockRepository.secondSettingLiveData.value?.let { setting ->
            val indicators = setting.indicators.toMutableSet()
            if (isEnabled) {
                // Enabling a main indicator first removes every main indicator, so afterwards this
                // one is the only main indicator enabled. Non-main indicators are added alongside
                // the others, and adding one already present leaves the set unchanged.
                if (indicator.isMain) {
                    indicators.removeAll(IsMainIndicatorPredicate)
                }
                indicators.add(indicator)
            } else {
                indicators.remove(indicator)
            }
            viewModel.stockRepository.saveStockChartSetting(
                setting.copy(indicators = indicators)
            )
        }
    }

    override fun onGraphSelected(position: Int) {
        viewModel.stockRepository.secondSettingLiveData.value?.let { setting ->
            viewModel.stockRepository.saveStockChartSetting(
                setting.copy(graphType = StockChartSetting.GraphType.values()[position])
            )
        }
    }

    override fun onTimePeriodSelected(position: Int) {
        viewModel.stockRepository.secondSettingLiveData.value?.let { setting ->
            viewModel.stockRepository.saveStockChartSetting(
                setting.copy(timePeriod = StockChartSetting.TimePeriod.values()[position])
            )
        }
    }

    override fun onIndicatorSettingClicked(indicator: StockChartSetting.Indicator) {
        // The !! throws if selectedIndicators has no value. Because indicators is a val, -= and +=
        // change the collection held by the LiveData in place, and the assignment at the end is
        // what notifies observers.
        val indicators = viewModel.selectedIndicators.value!!
        if (indicators.contains(indicator)) {
            indicators -= indicator
        } else {
            indicators += indicator
        }
        viewModel.selectedIndicators.value = indicators
    }

    override fun onIndicatorValueChanged(indicatorValue: StockChartSetting.IndicatorValue, value: Double) {
        viewModel.stockRepository.secondSettingLiveData.value?.let { setting ->
            viewModel.stockRepository.saveStockChartSetting(
                setting.copy(indicatorValues = setting.indicatorValues.toMutableMap().apply {
                    set(indicatorValue.name, if (indicatorValue != StockChartSetting.IndicatorValue.BB_NO_STD_DEV) value.toInt() else value)
                })
            )
        }
    }

}
