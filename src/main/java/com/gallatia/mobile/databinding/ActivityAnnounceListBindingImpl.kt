/*
 * Binds the announcement list screen to AnnounceListViewModel. View-model LiveData values drive a
 * button's visibility, a switch's enabled and checked state, the list adapter's contents and the
 * loading overlay's visibility. onFieldChange sets one dirty bit per changed source, and
 * setViewModel and invalidateAll set wider bits. executeBindings reads and clears the flags,
 * re-reads only the sources whose bits are set, writes the matching views and then executes the
 * two included bindings. Bits: 0x1 loading-state include, 0x2 enableHoldingSwitch, 0x4
 * reloadRequested, 0x8 stock-controller include, 0x10 isLoading, 0x20 announceItems, 0x40 view
 * model, 0x80 full invalidation.
 */
package com.gallatia.mobile.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.announce.AnnounceListViewModel
import com.gallatia.mobile.ui.main.home.view.announce.AnnounceAdapter
import com.gallatia.mobile.utils.binding.BindingAdapters

class ActivityAnnounceListBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityAnnounceListBinding(
    bindingComponent,
    root,
    bindings[2] as Button?,
    bindings[1] as SwitchCompat?,
    bindings[7] as ImageView?,
    bindings[3] as RecyclerView?,
    bindings[4] as HolderAnnounceStockControllerBinding?,
    bindings[5] as ViewLoadingStateBinding?
) {
    /**
     * The initial -1 is replaced by 0x80 when init calls invalidateAll. Every write, and the
     * read-and-clear in executeBindings, happens under synchronized(this).
     */
    private var dirtyFlags: Long = -1

    init {
        // Clears the tags that mapBindings used to locate these views.
        button.setTag(null)
        toggleSwitch.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        recyclerView.setTag(null)
        // Marks the two included bindings as contained in this one.
        setContainedBinding(stockControllerBinding)
        setContainedBinding(loadingStateBinding)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings fills an 11-slot array: 0 is the root; 1, 2 and 3 are the switch, button and
     * list; 4 and 5 are the included bindings; 6 to 10 come from sViewsWithIds. The primary
     * constructor casts these slots by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            11,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * Returns true if this binding or either included binding still has work. Own flags are
     * checked under the lock, and the includes are asked only after it is released.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (stockControllerBinding.hasPendingBindings()) {
            return true
        }
        if (loadingStateBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits are replaced by 0x80, which every
            // view-writing mask in executeBindings includes.
            dirtyFlags = 128L
        }
        stockControllerBinding.invalidateAll()
        loadingStateBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Slots 1, 2, 4 and 5 are the ones registered in executeBindings. Any unknown slot reports no
     * change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeLoadingState(fieldId)
            1 -> onChangeViewModelLiveData(fieldId)
            2 -> onChangeViewModelSubject(fieldId)
            3 -> onChangeStockController(fieldId)
            4 -> onChangeViewModelMediator(fieldId)
            5 -> onChangeViewModelLiveData1(fieldId)
            else -> false
        }
    }

    /**
     * Only fieldId 0, a whole-object change, marks the bit; any other field id is reported as
     * unhandled. 0x8 lies outside 0xf6, so it only leads to the included bindings executing again.
     */
    private fun onChangeStockController(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * 0x1 is also outside 0xf6, so it writes none of this binding's own views.
     */
    private fun onChangeLoadingState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * 0x2 feeds the 0xc2 branch: button visibility and the switch's enabled state.
     */
    private fun onChangeViewModelLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * 0x4 feeds the 0xc4 branch: the switch's checked state.
     */
    private fun onChangeViewModelSubject(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * 0x10 feeds the 0xd0 branch: loading overlay visibility.
     */
    private fun onChangeViewModelMediator(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * 0x20 feeds the 0xe0 branch: list submission to the adapter.
     */
    private fun onChangeViewModelLiveData1(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passed on to the includes so their LiveData observers follow the same lifecycle.
        stockControllerBinding.setLifecycleOwner(lifecycleOwner)
        loadingStateBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 25 is the id this binding uses for its viewModel variable. Any other id is left unset
        // and reported with false.
        if (25 == variableId) {
            setViewModel(variable as AnnounceListViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: AnnounceListViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x40 is in every branch mask, so a new view model makes all four LiveData sources be
            // read again and re-registered on the new instances.
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear happen under one lock, so a change flagged after this point keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: AnnounceListViewModel? = this.viewModel
        var dynamic0: Boolean
        var dynamic1: Boolean
        var dynamic2: Boolean
        var dynamic3: List<*>? = null
        // 0xf6 is the union of the branch masks (0x02, 0x04, 0x10, 0x20, 0x40 and 0x80). Example:
        // if only isLoading changed, the flags are 0x10, so only the 0xd0 branch reads a value;
        // the other locals fall back to false and their views are not written.
        if ((dirtyFlags and 0xf6L) != 0L) {
            if ((dirtyFlags and 0xc2L) != 0L) {
                val vMStockControllerLiveDataBoolean = viewModel?.enableHoldingSwitch
                // Re-registering on each pass moves the observer to whichever LiveData the current
                // view model returns, or drops it when that is null.
                updateLiveDataRegistration(1, vMStockControllerLiveDataBoolean)
                // safeUnbox turns a missing view model, LiveData or value into false.
                dynamic0 = ViewDataBinding.safeUnbox(vMStockControllerLiveDataBoolean?.value)
            } else {
                dynamic0 = false
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val vMReloadRequested = viewModel?.reloadRequested
                updateLiveDataRegistration(2, vMReloadRequested)
                dynamic1 = ViewDataBinding.safeUnbox(vMReloadRequested?.value)
            } else {
                dynamic1 = false
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                val vMLoadingAnnounceList = viewModel?.isLoading
                updateLiveDataRegistration(4, vMLoadingAnnounceList)
                dynamic2 = ViewDataBinding.safeUnbox(vMLoadingAnnounceList?.value)
            } else {
                dynamic2 = false
            }
            if ((dirtyFlags and 0xe0L) != 0L) {
                val vMAnnounceListAnnounceList = viewModel?.announceItems
                updateLiveDataRegistration(5, vMAnnounceListAnnounceList)
                // A null LiveData or a null value leaves dynamic3 null, the submit below is
                // skipped, and the adapter keeps its previous list.
                if (vMAnnounceListAnnounceList != null) {
                    dynamic3 = vMAnnounceListAnnounceList.value
                }
            }
        } else {
            dynamic3 = null
            dynamic2 = false
            dynamic0 = false
            dynamic1 = false
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            // Example: enableHoldingSwitch true hides the button and enables the switch; false or
            // null shows the button and disables the switch.
            BindingAdapters.setVisibleOrGone(button, !dynamic0)
            toggleSwitch.setEnabled(dynamic0)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            // Writes the switch only when its current state differs from reloadRequested.
            if (toggleSwitch.isChecked != dynamic1) {
                toggleSwitch.setChecked(dynamic1)
            }
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
            if (dynamic3 != null) {
                // The RecyclerView must already have an AnnounceAdapter set when items arrive, or
                // this cast fails.
                @Suppress("UNCHECKED_CAST")
                (recyclerView.adapter as AnnounceAdapter).submitList(dynamic3 as List<Nothing>)
            }
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            // Shows the whole included loading layout while isLoading is true.
            BindingAdapters.setVisibleOrGone(loadingStateBinding.root, dynamic2)
        }
        // Runs even when none of this binding's own bits were set, so changes flagged inside the
        // included bindings are applied in the same pass.
        ViewDataBinding.executeBindingsOn(stockControllerBinding)
        ViewDataBinding.executeBindingsOn(loadingStateBinding)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(11)
            // Slot 0, the root, includes two layouts whose bindings are placed in slots 4 and 5.
            sIncludes.setIncludes(
                0,
                arrayOf("holder_announce_stock_controller", "view_loading_state"),
                intArrayOf(4, 5),
                intArrayOf(
                    R.layout.holder_announce_stock_controller,
                    R.layout.view_loading_state
                )
            )
            // Views with ids but no expressions get slots 6 to 10; only ivBack (slot 7) is handed
            // to the superclass.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.topBarLayout, 6)
            sViewsWithIds.put(R.id.ivBack, 7)
            sViewsWithIds.put(R.id.tvTitle, 8)
            sViewsWithIds.put(R.id.tvDeclarationFollowing, 9)
            sViewsWithIds.put(R.id.barrier, 10)
        }
    }
}
