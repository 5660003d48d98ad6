/*
 * Binds the controller bar above a stock chart, made of a "more info" icon and a row of time
 * periods. The data comes from a StockContentItem.ChartControllerBar. A
 * StockContentItemListAdapter.Callback receives the icon click. The time periods are submitted to
 * a ChartSettingTimePeriodAdapter whenever the bar item changes or a full rebind runs. The icon's
 * throttled click listener is attached only on a full rebind, and it reads the callback at click
 * time.
 */
package com.gallatia.mobile.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.generated.callback.OnClickListener
import com.gallatia.mobile.ui.stockdetail.adapter.StockContentItemListAdapter
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.ChartSettingTimePeriodAdapter
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter

class HolderStockDetailChartControllerBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : com.gallatia.mobile.databinding.HolderStockDetailChartControllerBinding(
    bindingComponent,
    root,
    bindings[1] as ImageView,
    bindings[2] as RecyclerView
), OnClickListener.Listener {
    /**
     * Bits: 0x1 is chartControllerBar, 0x2 is callback and 0x4 is a full rebind.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Single click forwarder for the icon; it reports id 1 to onItemClick.
     */
    val mCallback10: OnClickListener
    
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 3, null, null
        )
    )
    
    init {
        iconView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        recyclerView.setTag(null)
        setRootTag(root)
        mCallback10 = OnClickListener(this, 1)
        invalidateAll()
    }
    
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
            // Bit 0x4 is the only bit that attaches the click listener, so every full rebind sets
            // it again.
            mDirtyFlags = 4L
        }
        requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (16 == variableId) {
            this.chartControllerBar = variable as StockContentItem.ChartControllerBar?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(16)
            requestRebind()
        }
        else if (5 == variableId) {
            setCallback(variable as StockContentItemListAdapter.Callback?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    
    /**
     * Marks bit 0x2, which no mask in executeBindings tests; the new callback is used on the next
     * click without any view update.
     */
    fun setCallback(Callback: StockContentItemListAdapter.Callback?) {
        this.callback = Callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }
    
    override fun executeBindings() {
        var dirtyFlags = 0L
        var ChartControllerBarTimePeriods: List<StockChartSettingItem.TimePeriodItem>? =
            null
        var chartControllerBar: StockContentItem.ChartControllerBar?
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        chartControllerBar = this.chartControllerBar
        // 0x5 matches a new bar item or a full rebind; a callback-only change (0x2) skips this
        // block.
        val ChartControllerBarDirty = dirtyFlags and 0x5L
        if (ChartControllerBarDirty != 0L) {
            
            if (chartControllerBar != null) {
                // read ChartControllerBar.timePeriods
                ChartControllerBarTimePeriods = chartControllerBar.timePeriods
            }
        }
        // Runs on a full rebind only; the listener object stays the same, so attaching it once per
        // full pass is enough.
        if (dirtyFlags and 0x4L != 0L) {
            
            ViewThrottleBindingAdapter.setThrottledClickListener(iconView, mCallback10)
        }
        if (ChartControllerBarDirty != 0L) {
            
            // A null bar or null period list leaves the adapter's current list in place.
            if (ChartControllerBarTimePeriods != null) {
                val adapter = recyclerView.adapter as ChartSettingTimePeriodAdapter
                adapter.submitList(ChartControllerBarTimePeriods)
            }
        }
    }
    
    /**
     * The id is not checked because only one forwarder exists; the call is skipped when no
     * callback is set.
     */
    override fun onItemClick(callbackArg_0: Int) {
        val callback = callback
        if (callback != null) {
            callback.onMoreInfoClick()
        }
    }
}
