/*
 * Binds a chart-setting row that lists indicator values in a RecyclerView and also holds a
 * separate text view. The row takes one StockChartSettingItem.IndicationValueList variable.
 * Setting it marks bit 0x1. The next executeBindings then submits its list to the attached
 * ChartSettingIndicatorValueListAdapter. The text view is only located by id and gets no bound
 * values here.
 */
package com.gallatia.mobile.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.ChartSettingIndicatorValueListAdapter

class HolderStockChartSettingIndicatorValueListBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : HolderStockChartSettingIndicatorValueListBinding(
    bindingComponent,
    root,
    bindings[1] as RecyclerView,
    bindings[2] as TextView
) {
    /**
     * Bit 0x1 is the list item and 0x2 is a full rebind; -1 lasts only until init calls
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 3, null, sViewsWithIds
        )
    )
    
    init {
        (bindings[0] as LinearLayout).setTag(null)
        // The tvReset text view has no tag to clear, because it is found by id rather than by a
        // binding tag.
        recyclerView.setTag(null)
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
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (16 == variableId) {
            this.indicationValueList = variable as StockChartSettingItem.IndicationValueList?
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
        var IndicationValueListList: List<StockChartSettingItem.IndicationValue>? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var IndicationValueList = indicationValueList
        // 0x3 matches a new item or a full rebind, so the first pass after init (flags 2) always
        // binds the list.
        val IndicationValueListDirty = dirtyFlags and 0x3L
        if (IndicationValueListDirty != 0L) {
            
            if (IndicationValueList != null) {
                // read IndicationValueList.list
                IndicationValueListList = IndicationValueList!!.list
            }
        }
        if (IndicationValueListDirty != 0L) {
            
            // A null item or null list skips the submit, and the adapter keeps its previous data.
            if (IndicationValueListList != null) {
                val adapter = recyclerView.adapter as ChartSettingIndicatorValueListAdapter
                adapter.submitList(IndicationValueListList)
            }
        }
    }
    /**
     * Maps the view id tvReset to binding slot 2, which becomes the TextView passed to the
     * superclass.
     */
    companion object {
        // Views with ids
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.tvReset, 2)
        }
    }
}
