/*
 * Sets up an MPAndroidChart LineChart as a small price chart that ignores touch, and builds the
 * bar and line data sets used by other charts. bindChart first handles the no-data case: with a
 * previous close and a successful status it draws only a dashed reference line, and otherwise it
 * sets the placeholder text and stops. With price points it styles the axes, fills a cubic line
 * from the close prices and fits the right axis. If asked, it then draws a buy or sell limit line
 * and widens the range to keep that line in view. LimitUI carries the limit line's label, price
 * and colour choice.
 */
package com.gallatia.mobile.utils.binding

import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.data.model.etnet.ChartDataResponse.Data.Stock
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.StockHelper
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat

object ChartBindingExtensions {

    @JvmStatic
    fun bindChart(
        chart: LineChart,
        status: Status?,
        stocks: List<Stock>?,
        limitUI: LimitUI?,
        spreadTable: SpreadTable?,
        prevClose: Double?
    ): Unit = with(chart) {
        // Null and empty lists both take this branch; clear() drops the old data so the no-data
        // text or the reference line can show.
        if (stocks.isNullOrEmpty()) {
            clear()
            when {
                prevClose != null && status == Status.SUCCESS -> {
                    // The reference line at the previous close is dashed, 10 on and 10 off, in the
                    // buy colour.
                    val limitLine = LimitLine(prevClose.toFloat(), "").apply {
                        lineWidth = 2f
                        lineColor = ContextCompat.getColor(context, R.color.buy)
                        enableDashedLine(10f, 10f, 0f)
                    }
                    axisRight.apply {
                        setDrawLimitLinesBehindData(false)
                        // Removing the old lines first keeps repeated bindings from stacking
                        // reference lines.
                        removeAllLimitLines()
                        addLimitLine(limitLine)
                    }
                }
                else -> {
                    when (status) {
                        Status.LOADING -> {
                            setNoDataText(context.getString(R.string.common_loading_dot))
                            setNoDataTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDark))
                        }
                        Status.SUCCESS, Status.ERROR -> {
                            setNoDataText(context.getString(R.string.stock_chart_no_data))
                            setNoDataTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDark))
                        }
                        else -> {
                            // Do nothing
                        }
                    }

