/*
 * Binds a home-screen card that shows a recommended-stock list, its time label, a loading
 * indicator and a text view. It works from one HomeItem.RecommendStockList variable. Setting that
 * variable marks a dirty bit and requests a rebind. executeBindings then reads title, isLoading,
 * date and list from the variable and pushes them into the views and into the RecyclerView's
 * RecommendStockAdapter. The loading indicator is a separate included binding: every invalidate,
 * pending check and execute pass is forwarded to it, so it never lags behind this card.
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
import com.gallatia.mobile.ui.base.view.home.HomeTimeLabel
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.ui.main.home.view.recommendstock.RecommendStockAdapter
import com.gallatia.mobile.utils.binding.BindingAdapters
import java.util.Date

class HolderRecommendStocksListBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : HolderRecommendStocksListBinding(
    bindingComponent,
    root,
    bindings[3] as HomeTimeLabel,
    bindings[4] as RecyclerView,
    bindings[2] as TextView
) {
    /**
     * Dirty bits: 0x1 means recommendStockList was set and 0x2 means a full rebind was requested.
     * It starts at -1 (all bits set) and is overwritten with 2 by invalidateAll in init.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Binding of the included view_loading_state layout, taken from slot 5 of the mapped bindings;
     * only its root view's visibility is driven from here.
     */
    val lOfLoadingState: ViewLoadingStateBinding?
    
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 6, sIncludes, null
        )
    )
    
    init {
        timeLabel.setTag(null)
        (bindings[0] as CardView).setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        // Registering it as a contained binding ties its lifecycle to this binding's.
        lOfLoadingState = bindings[5] as ViewLoadingStateBinding?
        setContainedBinding(lOfLoadingState)
        stockList.setTag(null)
        emptyText.setTag(null)
        setRootTag(root)
        // Marks everything dirty so the first frame binds all views, even if the variable is never
        // set.
        invalidateAll()
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // A card counts as pending while its included loading view still has work, even when this
        // card's own flags are clear.
        if (lOfLoadingState!!.hasPendingBindings()) {
            return true
        }
        return false
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        // Forwarded so the included layout is also fully rebound on the next pass.
        lOfLoadingState!!.invalidateAll()
        requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    
    override fun setRecommendStockList(recommendStockList: HomeItem.RecommendStockList?) {
        this.recommendStockList = recommendStockList
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Property id 16 is reported to observers before the rebind is scheduled.
        notifyPropertyChanged(16)
        requestRebind()
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (16 == variableId) {
            setRecommendStockList(variable as HomeItem.RecommendStockList?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    
    override fun executeBindings() {
        var dirtyFlags = 0L
        var recommendStockListDate: Date? = null
        var recommendStockListIsLoading = false
        var recommendStockListList: List<HomeItem.RecommendStock>? = null
        var recommendStockListTitle: String? = null
        // Flags are read and cleared under the lock, so a setter that runs during the pass sets
        // its bit again and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val recommendStockList = recommendStockList
        // Mask 0x3 covers both a variable change and a full rebind; for example, after
        // invalidateAll the flags are 2, and 2 and 3 gives 2, so all views update.
        val recommendStockListJavaLangStringEmptyTextDirty = dirtyFlags and 0x3L
        if (recommendStockListJavaLangStringEmptyTextDirty != 0L) {
            
            // With a null variable the locals keep their defaults: no date, loading false
            // (indicator hidden), no list and a null title.
            if (recommendStockList != null) {
                // read recommendStockList.title
                recommendStockListTitle = recommendStockList.title
                // read recommendStockList.isLoading
                recommendStockListIsLoading = recommendStockList.isLoading
                // read recommendStockList.date
                recommendStockListDate = recommendStockList.date
                // read recommendStockList.list
                recommendStockListList = recommendStockList.list as List<HomeItem.RecommendStock>
            }
        }
        if (recommendStockListJavaLangStringEmptyTextDirty != 0L) {
            
            BindingAdapters.setTimeLabelDate(timeLabel, recommendStockListDate)
            BindingAdapters.setVisibleOrGone(lOfLoadingState!!.root, recommendStockListIsLoading)
            // A null list leaves the adapter untouched, so it keeps showing whatever it last
            // received.
            if (recommendStockListList != null) {
                // stockList must already hold a RecommendStockAdapter before bindings run; the
                // cast has no fallback.
                val adapter = stockList.adapter as RecommendStockAdapter
                adapter.submitList(recommendStockListList)
            }
            TextViewBindingAdapter.setText(emptyText, recommendStockListTitle)
        }
        // Runs the included binding's own pending work at the end of every pass.
        ViewDataBinding.executeBindingsOn(lOfLoadingState)
    }
    companion object {
        // Included layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            // Sized for the 6 mapped slots: view_loading_state, included inside the view at index
            // 1, is placed in slot 5.
            sIncludes = ViewDataBinding.IncludedLayouts(6)
            sIncludes.setIncludes(
                1,
                arrayOf<String>("view_loading_state"),
                intArrayOf(5),
                intArrayOf(R.layout.view_loading_state)
            )
        }
    }
}
