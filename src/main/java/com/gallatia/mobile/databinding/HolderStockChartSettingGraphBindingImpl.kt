/*
 * Binds a chart-setting row whose root view is itself a RecyclerView. The row takes one
 * StockChartSettingItem.GraphItemList variable. Setting it marks bit 0x1 and requests a rebind.
 * executeBindings then hands the item's list to the attached ChartSettingGraphAdapter.
 */
package com.gallatia.mobile.databinding

import androidx.databinding.DataBindingComponent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.ChartSettingGraphAdapter

class HolderStockChartSettingGraphBindingImpl(
    bindingComponent: Any?, root: View, _recyclerView1: RecyclerView
) : HolderStockChartSettingGraphBinding(
    bindingComponent, root, _recyclerView1
) {
    /**
     * Bit 0x1 means graphItemList was set and 0x2 means a full rebind; it stays 0 only until the
     * secondary constructor calls invalidateAll.
     */
    var mDirtyFlags: Long = 0

    /** The layout's root is the list itself. */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, root as RecyclerView) {
        // The root serves as both the layout root and the recyclerView field, so clearing its tag
        // once covers both.
        root.setTag(null)
        setRootTag(root)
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
    
    /**
     * Only variable id 16 is accepted; any other id returns false so the caller knows it was not
     * applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (16 == variableId) {
            this.graphItemList = variable as StockChartSettingItem.GraphItemList?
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
        var GraphItemListList: List<StockChartSettingItem.GraphItem>? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var GraphItemList = graphItemList
        // 0x3 matches either a new variable or a full rebind; for example, a setVariable before
        // the first pass leaves flags at 2 or 1, which is 3, so the list is bound.
        val GraphItemListDirty = dirtyFlags and 0x3L
        if (GraphItemListDirty != 0L) {
            // read GraphItemList.list
            if (GraphItemList != null) {
                GraphItemListList = GraphItemList.list
            }
        }
        if (GraphItemListDirty != 0L) {
            
            // When the item or its list is null, no submit happens and the adapter keeps its
            // previous contents.
            if (GraphItemListList != null) {
                val adapter = recyclerView.adapter as ChartSettingGraphAdapter
                adapter.submitList(GraphItemListList)
            }
        }
    }
}
