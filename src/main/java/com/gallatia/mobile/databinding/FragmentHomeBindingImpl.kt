/*
 * Binds one RecyclerView to HomeViewModel.itemList. setViewModel and changes in that LiveData set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes the bits, re-registers on
 * itemList and hands any non-null list to the HomeItemAdapter.
 */
package com.gallatia.mobile.databinding

/**
 * The primary constructor takes the RecyclerView directly; the secondary constructor supplies it
 * as slot 0 of a one-slot mapBindings array, which makes it the root view.
 */
class FragmentHomeBindingImpl(component: Any?, view: android.view.View, rvList: androidx.recyclerview.widget.RecyclerView) : com.gallatia.mobile.databinding.FragmentHomeBinding(component, view, rvList) {
    private var mDirtyFlags: Long = 0L

    constructor(component: androidx.databinding.DataBindingComponent?, view: android.view.View) :
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 1, null, null)[0] as androidx.recyclerview.widget.RecyclerView) {
        // Every flag is marked dirty before invalidateAll() runs, as in the other expanded cases.
        mDirtyFlags = -1L
        this.rvList.setTag(null)
        setRootTag(view)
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
            // 0x4 alone passes the 0x7 mask in executeBindings, so it forces a full read.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelItemList(`object` as androidx.lifecycle.LiveData<*>, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0, the whole-value change, sets bit 0x1; other field ids return false.
     */
    private fun onChangeViewModelItemList(ViewModelItemList: androidx.lifecycle.LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 25 is the variable id of viewModel
        if (25 == variableId) {
            setViewModel(variable as com.gallatia.mobile.ui.main.home.HomeViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores into mViewModel and marks 0x2, so the next pass moves registration 0 to the new
     * model's itemList.
     */
    override fun setViewModel(ViewModel: com.gallatia.mobile.ui.main.home.HomeViewModel?) {
        this.mViewModel = ViewModel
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
        var viewModelItemListGetValue: kotlin.collections.List<*>? = null
        val viewModel = mViewModel
        var viewModelItemList: androidx.lifecycle.LiveData<*>? = null

        // 0x7 covers all three bits, so a list change, a model swap and a full refresh each
        // re-read itemList. A null view model passes null to updateLiveDataRegistration, which
        // drops id 0.
        if ((dirtyFlags and 0x7L) != 0L) {

                viewModelItemList = viewModel?.itemList
                updateLiveDataRegistration(0, viewModelItemList)


                viewModelItemListGetValue = viewModelItemList?.getValue()
        }
        if ((dirtyFlags and 0x7L) != 0L) {

            // A null list leaves the adapter unchanged. rvList must already hold a
            // HomeItemAdapter, and because the element cast is unchecked, wrong element types
            // surface only when the adapter uses them.
            if (viewModelItemListGetValue != null) {
                (this.rvList.adapter as com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter).submitList(viewModelItemListGetValue as List<com.gallatia.mobile.ui.main.home.data.HomeItem>)
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.itemList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
