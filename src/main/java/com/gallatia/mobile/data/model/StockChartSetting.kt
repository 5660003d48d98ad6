package com.gallatia.mobile.data.model

import com.gallatia.mobile.android.prod.R
import com.google.gson.annotations.SerializedName

/**
 * The stock chart's settings, kept as JSON in preferences. At most one main indicator (drawn over
 * the price chart) is enabled; the enabled non-main ones get charts of their own. indicatorValues
 * holds the user's parameters by IndicatorValue name; a missing one means its defaultValue.
 */
data class StockChartSetting(
    @SerializedName("GraphType") val graphType: GraphType = GraphType.Candle,
    @SerializedName("TimePeriod") val timePeriod: TimePeriod = TimePeriod.TP1d,
    @SerializedName("Indicators") val indicators: Set<Indicator> = setOf(Indicator.SMA, Indicator.VOL),
    @SerializedName("IndicatorValues") val indicatorValues: Map<String, Number> = emptyMap()
) {
    /**
     * The enabled main indicator, or null when none is.
     */
    val indicator: Indicator? get() = indicators.firstOrNull { it.isMain }

    enum class GraphType(val titleResId: Int) {
        Candle(R.string.stock_chart_graph_candle),
        Bar(R.string.stock_chart_graph_bar),
        Line(R.string.stock_chart_graph_line),
        Mountain(R.string.stock_chart_graph_mountain);

        /** The icon of this graph type in the chart settings. */
        val iconResId: Int
            get() = when (this) {
                Candle -> R.drawable.icon_chart_candle
                Bar -> R.drawable.icon_chart_bar
                Line -> R.drawable.icon_chart_line
                Mountain -> R.drawable.icon_chart_mountain
            }
    }

    /**
     * key is the periodType sent to the chart API.
     */
    enum class TimePeriod(val key: String, val resId: Int) {
        TP1m("1min", R.string.stock_chart_period_1m),
        TP5m("5min", R.string.stock_chart_period_5m),
        TP15m("15min", R.string.stock_chart_period_15m),
        TP30m("30min", R.string.stock_chart_period_30m),
        TP60m("60min", R.string.stock_chart_period_60m),
        TP1d("day", R.string.stock_chart_period_1d),
        TP1w("week", R.string.stock_chart_period_1w),
        TP1M("month", R.string.stock_chart_period_1mo)
    }

    enum class IndicatorValue(val defaultValue: Number, val resId: Int) {
        SMA_L1(10, R.string.stock_chart_value_sma_l1),
        SMA_L2(20, R.string.stock_chart_value_sma_l2),
        SMA_L3(50, R.string.stock_chart_value_sma_l3),
        SMA_L4(250, R.string.stock_chart_value_sma_l4),
        BB_INTERVALS(20, R.string.stock_chart_value_bb_intervals),
        BB_NO_STD_DEV(2.0, R.string.stock_chart_value_bb_no_std_dev),
        MACD1(12, R.string.stock_chart_value_macd1),
        MACD2(26, R.string.stock_chart_value_macd2),
        MACD_DIFF(9, R.string.stock_chart_value_macd_diff),
        RSI_INTERVALS(14, R.string.stock_chart_value_rsi_intervals),
        RSI_SMA(9, R.string.stock_chart_value_rsi_sma),
        VOL_SMA(20, R.string.stock_chart_value_vol_sma)
    }

    /**
     * indicators lists the parameters the user can set for this indicator.
     */
    enum class Indicator(val resId: Int, val isMain: Boolean, val indicators: List<IndicatorValue>) {
        SMA(R.string.stock_chart_indicator_sma, true, listOf(IndicatorValue.SMA_L1,
            IndicatorValue.SMA_L2, IndicatorValue.SMA_L3, IndicatorValue.SMA_L4)),
        BB(R.string.stock_chart_indicator_bb, true, listOf(IndicatorValue.BB_INTERVALS,
            IndicatorValue.BB_NO_STD_DEV)),
        MACD(R.string.stock_chart_indicator_macd, false, listOf(IndicatorValue.MACD1,
            IndicatorValue.MACD2, IndicatorValue.MACD_DIFF)),
        RSI(R.string.stock_chart_indicator_rsi, false, listOf(IndicatorValue.RSI_INTERVALS,
            IndicatorValue.RSI_SMA)),
        VOL(R.string.stock_chart_indicator_vol, false, listOf(IndicatorValue.VOL_SMA))
    }

    companion object {
        val DEFAULT = StockChartSetting()
    }
}
