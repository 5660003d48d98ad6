/*
 * Binds a portfolio layout to a PortfolioViewModel. The stock list LiveData feeds the
 * RecyclerView's PortfolioStockAdapter, and the view model itself goes to the included summary
 * binding. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the same lock and touches only the parts
 * whose mask matches. Both included bindings are run in the same pass, after this binding has
 * handed them their inputs, and invalidation, pending checks and the lifecycle owner all cascade
 * to them.
 */
package com.gallatia.mobile.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.main.portfolio.PortfolioFragment
import com.gallatia.mobile.ui.main.portfolio.PortfolioViewModel
import com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter

/**
 * Takes the view array from mapBindings: slot 0 is the root layout, and slots 1 to 3 become the
 * list and the two included bindings passed to the superclass.
 */
open class FragmentPortfolioBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentPortfolioBinding(
    bindingComponent, root,
    bindings[1] as RecyclerView?,
    bindings[2] as ViewPortfolioSummaryBinding?,
    bindings[3] as HolderPortfolioStockControllerBinding?
) {

    // dirty flags: 0x1 summaryBinding, 0x2 viewModel.stocks, 0x4 stockControllerBinding,
    // 0x10 viewModel, 0x20 everything
    @JvmField
    var mDirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null))

    init {
        (bindings[0] as ConstraintLayout).tag = null
        recyclerView.tag = null
        setContainedBinding(summaryBinding)
        setContainedBinding(stockControllerBinding)
        setRootTag(root)
        // Overwrites the initial -1 with 0x20 and requests a rebind, so the first pass runs every
        // mask in executeBindings.
        invalidateAll()
    }

    /**
     * Setting 0x10 hits both the 0x32 and 0x30 masks on the next pass. The stocks LiveData is then
     * re-registered and the summary receives the new model. Id 25 is the same id that setVariable
     * routes here.
     */
    final override fun setViewModel(viewModel: PortfolioViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    /**
     * Only fieldId 0 counts as a change; any other id returns false and leaves the flags
     * untouched.
     */
    fun onChangeSummaryBinding(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Reached through slot 1 of onFieldChange when the registered stocks LiveData emits; bit 0x2
     * makes only the list step of the next pass run.
     */
    fun onChangeViewModelStocks(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    final override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Read and clear happen in one locked step, so a change landing while this pass runs sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        // 0x32 covers a stocks change, a new view model or full invalidation. For example, dirty
        // 0x2 after a stocks emission gives 0x2 here but 0 for the 0x30 summary mask.
        val stocksDirty = 0x32L and dirtyFlags
        var list: List<*>? = null
        if (stocksDirty != 0L) {
            val stocks: LiveData<*>?
            if (viewModel != null) {
                stocks = viewModel._items
            } else {
                // With no view model, null is registered, so slot 1 stops observing the previous
                // model's list.
                stocks = null
            }
            // Slot 1 must match the localFieldId that onFieldChange() routes to onChangeViewModelStocks.
            // Registering again after a view model swap moves observation to the new stocks
            // LiveData.
            updateLiveDataRegistration(1, stocks)
            if (stocks != null) {
                list = stocks.value as List<*>?
            }
        }
        if (stocksDirty != 0L) {
            // A null list leaves the adapter's contents as they were. The adapter must already be
            // a PortfolioStockAdapter, or the cast throws.
            if (list != null) {
                (recyclerView.adapter as PortfolioStockAdapter).submitList(list as List<com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem>)
            }
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            // Has to run before executeBindingsOn below so the summary binds the new model in this
            // same pass.
            summaryBinding.setModel(viewModel)
        }
        executeBindingsOn(summaryBinding)
        executeBindingsOn(stockControllerBinding)
    }

    /**
     * True while this binding or either included binding still holds dirty flags.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (summaryBinding.hasPendingBindings()) {
            return true
        }
        if (stockControllerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Resets to the full-invalidation bit alone, then invalidates both includes before asking for
     * one rebind.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        summaryBinding.invalidateAll()
        stockControllerBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 is the summary binding, 1 the stocks LiveData and 2 the stock controller binding; any
     * other slot returns false. In each slot, only fieldId 0 sets a bit and returns true.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            var handled = true
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false
                }
                obj as HolderPortfolioStockControllerBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            obj as LiveData<*>?
            return onChangeViewModelStocks(fieldId)
        }
        obj as ViewPortfolioSummaryBinding?
        return onChangeSummaryBinding(fieldId)
    }

    /**
     * Forwarded so the included bindings observe their LiveData with the same lifecycle owner as
     * this one.
     */
    final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        summaryBinding.setLifecycleOwner(lifecycleOwner)
        stockControllerBinding.setLifecycleOwner(lifecycleOwner)
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 8 is accepted after a cast to PortfolioFragment and returns true, but nothing is
        // stored.
        if (8 == variableId) {
            variable as PortfolioFragment?
        } else {
            if (25 != variableId) {
                return false
            }
            setViewModel(variable as PortfolioViewModel?)
        }
        return true
    }

    companion object {
        /**
         * Sized to the four binding slots; the setup below places the two included layouts under
         * the root at slot 0 into slots 2 and 3.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(4)

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("view_portfolio_summary", "holder_portfolio_stock_controller"),
                intArrayOf(2, 3),
                intArrayOf(R.layout.view_portfolio_summary, R.layout.holder_portfolio_stock_controller)
            )
        }
    }
}
