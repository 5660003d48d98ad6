/*
 * Binds a StockContentItem.MainChart to the KLineMainChart that is also the layout root.
 * setVariable stores the item and sets bit 1, invalidateAll sets bit 2, and each requests a
 * rebind. executeBindings takes and clears the flags under the lock, copies every field of the
 * item into locals, then pushes them to the chart. With no price rows it shows a loading or
 * no-data message, or, once loaded with a last price, draws a dashed last-price line inside a
 * range built from the spread table. Otherwise it sets dates, date format, data, axis range,
 * matrix, highlight and legend, then redraws.
 */
package com.gallatia.mobile.databinding

import androidx.databinding.DataBindingComponent
import android.graphics.Matrix
import android.view.View
import androidx.core.content.ContextCompat
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.data.model.etnet.ChartDataResponse
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.ui.base.view.chart.KLineMainChart
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import com.gallatia.mobile.utils.StockHelper
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import java.text.SimpleDateFormat
import java.util.Locale

class HolderChartMainBindingImpl(component: Any?, view: View, chart: KLineMainChart) : HolderChartMainBinding(component, view, chart) {

    /** The layout's root is the chart itself. */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, root as KLineMainChart) {
        chart.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    
    /**
     * Pending-change bits: 1 means the MainChart variable was replaced and 2 means a full refresh
     * was requested; executeBindings treats either one as a reason to rebind every chart property.
     */
    var mDirtyFlags: Long = 0

override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false

}

override fun invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so earlier bits are replaced; 2 still falls inside the 0b11
        // mask that executeBindings checks, so nothing is lost.
        mDirtyFlags = 2L
    }
    requestRebind()
}

/**
 * No observable fields are registered, so a field change never marks this binding dirty.
 */
override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

