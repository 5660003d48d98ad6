/*
 * Binds an order-list RecyclerView to OrderListViewModel.orderItems and submits each non-null list
 * to an OrderListAdapter. Bits set by the LiveData callback, setViewModel or invalidateAll make
 * executeBindings re-register on orderItems and read it again. An included
 * holder_order_list_item_bar binding gets no values from this class, but it is invalidated, given
 * the lifecycle owner, checked for pending work and executed alongside.
 */
package com.gallatia.mobile.databinding

class FragmentOrderListBindingImpl private constructor(component: androidx.databinding.DataBindingComponent?, view: android.view.View, os: Array<Any?>) : com.gallatia.mobile.databinding.FragmentOrderListBinding(component, view, os[1] as androidx.recyclerview.widget.RecyclerView) {
    constructor(component: androidx.databinding.DataBindingComponent?, view: android.view.View) : this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds))
    private var mDirtyFlags: Long = -1L
    /**
     * The included bar binding from slot 2; it is held here because the superclass constructor
     * receives only the RecyclerView.
     */
    private val mOldLmBar: com.gallatia.mobile.databinding.HolderOrderListItemBarBinding
    init {
        mOldLmBar = os[2] as com.gallatia.mobile.databinding.HolderOrderListItemBarBinding
        // Links the bar binding to this one, so its rebind requests go through this binding.
        setContainedBinding(mOldLmBar)
        (os[0] as android.widget.LinearLayout).setTag(null)
        this.recyclerView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mOldLmBar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 on its own passes the 0x7 mask, so the first pass reads orderItems.
            mDirtyFlags = 4L
        }
        mOldLmBar.invalidateAll()
        requestRebind()
    }

    /**
     * Only id 0, orderItems, is registered, so every other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelOrderItems(`object` as androidx.lifecycle.LiveData<*>, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelOrderItems(ViewModelOrderItems: androidx.lifecycle.LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mOldLmBar.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 25 is the variable id of viewModel
        if (25 == variableId) {
            setViewModel(variable as com.gallatia.mobile.ui.orderList.OrderListViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks 0x2, so the next pass re-registers id 0 on the new model's orderItems, or drops it
     * when the model is null.
     */
    override fun setViewModel(ViewModel: com.gallatia.mobile.ui.orderList.OrderListViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelOrderItemsGetValue: kotlin.collections.List<*>? = null
        val viewModel = this.viewModel
        var viewModelOrderItems: androidx.lifecycle.LiveData<*>? = null

        // 0x7 covers the list bit, the view model bit and the full-refresh bit, so each of them
        // re-reads orderItems.
        if ((dirtyFlags and 0x7L) != 0L) {

                viewModelOrderItems = viewModel?.orderItems
                updateLiveDataRegistration(0, viewModelOrderItems)


                viewModelOrderItemsGetValue = viewModelOrderItems?.getValue()
        }
        if ((dirtyFlags and 0x7L) != 0L) {

            // A null list leaves the adapter unchanged; recyclerView must already hold an
            // OrderListAdapter, and the element cast is not checked.
            if (viewModelOrderItemsGetValue != null) {
                (this.recyclerView.adapter as com.gallatia.mobile.ui.orderList.fragment.adapter.OrderListAdapter).submitList(viewModelOrderItemsGetValue as List<com.gallatia.mobile.ui.orderList.fragment.data.OrderItem>)
            }
        }
        // Runs on every pass, so the bar binding's own pending work is flushed here.
        executeBindingsOn(mOldLmBar)
    }
    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: android.util.SparseIntArray?
        init {
            // The bar include lives under root slot 0 and its binding fills slot 2; no id-only
            // views are looked up, so sViewsWithIds is null.
            sIncludes = androidx.databinding.ViewDataBinding.IncludedLayouts(3)
            sIncludes.setIncludes(0, arrayOf("holder_order_list_item_bar"), intArrayOf(2), intArrayOf(com.gallatia.mobile.android.prod.R.layout.holder_order_list_item_bar))
            sViewsWithIds = null
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.orderItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
