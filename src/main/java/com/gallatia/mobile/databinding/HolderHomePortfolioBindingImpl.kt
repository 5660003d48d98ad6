/*
 * Binds a HomeItem.Assets to the home portfolio card. The card holds headline texts, coloured
 * price figures, a line chart of the portfolio history, an expandable pie chart with its label
 * list, a time-period list and an included loading-state layout. The setters and invalidateAll
 * mark bits in dirtyFlags and request a rebind. executeBindings takes and clears the bits under
 * the lock and rebuilds every view and both charts when bit 2 or bit 8 is set. It attaches the
 * icon's click listener only on bit 8. Taps come back through onItemClick, which reads the
 * callback at tap time.
 */
package com.gallatia.mobile.databinding

import com.gallatia.mobile.utils.binding.PortfolioDateFormatter
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.generated.callback.OnClickListener
import com.gallatia.mobile.ui.base.view.chart.maker.AssetMarkerView
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter
import com.gallatia.mobile.ui.main.home.adapter.HomePortfolioTimePeriodAdapter
import com.gallatia.mobile.ui.main.home.adapter.PieChartLabelItemsAdapter
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.binding.BindingAdapters
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HolderHomePortfolioBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :

        HolderHomePortfolioBinding(component, view, bindings[11] as LineChart, bindings[12] as PieChart, bindings[13] as RecyclerView,
                bindings[4] as RecyclerView, bindings[5] as ImageView,
                bindings[7] as TextView, bindings[8] as TextView, bindings[9] as TextView, bindings[10] as TextView,
                bindings[6] as TextView, bindings[14] as ViewLoadingStateBinding?), OnClickListener.Listener {

    /**
     * mapBindings walks the layout into 18 slots using the include and id tables from the
     * companion. The private constructor casts slots 4 to 14 for the parent, and init handles the
     * rest.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 18, sIncludes, sViewsWithIds))

    /**
     * Starts with every bit set, but init ends with invalidateAll, which replaces the value with
     * bit 8 alone.
     */
    var dirtyFlags: Long = -1

    val cardPrimary: CardView
    val cardSecondary: CardView
    /**
     * Built once in init with id 1 and this binding as its listener, so each tap on the icon
     * arrives in onItemClick.
     */
    val clickListener: OnClickListener

    init {
        bindings[16] as Guideline
        bindings[15] as TextView
        bindings[17] as TextView
        this.lineChart.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.cardPrimary = bindings[1] as CardView
        this.cardPrimary.setTag(null)
        this.cardSecondary = bindings[2] as CardView
        this.cardSecondary.setTag(null)
        (bindings[3] as ConstraintLayout).setTag(null)
        this.pieChart.setTag(null)
        this.holdingsList.setTag(null)
        this.timePeriodList.setTag(null)
        this.icon.setTag(null)
        this.titleView.setTag(null)
        this.valueView.setTag(null)
        this.percentView.setTag(null)
        this.changeView.setTag(null)
        this.footerView.setTag(null)
        // bind container views
        setContainedBinding(this.loadingState)
        setRootTag(view)
        // listeners
        clickListener = OnClickListener(this, 1)
        // Schedules the first pass with bit 8, which fills every view and also attaches the click
        // listener.
        invalidateAll()
    }

    fun setCallback(callback: HomeItemAdapter.Callback?) {
        this.callback = callback

        synchronized(this) {
            // Bit 4 is outside both masks in executeBindings, so a new callback redraws nothing.
            // onItemClick reads the field when a tap happens.
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    /**
     * The index is ignored. The callback gets the current assets; with none bound nothing happens.
     */
    override fun onItemClick(index: Int) {
        val assets = this.assets
        val callback = this.callback
        assets?.let { callback?.onItemClick(it) }
    }

    override fun executeBindings() {
        var dirtyFlags: Long

        // Zeroing under the same lock the setters use means a change made during this pass sets a
        // fresh bit and is drawn on the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val assets = this.assets

        // Mask 0xa is bit 2, set by assigning assets, plus bit 8, set by invalidateAll.
        if (dirtyFlags and 0xa.toLong() != 0.toLong()) {
            // A null assets gives 0.0, false or null defaults here.
            // The period change is the main value and the day change the second; the total heads the
            // card. The chart card shows while there is history to draw.
            val value = assets?.leftValue ?: 0.0
            val change = assets?.rightValue ?: 0.0
            val isExpanded = assets?.isExpand ?: false
            val portfolioPercents = assets?.currentBreakdown
            val timePeriods = assets?.timePeriodList
            val title = assets?.totalPortfolio
            val footer = assets?.rightTitle
            val percent = assets?.leftTitle
            val isLoading = assets?.isLoading ?: false
            // A null assets defaults isTutorial to true, so the primary card hides and the
            // secondary shows. isTutorial false gives the reverse.
            val showPrimaryCard = !(assets?.isTutorial ?: true)

            dirtyFlags = dirtyFlags or if (isExpanded) 32L else 16L
            val valueText = PriceUtils.formatPrice(value)
            // Each figure gets its colour from its own number, so the value and change texts can
            // differ in colour.
            val valueColor = PriceUtils.getPriceColor(root.context, value)
            val changeColor = PriceUtils.getPriceColor(root.context, change)
            val changeText = PriceUtils.formatPrice(change)
            val showSecondaryCard = !showPrimaryCard
            // The expand icon turns 180 degrees while expanded and goes back to 0 when collapsed.
            val iconRotation = if (isExpanded) 180 else 0

            // line chart of the portfolio history
            val lineChart = this.lineChart
            // From here on the item must be non-null, because the charts read its history and
            // breakdown directly.
            val item = assets!!
            lineChart.setBackgroundColor(-1)
            lineChart.legend.setEnabled(false)
            lineChart.setTouchEnabled(true)
            lineChart.description.setEnabled(false)
            lineChart.setDrawGridBackground(false)
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
            lineChart.axisLeft.setEnabled(false)
            lineChart.axisRight.setEnabled(false)
            lineChart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            lineChart.xAxis.setDrawGridLines(false)
            lineChart.xAxis.setDrawGridLinesBehindData(false)
            lineChart.xAxis.setDrawLimitLinesBehindData(false)
            lineChart.xAxis.setDrawAxisLine(false)
            // Forcing exactly two labels puts them at the first and last x value. Avoiding
            // clipping keeps those edge labels inside the chart.
            lineChart.xAxis.setLabelCount(2, true)
            lineChart.xAxis.setAvoidFirstLastClipping(true)
            val markerView: MarkerView = AssetMarkerView(lineChart.context)
            markerView.setChartView(lineChart)
            lineChart.setMarker(markerView)
            lineChart.xAxis.setValueFormatter(PortfolioDateFormatter(format, item))
            // Clears any highlight left from earlier data, so the marker is not drawn for a point
            // that may no longer exist.
            lineChart.highlightValues(null)
            // Each history entry becomes a point with its index as x, its aum as y and itself as
            // attached data. Three entries give x = 0, 1 and 2.
            val entries = item.historyList.mapIndexed { index, portfolio ->
                Entry(index.toFloat(), portfolio.aum.toFloat(), portfolio)
            }
            val lineDataSet = LineDataSet(entries, null)
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER)
            lineDataSet.setLineWidth(2.0f)
            lineDataSet.setColor(ContextCompat.getColor(lineChart.context, R.color.buy))
            lineDataSet.setDrawFilled(true)
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(lineChart.context,
                    R.drawable.shape_gradient_home_line_chart))
            lineDataSet.setDrawCircles(false)
            lineDataSet.setDrawValues(false)
            lineDataSet.setDrawHighlightIndicators(false)
            lineChart.setData(LineData(lineDataSet))
            // fitScreen resets any zoom kept from earlier data before invalidate redraws the
            // chart.
            lineChart.fitScreen()
            lineChart.invalidate()

            BindingAdapters.setVisible(this.cardPrimary, showPrimaryCard)
            BindingAdapters.setVisible(this.cardSecondary, showSecondaryCard)
            // The pie chart and the holdings list below both follow isExpanded, so they show and
            // hide together.
            BindingAdapters.setVisible(this.pieChart, isExpanded)

            // pie chart of the portfolio split, negative shares are drawn as empty
            val pieChart = this.pieChart
            pieChart.setBackgroundColor(-1)
            pieChart.setTouchEnabled(false)
            pieChart.legend.setEnabled(false)
            pieChart.description.setEnabled(false)
            pieChart.setTransparentCircleAlpha(0)
            // The centre text is today's month and day, taken when this pass runs, not a date from
            // the item.
            pieChart.setCenterText(SimpleDateFormat("MM/dd").format(Date()))
            pieChart.setDrawCenterText(true)
            val percents = item.currentBreakdown
            // Slices are sized by market value. Negative values are clamped, for example -5.0
            // becomes 0f, so the slice has no size.
            val pieEntries = percents.map { PieEntry(it.mv.coerceAtLeast(0.0).toFloat()) }
            val pieDataSet = PieDataSet(pieEntries, null)
            // Colours come from the same list in the same order, so the nth colour goes to the nth
            // slice.
            val colors = percents.map { it.colorValue }
            pieDataSet.setColors(colors)
            val pieData = PieData(pieDataSet)
            pieData.setDrawValues(false)
            pieChart.setDrawEntryLabels(false)
            pieChart.setData(pieData)
            pieChart.invalidate()

            BindingAdapters.setVisible(this.holdingsList, isExpanded)
            // Both adapters must already be attached with exactly these types. A null list leaves
            // the adapter's current content in place.
            if (portfolioPercents != null) {
                (this.holdingsList.adapter as PieChartLabelItemsAdapter).submitList(portfolioPercents)
            }
            if (timePeriods != null) {
                (this.timePeriodList.adapter as HomePortfolioTimePeriodAdapter).submitList(timePeriods)
            }

            TextViewBindingAdapter.setText(this.titleView, title)
            TextViewBindingAdapter.setText(this.valueView, valueText)
            this.valueView.setTextColor(valueColor)
            TextViewBindingAdapter.setText(this.percentView, percent)
            TextViewBindingAdapter.setText(this.changeView, changeText)
            this.changeView.setTextColor(changeColor)
            TextViewBindingAdapter.setText(this.footerView, footer)
            // The included layout's root shows only while the item is loading. A null item counts
            // as not loading.
            BindingAdapters.setVisible(this.loadingState.root, isLoading)
            // Rotation needs API 11 or later, so older builds keep the icon unrotated.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.icon.setRotation(iconRotation.toFloat())
            }
        }
        // Only invalidateAll sets bit 8, so assigning new assets does not reattach the listener.
        if (dirtyFlags and 8.toLong() != 0.toLong()) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.icon, clickListener)
        }
        // Runs on every pass, outside both masks, so the included loading-state layout applies its
        // own pending changes.
        ViewDataBinding.executeBindingsOn(this.loadingState)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0.toLong()) {
                return true
            }
        }
        // Pending work in the included layout also counts, even when this binding's bits are
        // clear.
        if (loadingState.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        // The included binding is reset together with this one, so both are fully redrawn on the
        // next pass.
        loadingState.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        var changed = false
        // Only local field 0 is handled. Within it, only fieldId 0 marks bit 1 and returns true,
        // and any other change returns false.
        if (localFieldId != 0) {
            return false
        }
        sender as ViewLoadingStateBinding?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1.toLong()
                changed = true
            }
        }
        return changed
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 16 stores assets and marks bit 2, which drives the main block of executeBindings. Id
        // 5 goes through setCallback, and any other id returns false.
        if (16 == variableId) {
            this.assets = variable as HomeItem.Assets?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2.toLong()
            }
            notifyPropertyChanged(16)
            requestRebind()
        } else {
            if (5 != variableId) {
                return false
            }
            setCallback(variable as HomeItemAdapter.Callback?)
        }
        return true
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            // Sized to match the 18 slots that mapBindings fills.
            sIncludes = ViewDataBinding.IncludedLayouts(18)
            // The ConstraintLayout in slot 3 includes view_loading_state. Its binding lands in
            // slot 14 and reaches the parent as loadingState.
            sIncludes.setIncludes(3,
                    arrayOf("view_loading_state"),
                    intArrayOf(14),
                    intArrayOf(R.layout.view_loading_state))
            sViewsWithIds = SparseIntArray()
            // These views are found by id alone and get slots 15 to 17. init casts those slots but
            // does not keep them.
            sViewsWithIds.put(R.id.tvTopTitle, 15)
            sViewsWithIds.put(R.id.guideline1, 16)
            sViewsWithIds.put(R.id.tvTotalPortfolioTitle, 17)
        }
    }
}
