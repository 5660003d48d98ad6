/*
 * Models the rows of a chart settings list as a sealed hierarchy: a title, an expandable indicator
 * header, and rows that hold whole lists of graph types, indicator values or time periods.
 */
package com.gallatia.mobile.ui.stockdetail.data

import com.gallatia.mobile.data.model.StockChartSetting

sealed class StockChartSettingItem {
    data class UITitle(val titleResId: Int) : StockChartSettingItem()

    /**
     * GraphItem, IndicationValue and TimePeriodItem do not extend the sealed class, so they only
     * appear inside the list rows below.
     */
    data class GraphItem(val item: StockChartSetting.GraphType, val isSelected: Boolean)

    data class IndicationTitle(
        val indicator: StockChartSetting.Indicator,
        val isSelected: Boolean,
        val isExpanded: Boolean
    ) : StockChartSettingItem()

    /**
     * The descriptor is nullable, so a numeric value can exist without one.
     */
    data class IndicationValue(val item: StockChartSetting.IndicatorValue?, val value: Number)

    data class TimePeriodItem(val item: StockChartSetting.TimePeriod, val isSelected: Boolean)

    data class IndicationValueList(
        val indicator: StockChartSetting.Indicator,
        val list: List<IndicationValue>,
        val isExpanded: Boolean
    ) : StockChartSettingItem()

    data class GraphItemList(
        val list: List<GraphItem>
    ) : StockChartSettingItem()

    data class TimePeriodList(
        val list: List<TimePeriodItem>
    ) : StockChartSettingItem()
}
