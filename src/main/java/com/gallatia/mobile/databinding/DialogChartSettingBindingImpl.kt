/*
 * Binds a chart-settings dialog's list to StockDetailViewModel.optionSetting. Setting the view
 * model (bit 0x2), a change in the optionSetting MediatorLiveData (bit 0x1) or a full refresh (bit
 * 0x4) marks mDirtyFlags. executeBindings then re-registers the LiveData and submits its current
 * list to the RecyclerView's StockChartSettingAdapter.
 */
package com.gallatia.mobile.databinding

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.StockChartSettingAdapter

open class DialogChartSettingBindingImpl(
    bindingComponent: Any?,
    root: View,
    closeView: ImageView,
    topIconBar: LinearLayout,
    recyclerView: RecyclerView
) : DialogChartSettingBinding(
    bindingComponent,
    root,
    closeView,
    topIconBar,
    recyclerView
) {
    @JvmField
    var mDirtyFlags: Long = 0L

    /** Slots: 0 the root bar, 1 the list, 2 tvTopTitle, 3 ivBack (the close icon). */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    /**
     * Clears the tags on the root bar and the list, then schedules the first full pass.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        this(bindingComponent, root, bindings[3] as ImageView, bindings[0] as LinearLayout, bindings[1] as RecyclerView) {
        (bindings[0] as LinearLayout).setTag(null)
        recyclerView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public final override fun setViewModel(viewModel: StockDetailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // 25 matches the id that setVariable accepts.
        notifyPropertyChanged(25)
        requestRebind()
    }

    public final override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // Any of the three bits causes the LiveData to be re-registered and read again.
        val changed = dirtyFlags and 0x7L
        val optionSettingList = if (changed != 0L) {
            val optionSettingData = viewModel?.optionSetting
            updateLiveDataRegistration(0, optionSettingData)
            optionSettingData?.value
        } else {
            null
        }
        if (changed != 0L) {
            val recyclerView = this.recyclerView
            // The adapter must already be a StockChartSettingAdapter, or the cast throws. A null
            // list is skipped, leaving the old one shown.
            if (optionSettingList != null) {
                (recyclerView.adapter as StockChartSettingAdapter).submitList(optionSettingList)
            }
        }
    }

    public final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    public final override fun invalidateAll() {
        synchronized(this) {
            // 0x4 is inside the 0x7 mask, so the next pass reloads the list.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var changed = false
        // Only local id 0, optionSetting, is registered. Other ids and any fieldId but 0 return
        // false and schedule no rebind.
        if (localFieldId != 0) {
            return false
        }
        value as MediatorLiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    public final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (25 == variableId) {
            setViewModel(variable as StockDetailViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These id-only views go into slots 2 and 3 so mapBindings can find them.
            sViewsWithIds.put(R.id.tvTopTitle, 2)
            sViewsWithIds.put(R.id.ivBack, 3)
        }
    }
}
