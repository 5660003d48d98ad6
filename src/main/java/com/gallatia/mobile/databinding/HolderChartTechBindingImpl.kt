/*
 * Binds a StockContentItem.TechChart to the KLineTechChart that is the layout root, using the same
 * dirty-flag scheme as the main chart binding: setVariable sets bit 1, invalidateAll sets bit 2,
 * and executeBindings takes and clears them under the lock. With no rows it clears the chart,
 * shows a loading or no-data message chosen by status, and stops. With rows it sets the data, lets
 * the chart adapt to the indicator, applies the matrix, refreshes highlights only when their x
 * changed, updates the legend and redraws.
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
import com.gallatia.mobile.ui.base.view.chart.KLineTechChart
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet

class HolderChartTechBindingImpl(component: Any?, view: View, chart: KLineTechChart) : HolderChartTechBinding(component, view, chart) {

    /** The layout's root is the chart itself. */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, root as KLineTechChart) {
        chart.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    
    /**
     * Bit 1 means the TechChart was replaced and bit 2 means a full refresh; both fall inside the
     * 0b11 mask that executeBindings reads.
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
        // Overwrites earlier bits with 2, and any bit in the mask rebinds everything.
        mDirtyFlags = 2L
    }
    requestRebind()
}

/**
 * No observable fields are tracked, so this never marks the binding dirty.
 */
override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

override fun setVariable(
        variableId: Int, 
        variable: Any?
): Boolean {
    var variableSet: Boolean = true
        // Only id 16 is handled; other ids return false and change nothing.
        if (16 == variableId) {
            mTechChart = (variable as StockContentItem.TechChart?)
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
        var techChartList: List<ChartDataResponse.Data.Stock>? = null
        var techChartIndicator: StockChartSetting.Indicator? = null
        var techChartSetting: StockChartSetting? = null
        var techChartMatrix: Matrix? = null
        var techChartStatus: Status? = null
        var techChartHighlightX: Float? = null
        var techChartData: CombinedData? = null
        val dirtyFlags: Long
        synchronized(this) {
            // The flags are read and reset atomically; a change made during the pass sets fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
            val techChart = this.mTechChart
            if ((dirtyFlags and 0b11L) != 0L) {
                    // A null item leaves every local null, which takes the empty branch with a
                    // null status: the chart is cleared, the message text is left as it was, and
                    // the pass returns.
                    if (techChart != null) {
                        
                        // read techChart.list
                         techChartList = techChart.list
                        // read techChart.indicator
                         techChartIndicator = techChart.indicator
                        // read techChart.setting
                         techChartSetting = techChart.setting
                        // read techChart.matrix
                         techChartMatrix = techChart.matrix
                        // read techChart.status
                         techChartStatus = techChart.status
                        // read techChart.highlightX
                         techChartHighlightX = techChart.highlightX
                        // read techChart.data
                         techChartData = techChart.data
                    }
            }
        if ((dirtyFlags and 0b11L) != 0L) {
                if(techChartList.isNullOrEmpty()){
            
                    
                        
                        chart.setLegendItems(emptyList())

                        chart.clear()
                        // Unlike the main chart, every empty case returns whatever the status, so
                        // there is no placeholder range or price line here.
                        when (techChartStatus) {
                            Status.LOADING -> {

                                chart.setNoDataText(chart.context.getString(R.string.common_loading_dot))
                                chart.setNoDataTextColor(ContextCompat.getColor(chart.context, R.color.colorSecondaryDark))
                            }
                            Status.ERROR, Status.SUCCESS -> {

                                chart.setNoDataText(chart.context.getString(R.string.stock_chart_no_data))
                                chart.setNoDataTextColor(ContextCompat.getColor(chart.context, R.color.colorSecondaryDark))
                            }

                            else -> {}
                        }
                        // While there are no rows, the matrix, highlight and legend updates are
                        // skipped entirely.
                        return
                    }
            else{

                    
                    
                    chart.setData(techChartData)

                    // VOL starts the axis at zero with a volume formatter, other indicators use the default range
                    chart.updateByIndicatorType(techChartIndicator)

                    chart.syncMatrix(techChartMatrix)

                    val lastHighLineX = chart.mLastHighLineX
                    // chart.mLastHighLineX holds the x last applied; highlights are rebuilt only
                    // when the new x differs, including changes to or from null.
                    if ((techChartHighlightX == null && lastHighLineX != null) ||
                            (techChartHighlightX != null && (lastHighLineX == null || techChartHighlightX.toFloat() != lastHighLineX.toFloat()))) {
                        if (techChartHighlightX == null) {
                            chart.highlightValues(null)
                        } else {

                            chart.data?.allData?.let { list ->

                                val dataSets = arrayListOf<IBarLineScatterCandleBubbleDataSet<*>>()

                                list.forEach { dataSets.addAll(it.dataSets) }

                                // Every data set from every sub-data is highlighted, with no label
                                // filter; index is the position in this flattened list, and a set
                                // with no entry at x gets a NaN y.
                                dataSets.mapIndexed { index, dataSet ->
                                    val entry = dataSet.getEntriesForXValue(techChartHighlightX.toFloat())?.firstOrNull()
                                    val yValue = entry?.y ?: Float.NaN
                                    Highlight(techChartHighlightX.toFloat(), yValue, index)
                                }.toTypedArray().let { highlightValues ->
                                    chart.highlightValues(highlightValues)
                                }
                            }

                        }
                        // Stored after both branches, so clearing the highlight also records null.
                        chart.mLastHighLineX = techChartHighlightX
                    }


                    
                    // The legend gets the highlight x, the indicator and the setting's indicator
                    // values, or an empty map when there is no setting.
                    chart.updateLegend(techChartHighlightX, techChartIndicator, techChartSetting?.indicatorValues ?: emptyMap())

                    chart.invalidate()


                }
        }
    }
}
