/*
 * Binds a HomeItem.AnnounceList to a card holding a title, a holding toggle, an action button, a
 * list and two included layouts: a stock controller and a loading state. mapBindings resolves ten
 * views by tag or id, and the includes are registered as child bindings. setAnnounceList or
 * invalidateAll marks bits and requests a rebind. executeBindings copies the item's flags, title
 * and list into the views, then runs the child bindings' own passes. A change reported by the
 * stock controller only sets a bit that this binding's own view updates ignore.
 */
package com.gallatia.mobile.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.ui.main.home.view.announce.AnnounceAdapter
import com.gallatia.mobile.utils.binding.BindingAdapters

class HolderHomeAnnounceListBindingImpl : HolderHomeAnnounceListBinding{

    /**
     * Ten slots: 0 is the card, 1 its inner layout, 2 to 5 tagged views, 6 and 7 the layouts
     * included at position 1, and 8 and 9 views found by id through sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds))
    
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, bindings[4] as Button, bindings[3] as SwitchCompat, bindings[8] as AppCompatButton, bindings[5] as RecyclerView
        , bindings[6] as HolderAnnounceStockControllerBinding
        , bindings[2] as TextView) {
            this.actionButton.setTag(null)
            this.toggleSwitch.setTag(null)
            (bindings[0] as CardView).setTag(null)
            (bindings[1] as ConstraintLayout).setTag(null)
            // The loading include is kept in its own field rather than passed to super; both
            // includes are then attached with setContainedBinding as child bindings of this one.
            this.mContainerLoading = bindings[7] as ViewLoadingStateBinding?
        setContainedBinding(mContainerLoading)
        this.listView.setTag(null)
        setContainedBinding(stockController)
        this.titleView.setTag(null)
    setRootTag(view)
        invalidateAll()
    }
    
    /**
     * Bits: 1 means the stock controller changed, 2 means the announce list was set, 8 means a
     * full refresh. Starting at -1 marks every bit pending before the first pass.
     */
    var mDirtyFlags: Long = -1L

    val mContainerLoading: ViewLoadingStateBinding?
    
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        
        // Check includes
        if (stockController.hasPendingBindings()) {
            return true
        }
        if (mContainerLoading!!.hasPendingBindings()) {
            return true
        }
        
        
        return false
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            // A full refresh uses bit 8; both includes are invalidated as well, so they rebind
            // along with this binding.
            mDirtyFlags = 8L
        }
        stockController.invalidateAll()
        mContainerLoading!!.invalidateAll()
        requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Only local field 0, the stock controller include, is observed.
        when (localFieldId) {
            0 -> {
                return onChangeContainerStockController(obj as HolderAnnounceStockControllerBinding?, fieldId)
            }
        }
        return false
    }
    
    private fun onChangeContainerStockController(containerStockController: HolderAnnounceStockControllerBinding?, fieldId: Int): Boolean {
        // 0 is BR._all
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
        // Bit 1 lies outside the 0b1010 mask in executeBindings, so it changes none of this
        // binding's own views; the include's views are refreshed through executeBindingsOn.
        mDirtyFlags = mDirtyFlags or 1L
        }
            return true
    }
    
    
    
    override fun setVariable(
            variableId: Int, 
            variable: Any?
    ): Boolean {
        var variableSet: Boolean = true
            if (16 == variableId) {
                setAnnounceList(variable as HomeItem.AnnounceList?)
            }
            else if (5 == variableId) {
                // Stored without a dirty bit or a rebind request; executeBindings never reads it.
                mCallback = (variable as HomeItemAdapter.Callback?)
                
            }
            else{
                variableSet = false
            }
            return variableSet
    }
    
    
    override fun setAnnounceList(
        announceList: HomeItem.AnnounceList?
    ) {
        // Sets bit 2 and notifies id 16, the same id that setVariable routes here.
        this.mAnnounceList = announceList
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(16)
            requestRebind()
    }

    
    override fun executeBindings() {

        var visibilityStackEdit: Boolean = false
        var listViewAdapter: List<*>? = null
        var journalCVTextJavaLangStringCalendarizedDate: String? = null
        var mainChartBooleanLoading: Boolean = false
        var tradingLimitUtilsMISSINGVALUE: Boolean = false
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        
        var announcelist = mAnnounceList
        // Mask 0b1010 covers bit 2 (list set) and bit 8 (full refresh); a null item resets every
        // value to off or empty.
        if ((dirtyFlags and 0b1010L) != 0L) {
            if (announcelist != null) {
                
                visibilityStackEdit = announcelist.isEnableHoldingSwitch
                mainChartBooleanLoading = announcelist.isLoading
                listViewAdapter = announcelist.list
                journalCVTextJavaLangStringCalendarizedDate = announcelist.title
            }
            else {
                
                visibilityStackEdit = false
                mainChartBooleanLoading = false
                listViewAdapter = null
                journalCVTextJavaLangStringCalendarizedDate = null
            }
            // The action button is visible exactly when the holding switch is disabled:
            // isEnableHoldingSwitch false shows it.
            tradingLimitUtilsMISSINGVALUE = visibilityStackEdit.not()
        }
        if ((dirtyFlags and 0b1010L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.actionButton, tradingLimitUtilsMISSINGVALUE)
            this.toggleSwitch.setEnabled(visibilityStackEdit)
            BindingAdapters.setVisibleOrGone(mContainerLoading!!.root, mainChartBooleanLoading)
            // A null list leaves the current contents in place; otherwise the list goes to the
            // RecyclerView's adapter, which must be an AnnounceAdapter for the cast to succeed.
            if (listViewAdapter!=null) {
                listView.run {
                    (adapter as AnnounceAdapter).submitList(listViewAdapter as List<HomeItem.AnnounceObject>)
                }
            }
            TextViewBindingAdapter.setText(this.titleView, journalCVTextJavaLangStringCalendarizedDate)
        }
        

        
        // The include passes run on every call, even when this binding's own bits are clear.
        executeBindingsOn(stockController)
        executeBindingsOn(mContainerLoading!!)
    }

    companion object {
        /**
         * Index 1, the inner ConstraintLayout, holds both includes, which are mapped to binding
         * slots 6 and 7.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(10).apply {
            setIncludes(1, arrayOf("holder_announce_stock_controller", "view_loading_state"), intArrayOf(6, 7),
                    intArrayOf(R.layout.holder_announce_stock_controller, R.layout.view_loading_state))
        }

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.moreBtn, 8)
            put(R.id.tvDeclaration, 9)
        }
    }
}
