/*
 * Binds a "more" fragment layout, made of a RecyclerView and an included loading-state view, to
 * MoreViewModel. items is submitted to a MoreItemAdapter, and userInfo, unboxed to a Boolean, sets
 * the visibility of the included progressBar. Change callbacks and setViewModel only set bits;
 * executeBindings reads and clears them under the lock and updates just the parts whose masks
 * match. The included binding is invalidated, given the lifecycle owner and executed along with
 * this one.
 */
package com.gallatia.mobile.databinding

/**
 * Slot 0 is the root ConstraintLayout, slot 1 the list and slot 2 the included loading-state
 * binding, matching the three slots passed to mapBindings.
 */
class FragmentMoreBindingImpl private constructor(component: androidx.databinding.DataBindingComponent?, view: android.view.View, os: Array<Any?>) : com.gallatia.mobile.databinding.FragmentMoreBinding(component, view, os[1] as androidx.recyclerview.widget.RecyclerView, os[2] as com.gallatia.mobile.databinding.ViewLoadingStateBinding) {
    constructor(component: androidx.databinding.DataBindingComponent?, view: android.view.View) : this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds))
    /**
     * Every bit starts set, and invalidateAll in init then narrows the flags to 0x10.
     */
    private var mDirtyFlags: Long = -1L
    init {
        (os[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        this.rvList.setTag(null)
        setContainedBinding(this.loadingState)
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Work pending in the included binding also counts, even when this binding's own bits are
        // clear.
        if (loadingState.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 passes 0x1e, 0x1a and 0x1c, so the first pass reads both LiveData values.
            mDirtyFlags = 16L
        }
        loadingState.invalidateAll()
        requestRebind()
    }

    /**
     * Id 0 is the included binding, while ids 1 and 2 are the ones passed to
     * updateLiveDataRegistration for userInfo and items.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLoadingState(`object` as com.gallatia.mobile.databinding.ViewLoadingStateBinding, fieldId)
            }
            1 -> {
                return onChangeViewModelVisible(`object` as androidx.lifecycle.LiveData<*>, fieldId)
            }
            2 -> {
                return onChangeViewModelItems(`object` as androidx.lifecycle.LiveData<*>, fieldId)
            }
        }
        return false
    }

    /**
     * Bit 0x1 lies outside 0x1e, so it triggers no read; the included binding is executed at the
     * end of every pass regardless.
     */
    private fun onChangeLoadingState(LoadingState: com.gallatia.mobile.databinding.ViewLoadingStateBinding, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVisible(ViewModelVisible: androidx.lifecycle.LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelItems(ViewModelItems: androidx.lifecycle.LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingState.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 25 is the variable id of viewModel
        if (25 == variableId) {
            setViewModel(variable as com.gallatia.mobile.ui.main.more.MoreViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks 0x8, which both 0x1a and 0x1c carry, so a swap re-registers both LiveData sources.
     */
    override fun setViewModel(ViewModel: com.gallatia.mobile.ui.main.more.MoreViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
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
        var ViewModelVisibleGetValue = false
        var viewModelItemsGetValue: kotlin.collections.List<*>? = null
        var ViewModelVisible: androidx.lifecycle.LiveData<*>? = null
        val viewModel = mViewModel
        var ViewModelItems: androidx.lifecycle.LiveData<*>? = null

        // 0x1a is userInfo 0x2 plus 0x8 and 0x10, and 0x1c is items 0x4 plus the same two bits.
        // Example: a userInfo change sets 0x2, which matches 0x1a but not 0x1c, so only the
        // progress bar is updated.
        if ((dirtyFlags and 0x1eL) != 0L) {

                if ((dirtyFlags and 0x1aL) != 0L) {
                        ViewModelVisible = viewModel?.userInfo

                    updateLiveDataRegistration(1, ViewModelVisible)

                        // A null view model or null value becomes false through safeUnbox.
                        ViewModelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelVisible?.getValue())
                }
                if ((dirtyFlags and 0x1cL) != 0L) {
                        ViewModelItems = viewModel?.items

                    updateLiveDataRegistration(2, ViewModelItems)


                        viewModelItemsGetValue = ViewModelItems?.getValue()
                }
        }
        if ((dirtyFlags and 0x1cL) != 0L) {

            // A null list leaves the adapter as it is; otherwise rvList must already hold a
            // MoreItemAdapter, and the element cast is not checked.
            if (viewModelItemsGetValue != null) {
                @Suppress("UNCHECKED_CAST")
                (this.rvList.adapter as com.gallatia.mobile.ui.main.more.adapter.MoreItemAdapter).submitList(viewModelItemsGetValue as List<com.gallatia.mobile.ui.main.more.data.MoreViewItem>)
            }
        }
        if ((dirtyFlags and 0x1aL) != 0L) {

            // The progress bar's visibility follows userInfo here, not a separate loading value.
            com.gallatia.mobile.utils.binding.BindingAdapters.setVisible(this.loadingState.progressBar, ViewModelVisibleGetValue)
        }
        // Runs on every pass, after this binding's own updates.
        executeBindingsOn(loadingState)
    }
    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: android.util.SparseIntArray?
        init {
            // The include sits under root slot 0 and its binding lands in slot 2; no views are
            // looked up by id alone, so sViewsWithIds is null.
            sIncludes = androidx.databinding.ViewDataBinding.IncludedLayouts(3)
            sIncludes.setIncludes(0, arrayOf("view_loading_state"), intArrayOf(2), intArrayOf(com.gallatia.mobile.android.prod.R.layout.view_loading_state))
            sViewsWithIds = null
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): viewModel.userInfo
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