override fun setVariable(
        variableId: Int, 
        variable: Any?
): Boolean {
    var variableSet: Boolean = true
        // Only variable id 16 is handled; any other id leaves the binding untouched and returns
        // false.
        if (16 == variableId) {
            mMainChart = (variable as StockContentItem.MainChart?)
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                notifyPropertyChanged(16)
                requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
}


override fun executeBindings() {
        var mainChartList: List<ChartDataResponse.Data.Stock>? = null
        var mainChartSetting: StockChartSetting? = null
        var mainChartSelectedTimePeriod: StockChartSetting.TimePeriod? = null
        var mainChartData: CombinedData? = null
        var mainChartLastPrice: Double? = null
        var mainChartSpreadTable: SpreadTable? = null
        var mainChartMatrix: Matrix? = null
        var mainChartStatus: Status? = null
        var mainChartHighlightX: Float? = null
        val dirtyFlags: Long
        // The flags are read and reset together under the lock, so a change that arrives during
        // this pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
            val mainChart = this.mMainChart
            if ((dirtyFlags and 0b11L) != 0L) {
                    // With a null item every local stays null, which leads to the empty-list
                    // branch with a null status: the chart is cleared and the pass returns.
                    if (mainChart != null) {
                        
                        // read mainChart.list
                         mainChartList = mainChart.list
                        // read mainChart.setting
                         mainChartSetting = mainChart.setting
                        // read mainChart.selectedTimePeriod
                         mainChartSelectedTimePeriod = mainChart.selectedTimePeriod
                        // read mainChart.data
                         mainChartData = mainChart.data
                        // read mainChart.lastPrice
                         mainChartLastPrice = mainChart.lastPrice
                        // read mainChart.spreadTable
                         mainChartSpreadTable = mainChart.spreadTable
                        // read mainChart.matrix
                         mainChartMatrix = mainChart.matrix
                        // read mainChart.status
                         mainChartStatus = mainChart.status
                        // read mainChart.highlightX
                         mainChartHighlightX = mainChart.highlightX
                    }
            }
        if ((dirtyFlags and 0b11L) != 0L) {
                // No price rows: the legend and data are wiped first, so old candles do not stay
                // on screen.
                if(mainChartList.isNullOrEmpty()){
            
                    
                    chart.setLegendItems(emptyList())

                    chart.clear()

                    // The last-price line is drawn only when the load succeeded and a price
                    // exists; every other case ends the pass here, so dates, axis, matrix,
                    // highlight and legend keep their previous state.
                    if(mainChartLastPrice == null || Status.SUCCESS != mainChartStatus){

                        when (mainChartStatus) {
                            Status.LOADING -> {

                                chart.setNoDataText(chart.context.getString(R.string.common_loading_dot))
                                chart.setNoDataTextColor(ContextCompat.getColor(chart.context, R.color.colorSecondaryDark))
                                return
                            }
                            Status.ERROR, Status.SUCCESS -> {

                                chart.setNoDataText(chart.context.getString(R.string.stock_chart_no_data))
                                chart.setNoDataTextColor(ContextCompat.getColor(chart.context, R.color.colorSecondaryDark))
                                return
                            }

                            else -> return
                        }
                    }




                    // The smart cast to a non-null price holds because the check above returned
                    // for a null price; the line carries an empty label.
                    val limitLine = LimitLine(mainChartLastPrice.toFloat(), "").apply {
                        lineWidth = 2f
                        enableDashedLine(20f, 20f, 0f)
                        lineColor =  ContextCompat.getColor(chart.context, R.color.buy)
                    }





                    chart.axisRight.run {
                        // Drawn over the data; the old limit lines are removed first, so repeated
                        // rebinds keep exactly one line.
                        setDrawLimitLinesBehindData(false)
                        removeAllLimitLines()
                        addLimitLine(limitLine)
                    }
                }
            else{

                    
                    
                    // With rows present the last-price line is dropped, so it only appears on an
                    // empty but loaded chart.
                    chart.axisRight.removeAllLimitLines()
                    
                    }

            val line = mainChartSetting?.indicator

            // Rows without a datetime are skipped, so the date list can be shorter than the row
            // list; the chart's own list is cleared and refilled in place rather than replaced.
            val list = mainChartList?.mapNotNull { it -> it.datetime } ?: emptyList()

            val dateList = chart.dates
            dateList.clear()
            dateList.addAll(list)


            // One-minute bars show only the time, other intraday periods add month and day, and
            // periods of a day or longer show the full date; a null or unlisted period keeps the
            // previous formatter. Locale.ROOT keeps the pattern output independent of the device
            // locale.
            when (mainChartSelectedTimePeriod) {
                StockChartSetting.TimePeriod.TP1m -> {
                    chart.formatter = SimpleDateFormat("HH:mm", Locale.ROOT)
                }
                StockChartSetting.TimePeriod.TP5m,
                StockChartSetting.TimePeriod.TP15m,
                StockChartSetting.TimePeriod.TP30m,
                StockChartSetting.TimePeriod.TP60m -> {

                    chart.formatter = SimpleDateFormat("MM/dd HH:mm", Locale.ROOT)
                }
                StockChartSetting.TimePeriod.TP1d,
                StockChartSetting.TimePeriod.TP1w,
                StockChartSetting.TimePeriod.TP1M -> {
                    chart.formatter = SimpleDateFormat("yyyy/MM/dd", Locale.ROOT)
                }
                else -> {}
            }

            chart.spreadTable = mainChartSpreadTable
            // Also reached with null data or with an empty but loaded list; the branch below then
            // picks the axis range.
            chart.setData(mainChartData)

             if (!mainChartList.isNullOrEmpty()) {


                    // Clears any fixed range left by the empty-list branch, so the axis scales to
                    // the new data.
                    chart.axisRight.resetAxisMinimum()
                    chart.axisRight.resetAxisMaximum()

                    // Prices strictly between 0 and 1 get extra room below: yMin 0.50 and yMax
                    // 0.90 set the minimum to 0.40. Null data reads as 0 for both and fails the
                    // yMin > 0 test.
                    if((mainChartData?.yMax ?: 0f) < 1 && (mainChartData?.yMin ?: 0f) > 0) {
                        chart.axisRight.axisMinimum = ((mainChartData?.yMin ?: 0f) * 0.8f)

                        } else {
                            chart.axisRight.resetAxisMinimum()
                        }

                    
                    }


                else {

                    // Only an empty but successful load with a price reaches here, because every
                    // other empty case returned earlier, so the price is known.
                    val mid = mainChartLastPrice ?: 0.0
                    // The range is centred on the price with a half-width of twice StockHelper's
                    // spread value for it: a value of 0.02 at price 10.0 gives 9.96 to 10.04.
                    val spread = (StockHelper.getSpreadValue(mainChartSpreadTable, mid) * 2).toFloat()


                    chart.axisRight.apply {
                        axisMinimum = mid.toFloat() - spread
                        axisMaximum = mid.toFloat() + spread
                    }


                }

            chart.syncMatrix(mainChartMatrix)

            // mLastHighLineX remembers the x last applied, so highlights are rebuilt only when it
            // changes: from null to a value, from a value to null, or from one value to another.
            val lastHighLineX = chart.mLastHighLineX
            if ((mainChartHighlightX == null && lastHighLineX != null) ||
                    (mainChartHighlightX != null && (lastHighLineX == null || mainChartHighlightX.toFloat() != lastHighLineX.toFloat()))) {
                if (mainChartHighlightX == null) {
                    chart.highlightValues(null)
                } else {

                    val combinedData = chart.data

                    combinedData?.allData?.let { list ->

                        val dataSets = arrayListOf<IBarLineScatterCandleBubbleDataSet<*>>()

                        list.forEach { dataSets.addAll(it.dataSets) }
                        // Only data sets labelled MAIN are highlighted; index counts within this
                        // filtered list and is passed on as the data set index.
                        dataSets.filter { it.label == "MAIN" }
                                .mapIndexed { index, dataSet ->
                                    val highlight: Float
                                    // An x past the set's last x, or a negative x, falls back to
                                    // the last x for the y lookup: x 120 with xMax 99 reads the
                                    // entry at 99. The Highlight and its pixel position still use
                                    // the requested x.
                                    highlight = when {
                                        dataSet.xMax < mainChartHighlightX.toFloat() -> dataSet.xMax
                                        mainChartHighlightX.toFloat() < 0 -> dataSet.xMax
                                        else -> mainChartHighlightX.toFloat()
                                    }
                                    val entry = dataSet.getEntriesForXValue(highlight)?.firstOrNull()
                                    // With no entry at that x, y becomes NaN.
                                    val yValue = entry?.y ?: Float.NaN
                                    val axisDependency = YAxis.AxisDependency.RIGHT
                                    val pos = chart.getTransformer(axisDependency).getPixelForValues(mainChartHighlightX.toFloat(), yValue)
                                    Highlight(mainChartHighlightX.toFloat(), yValue, pos.x.toFloat(), pos.y.toFloat(), index, axisDependency)
                                }.toTypedArray().let { highlightValues ->
                                    chart.highlightValues((highlightValues))
                                }
                    }
                }
                // Recorded even when the chart had no data, so the same x is not applied again on
                // the next pass.
                chart.mLastHighLineX = mainChartHighlightX
            }

            
            // Runs on every pass that did not return early, with the current highlight x, the
            // setting's indicator and its indicator values, or an empty map when there is no
            // setting.
            chart.updateLegend(mainChartHighlightX, line, mainChartSetting?.indicatorValues ?: emptyMap())
            // One redraw after all chart changes.
            chart.invalidate()



        }
    }
}