                    // Loading, error, any other status, or no previous close: nothing more is
                    // drawn, and the chart shows its no-data text.
                    return@with
                }
            }
        } else {
            // With points present, an earlier previous-close line is removed, and the limit-line
            // step below adds its own line.
            axisRight.removeAllLimitLines()
        }

        // An empty list still draws the chart around the previous close
        if (stocks == null) return@with

        // region snap chart
        legend.isEnabled = false
        // Touch is off, so the chart never highlights, drags or zooms.
        isTouchEnabled = false

        description.isEnabled = false
        setDrawGridBackground(false)
        // The extra 10 at the bottom leaves room for the time labels.
        setExtraOffsets(0f, 0f, 0f, 10f)

        // SimpleDateFormat with only a pattern uses the device's default locale and time zone.
        val timeFormatSnapChart = SimpleDateFormat("HH:mm")
        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // Forcing exactly 4 evenly spread labels can put their x values between points, and
            // value.toInt() then truncates to the point at or before each label.
            setLabelCount(4, true)
            setDrawGridLines(false)
            setDrawGridLinesBehindData(false)
            setDrawLimitLinesBehindData(false)
            setDrawAxisLine(false)

            valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    // An x beyond the list, or a point without a datetime, gives an empty label.
                    return stocks.getOrNull(value.toInt())?.datetime
                        ?.let { timeFormatSnapChart.format(it) } ?: ""
                }
            }
        }
        axisLeft.isEnabled = false
        axisRight.apply {
            isEnabled = true
            setDrawGridLines(true)
            setDrawAxisLine(true)
            setLabelCount(3, true)
            textColor = ContextCompat.getColor(context, R.color.axis_text)
            gridColor = ContextCompat.getColor(context, R.color.chart_line)
            axisLineColor = ContextCompat.getColor(context, R.color.chart_line)
            gridLineWidth = 1f
            axisLineWidth = 1f
            // A fixed width of 45 keeps the plot area the same size whatever the label lengths
            // are.
            maxWidth = 45f
            minWidth = 45f
            setDrawLimitLinesBehindData(true)
            setDrawGridLinesBehindData(true)
            valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    val decimalPlace =
                        StockHelper.decimalPlaces(spreadTable, value.toDouble())
                    // Decimal places follow the spread table at that price, so 2 places turn
                    // 12.3456 into "12.35".
                    return String.format("%.${decimalPlace}f", value)
                }
            }
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        }

        // Each point's x is its list index, which matches the x-axis formatter; a missing close is
        // drawn as 0.
        val lineDataSet = LineDataSet(
            stocks.mapIndexed { index, e -> Entry(index.toFloat(), e.close ?: 0f) },
            "chartLine"
        )
        lineDataSet.apply {
            mode = LineDataSet.Mode.CUBIC_BEZIER
            lineWidth = 1f
            color = ContextCompat.getColor(context, R.color.highLight_Color)
            setDrawFilled(true)
            fillDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ContextCompat.getColor(context, R.color.chart_line_gradient_from),
                    ContextCompat.getColor(context, R.color.chart_line_gradient_to)
                )
            )
            axisDependency = YAxis.AxisDependency.RIGHT
            setDrawCircles(false)
            setDrawValues(false)
            setDrawHighlightIndicators(false)
        }
        chart.data = LineData(lineDataSet)

        when {
            stocks.isNotEmpty() -> {
                // With points present, the axis fits the data again, dropping any fixed range left
                // by an earlier empty binding.
                axisRight.resetAxisMinimum()
                axisRight.resetAxisMaximum()
            }
            else -> {
                // Only an empty list gets here, so the range is centred on the previous close, two
                // spreads each side: 10.00 with a spread of 0.02 gives 9.96 to 10.04.
                val prevClose0 = prevClose ?: 0.0
                val dif =
                    2 * StockHelper.getSpreadValue(spreadTable, prevClose0).toFloat()

                axisRight.axisMinimum = prevClose0.toFloat() - dif
                axisRight.axisMaximum = prevClose0.toFloat() + dif
            }
        }

        limitUI?.let {
            // A hidden limit line keeps the axis range set above.
            if (!it.isShow) return@let

            val color = when (it.isBuy) {
                true -> ContextCompat.getColor(context, R.color.buy)
                else -> ContextCompat.getColor(context, R.color.sell)
            }

            val y = limitUI.y
            val limitLine = LimitLine(y, limitUI.limitString).apply {
                labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
                lineWidth = 2f
                lineColor = color
                textColor = color
                textSize = 14f
                typeface = Typeface.DEFAULT_BOLD
            }

            val chartYValue = mutableListOf<Float>()
            // A missing close counts as the limit price, so it does not pull the range either way.
            chartYValue.addAll(stocks.map { it.close ?: y })
            chartYValue.add(y)

            axisRight.apply {
                setDrawLimitLinesBehindData(false)
                removeAllLimitLines()
                addLimitLine(limitLine)
                // Taking the minimum over the closes and the limit price keeps the limit line
                // inside the range.
                axisMinimum = chartYValue.min()
                // Leave room above the limit line when it is near the top of the range
                axisMaximum = chartYValue.max().let { maxValue ->
                    when (maxValue - y < (maxValue - axisMinimum) / 5) {
                        // With closes from 10 to 12 and a limit of 11.8, 12 - 11.8 = 0.2 is under
                        // (12 - 10) / 5 = 0.4, so the maximum becomes 11.8 + 0.4 = 12.2.
                        true -> y + (maxValue - axisMinimum) / 5
                        else -> maxValue
                    }
                }
            }
        }
        // Redraws with the new data, axes and limit line.
        chart.invalidate()
        // endregion
    }

    fun createVolumeBarDataSet(
        dataVal: ArrayList<BarEntry>,
        resources: Resources,
        preferences: SharedPreferences,
        label: String
    ) = BarDataSet(dataVal, label).apply {
        isHighlightEnabled = false
        axisDependency = YAxis.AxisDependency.RIGHT
        // MPAndroidChart picks bar colours by entry index modulo the list size, so even entries
        // get the colour for -1.0 and odd entries the colour for 1.0.
        colors = intArrayOf(
            PriceUtils.getChartColor(resources, preferences, -1.0),
            PriceUtils.getChartColor(resources, preferences, 1.0)
        ).toList()
        setDrawValues(false)
    }

    fun createLineDataSet(
        dataVal: ArrayList<Entry>,
        resources: Resources,
        label: String,
        @ColorRes color: Int,
        enableHighlight: Boolean
    ) = LineDataSet(dataVal, label).apply {
        // color is a resource id, resolved without a theme.
        this.color = ResourcesCompat.getColor(resources, color, null)
        isHighlightEnabled = enableHighlight
        highlightLineWidth = 1f
        // The highlight line is 1 wide in the chart_line colour and shows only when
        // enableHighlight is true.
        setHighLightColor(ResourcesCompat.getColor(resources, R.color.chart_line, null))
        lineWidth = 1f
        setDrawCircles(false)
        setDrawValues(false)
        axisDependency = YAxis.AxisDependency.RIGHT
    }

    @JvmStatic
    fun getIndicatorValue(value: StockChartSetting.IndicatorValue, chartSetting: StockChartSetting) =
        chartSetting.indicatorValues.getOrElse(value.name, { value.defaultValue })

    /**
     * isBuy true picks the buy colour and false the sell colour, and y is on the right axis scale.
     */
    data class LimitUI(
        val limitString: String,
        val y: Float,
        val isBuy: Boolean,
        val isShow: Boolean
    )
}
