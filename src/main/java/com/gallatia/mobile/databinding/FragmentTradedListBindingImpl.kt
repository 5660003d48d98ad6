/*
 * Binds the traded-orders list: it watches the view model's tradedItems LiveData and hands each
 * non-null list to the RecyclerView's TradedListAdapter. It also keeps an included bar binding in
 * step with itself. mDirtyFlags collects bit 1 from LiveData changes, bit 2 from setViewModel and
 * bit 4 from invalidateAll. executeBindings takes and clears them under the lock, and any of the
 * three re-reads the list. The included bar is invalidated, given the lifecycle owner and executed
 * whenever this binding is.
 */
package com.gallatia.mobile.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.orderList.OrderListViewModel
import com.gallatia.mobile.ui.orderList.fragment.adapter.TradedListAdapter

/**
 * Slot 0 is the root LinearLayout, slot 1 the RecyclerView and slot 2 the included bar binding.
 */
class FragmentTradedListBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    arr: Array<Any?>
) : FragmentTradedListBinding(
    bindingComponent,
    root,
    arr[1] as RecyclerView
) {
    /**
     * Starts at -1, so every bit is set until the first pass clears them.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Declared before the init block because Kotlin runs initializers in source order, and init
     * passes this field to setContainedBinding.
     */
    @JvmField
    val includedBar: HolderTradedListItemBarBinding = arr[2] as HolderTradedListItemBarBinding

    /**
     * Three slots, 0 to 2, and no id table, so every slot comes from the layout's binding tags or
     * the include.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null)
    )

    init {
        setContainedBinding(this.includedBar)
        ((arr[0]) as LinearLayout).setTag(null)
        this.tradedRecyclerView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * True while own bits are set or the included bar still has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 4, which falls inside mask 7, so the list is read again.
            mDirtyFlags = 4L
        }
        includedBar.invalidateAll()
        requestRebind()
    }

    /**
     * Only slot 0, the tradedItems LiveData registered in executeBindings, is tracked; fieldId 0
     * marks its value as changed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        // viewModel.tradedItems changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that lands mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel

        if ((dirtyFlags and 7L) != 0L) {
            // read viewModel.tradedItems
            val viewModelTradedItemsLiveData = viewModel?.tradedItems
            // Moves the slot-0 observer to the current view model's LiveData, or drops it when the
            // view model is null.
            updateLiveDataRegistration(0, viewModelTradedItemsLiveData)

            // read viewModel.tradedItems.value
            val androidxLifecycleLiveDataValue = viewModelTradedItemsLiveData?.value
            // A null value leaves the adapter as it was; when a list arrives, the RecyclerView
            // must already hold a TradedListAdapter, or the cast throws.
            if (androidxLifecycleLiveDataValue != null) {
                val myAdapter = tradedRecyclerView.adapter as TradedListAdapter
                myAdapter.submitList(androidxLifecycleLiveDataValue)
            }
        }
        // Runs outside the mask, so the bar's pending bindings are executed on every pass.
        executeBindingsOn(includedBar)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedBar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Id 25 is the view model; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // viewModel
            25 -> {
                setViewModel(variable as OrderListViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(viewModel: OrderListViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(3)

        init {
            // The include sits inside slot 0 and its binding is stored in slot 2.
            sIncludes.setIncludes(
                0,
                arrayOf("holder_traded_list_item_bar"),
                intArrayOf(2),
                intArrayOf(R.layout.holder_traded_list_item_bar)
            )
        }
    }
}
