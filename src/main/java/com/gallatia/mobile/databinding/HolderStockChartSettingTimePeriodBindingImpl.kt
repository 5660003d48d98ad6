/*
 * Binds a chart-setting row that shows selectable time periods in a RecyclerView. The row takes
 * one StockChartSettingItem.TimePeriodList variable. Setting it marks bit 0x1 and requests a
 * rebind. The next executeBindings then submits the item's list to the attached
 * ChartSettingTimePeriodAdapter.
 */
package com.gallatia.mobile.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.ChartSettingTimePeriodAdapter

class HolderStockChartSettingTimePeriodBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : com.gallatia.mobile.databinding.HolderStockChartSettingTimePeriodBinding(
    bindingComponent,
    root,
    bindings[1] as RecyclerView
) {
    /**
     * Bit 0x1 is the time-period item and 0x2 is a full rebind; it starts with all bits set until
     * init resets it.
     */
    var mDirtyFlags: Long = -1L
    
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 2, null, null
        )
    )
    
    init {
        (bindings[0] as LinearLayout).setTag(null)
        recyclerView.setTag(null)
        setRootTag(root)
        // Ensures the list is bound on the first pass even if no variable has been set yet.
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
            mDirtyFlags = 2L
        }
        requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (16 == variableId) {
            this.timePeriodList = variable as StockChartSettingItem.TimePeriodList?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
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
        var dirtyFlags = 0L
        var TimePeriodListList: List<StockChartSettingItem.TimePeriodItem>? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var TimePeriodList = timePeriodList
        // Either bit is enough; for example, flags of 1 (variable only) or 2 (full) both give a
        // non-zero result with 0x3.
        val TimePeriodListDirty = dirtyFlags and 0x3L
        if (TimePeriodListDirty != 0L) {
            // read TimePeriodList.list
            if (TimePeriodList != null) {
                TimePeriodListList = TimePeriodList.list
            }
        }
        if (TimePeriodListDirty != 0L) {
            
            // The recyclerView must already hold a ChartSettingTimePeriodAdapter; a null list
            // leaves its contents as they were.
            if (TimePeriodListList != null) {
                val adapter = recyclerView.adapter as ChartSettingTimePeriodAdapter
                adapter.submitList(TimePeriodListList)
            }
        }
    }
}
