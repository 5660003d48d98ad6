/*
 * Binds a card that lists attention stocks. From a HomeItem.AttentionStockList it sets the title,
 * passes isLoading for the included loading view and hands the list to the RecyclerView's
 * AttentionStockAdapter. Bit 1 comes from setStockList and bit 2 from invalidateAll.
 * executeBindings takes and clears them under the lock and rewrites everything when either is set.
 * The included loading binding is invalidated along with this one and executed on every pass.
 */
package com.gallatia.mobile.databinding

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.ui.main.home.view.attentionstock.AttentionStockAdapter
import com.gallatia.mobile.utils.binding.BindingAdapters

/**
 * Slots 0 and 1 are the card and its inner layout, slot 2 the title, slot 3 the RecyclerView and
 * slot 4 the included loading binding.
 */
class HolderAttentionStocksListBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    arr: Array<Any?>
) : HolderAttentionStocksListBinding(
    bindingComponent,
    root,
    arr[3] as RecyclerView,
    arr[2] as TextView
) {
    /**
     * -1 marks every bit until init's invalidateAll replaces it with 2.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Assigned in init before setContainedBinding uses it, as a val without an initializer must
     * be.
     */
    @JvmField
    val includedLoading: ViewLoadingStateBinding

    /**
     * Five slots, 0 to 4, with no id table.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null)
    )

    init {
        ((arr[0]) as CardView).setTag(null)
        ((arr[1]) as ConstraintLayout).setTag(null)
        includedLoading = arr[4] as ViewLoadingStateBinding
        setContainedBinding(this.includedLoading)
        this.recyclerView.tag = null
        this.tvTitle.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Own bits are checked first, then the included loading view's pending work.
        if (includedLoading.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 lies inside mask 3, so a full rebind rewrites the title, the loading state and
            // the list.
            mDirtyFlags = 2L
        }
        includedLoading.invalidateAll()
        requestRebind()
    }

    /**
     * Nothing here is observed, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Copying and clearing under the lock keeps a setStockList that lands mid-pass for the
            // next pass.
            mDirtyFlags = 0
        }
        val stockList = this.stockList
        if ((dirtyFlags and 3L) != 0L) {
            // read stockList.title, stockList.isLoading and the list of stocks
            val title = stockList?.title
            // A null stockList reads as not loading, with a null title and list.
            val isLoading = stockList?.isLoading ?: false
            val stateTradedStockList = stockList?.list

            // The view passed here is the included binding's root, together with isLoading.
            BindingAdapters.setVisibleOrGone(includedLoading.root, isLoading)
            // A null list leaves the adapter as it was; a non-null one is cast to
            // List<HomeItem.AttentionStock> without a check and needs an AttentionStockAdapter
            // already set on the RecyclerView.
            if (stateTradedStockList != null) {
                val adapter = recyclerView.adapter as AttentionStockAdapter
                adapter.submitList(stateTradedStockList as List<HomeItem.AttentionStock>)
            }
            // A null stockList writes a null title.
            TextViewBindingAdapter.setText(tvTitle, title)
        }
        // Runs on every pass, outside the mask.
        executeBindingsOn(includedLoading)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // stockList
            16 -> {
                // Id 16 is the stock list; other ids return false.
                setStockList(variable as HomeItem.AttentionStockList?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setStockList(stockList: HomeItem.AttentionStockList?) {
        this.stockList = stockList
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(5)

        init {
            // The include sits inside slot 1 and its binding goes to slot 4.
            sIncludes.setIncludes(
                1,
                arrayOf("view_loading_state"),
                intArrayOf(4),
                intArrayOf(R.layout.view_loading_state)
            )
        }
    }
}
