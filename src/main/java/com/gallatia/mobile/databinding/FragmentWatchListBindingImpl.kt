/*
 * Binds the watch list screen: it observes the view model's itemList LiveData and hands each
 * non-null value to the RecyclerView's WatchListAdapter. Bit 1 marks a LiveData change, bit 2 a
 * new view model and bit 4 a full rebind. executeBindings takes and clears the bits under the lock
 * and re-reads the list when any of them is set. The swipe refresh layout is only held and has its
 * tag cleared.
 */
package com.gallatia.mobile.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gallatia.mobile.ui.main.watchlist.fragment.WatchListViewModel
import com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter

/**
 * When this constructor is called directly with views, the body of the private constructor never
 * runs: flags stay 0 and nothing is bound until setViewModel or invalidateAll is called.
 */
class FragmentWatchListBindingImpl(
    bindingComponent: Any?,
    root: View,
    watchListRecyclerView: RecyclerView,
    watchListSwipeRefresh: SwipeRefreshLayout
) : FragmentWatchListBinding(
    bindingComponent,
    root,
    watchListRecyclerView,
    watchListSwipeRefresh
) {
    /**
     * Left at 0 by this initializer; the private constructor then sets -1, and invalidateAll
     * narrows it to 4.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    /**
     * Two slots are requested. Index 0 is the SwipeRefreshLayout and index 1 is the RecyclerView.
     * The constructor takes them the other way round, recyclerView first.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    /**
     * Runs after the primary constructor, so the -1 here overwrites the initializer's 0.
     */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>) :
        this(bindingComponent, root, bindings[1] as RecyclerView, bindings[0] as SwipeRefreshLayout) {
        mDirtyFlags = -1L
        this.watchListRecyclerView.setTag(null)
        this.watchListSwipeRefresh.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Only own flags are checked; this layout has no included binding.
     */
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
            // Bit 4 lies inside mask 7, so a full rebind re-reads itemList.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the itemList LiveData; fieldId 0 marks its value as changed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        // viewModel.itemList changed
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
            dirtyFlags = mDirtyFlags
            // Copying and clearing under the lock keeps a change that lands mid-pass for the next
            // pass.
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel

        if ((dirtyFlags and 7L) != 0L) {
            // read viewModel.itemList
            val viewModelItemListLiveData = viewModel?.itemList
            // Re-points the slot-0 observer at the current itemList, or clears it for a null view
            // model.
            updateLiveDataRegistration(0, viewModelItemListLiveData)

            // read viewModel.itemList.value
            val androidxLifecycleLiveDataValue = viewModelItemListLiveData?.value
            // Null values leave the adapter untouched; a list needs a WatchListAdapter already set
            // on the RecyclerView, or the cast throws.
            if (androidxLifecycleLiveDataValue != null) {
                val myAdapter = watchListRecyclerView.adapter as WatchListAdapter
                myAdapter.submitList(androidxLifecycleLiveDataValue)
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // viewModel
            25 -> {
                setViewModel(variable as WatchListViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(viewModel: WatchListViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 2 is inside mask 7, so the next pass re-reads itemList from the new view model.
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }
}
