/*
 * Binds a HomeItem.IPOStockList to a card. The card holds a title, a stock list inside an
 * ArrowRecyclerView, a list of sub-items with a label icon and an empty view, and an included
 * loading-state layout. setIpoStocks and invalidateAll set bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears them and recomputes every view when bit 1 or bit 2 is
 * set. It then always lets the included binding run its own pending work. invalidateAll and
 * hasPendingBindings also reach into the included binding, so both move together.
 */
package com.gallatia.mobile.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.recyclerview.ArrowRecyclerView
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.ui.main.home.view.ipostock.IPOStockAdapter
import com.gallatia.mobile.utils.binding.BindingAdapters

class HolderIpoStocksListBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :

        HolderIpoStocksListBinding(component, view, bindings[5] as ImageView,
                bindings[3] as ArrowRecyclerView, bindings[6] as RecyclerView,
                bindings[4] as TextView, bindings[2] as TextView) {

    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds))

    var dirtyFlags: Long = -1

    val loadingState: ViewLoadingStateBinding
    val ivLabel: ImageView

    /**
     * Runs after the typed views have been passed to the parent. The invalidateAll at its end
     * schedules the first full bind.
     */
    init {
        this.ivLabel = bindings[8] as ImageView
        this.ivLabel.setTag(null)
        (bindings[0] as CardView).setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        // bind container views
        this.loadingState = bindings[7] as ViewLoadingStateBinding
        setContainedBinding(this.loadingState)
        this.arrowList.setTag(null)
        this.list.setTag(null)
        this.emptyView.setTag(null)
        this.titleView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setIpoStocks(ipoStocks: HomeItem.IPOStockList?) {
        this.ipoStocks = ipoStocks

        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long

        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val ipoStocks = this.ipoStocks

        if (dirtyFlags and 3.toLong() != 0.toLong()) {
            val subItems = ipoStocks?.newsList
            val section = ipoStocks?.title
            val isLoading = ipoStocks?.isLoading ?: false
            val stocks = ipoStocks?.list
            // A null sub-item list counts as size 0 but not as empty, so the label and the list
            // stay visible and the empty view stays hidden. A list of 0 items shows the empty view
            // and hides both.
            val size = subItems?.size ?: 0
            val subItemsEmpty = subItems?.isEmpty() ?: false
            // Stocks follow the same rule: only a non-null empty list hides arrowList.
            val stocksEmpty = stocks?.isEmpty() ?: false
            val hasSubItems = !subItemsEmpty
            val hasStocks = !stocksEmpty

            BindingAdapters.setVisible(this.ivLabel, hasSubItems)
            BindingAdapters.setVisible(this.loadingState.root, isLoading)
            BindingAdapters.setVisible(this.arrowList, hasStocks)
            if (stocks != null) {
                (this.arrowList.recycleView.adapter as IPOStockAdapter).submitList(stocks as List<HomeItem.IPOStock>)
            }
            BindingAdapters.setVisible(this.list, hasSubItems)
            BindingAdapters.bindItems(this.list, subItems, size)
            BindingAdapters.setVisible(this.emptyView, subItemsEmpty)
            TextViewBindingAdapter.setText(this.titleView, section)
        }
        // Runs outside the mask check, so the loading-state layout applies its own dirty bits on
        // every pass.
        ViewDataBinding.executeBindingsOn(this.loadingState)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0.toLong()) {
                return true
            }
        }
        // The included layout's pending work also counts, so a rebind is reported even when this
        // binding's bits are clear.
        if (loadingState.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        // Resets the included binding as well, so both are fully rebound on the next pass.
        loadingState.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 16 is taken, the same id setIpoStocks reports. Any other id returns
        // false.
        if (16 == variableId) {
            setIpoStocks(variable as HomeItem.IPOStockList?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            // The ConstraintLayout in slot 1 includes view_loading_state, whose binding lands in
            // slot 7. ivLabel is found by its id and stored in slot 8.
            sIncludes = ViewDataBinding.IncludedLayouts(9)
            sIncludes.setIncludes(1,
                    arrayOf("view_loading_state"),
                    intArrayOf(7),
                    intArrayOf(R.layout.view_loading_state))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.ivLabel, 8)
        }
    }
}
