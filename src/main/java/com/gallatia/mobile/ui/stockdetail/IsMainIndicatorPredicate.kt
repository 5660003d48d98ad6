/*
 * Returns an indicator's isMain flag, serving as a predicate when filtering sets of indicators.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.model.StockChartSetting

internal object IsMainIndicatorPredicate : (StockChartSetting.Indicator) -> Boolean {
    override fun invoke(indicator: StockChartSetting.Indicator): Boolean = indicator.isMain
}
