/*
 * Binds a statement layout to a StatementViewModel. Four LiveData values (loading, selected month,
 * month options and items) are observed in slots 0 to 3, and two plain properties, the account
 * title and a search listener, are read when the view model changes. Callbacks and setViewModel
 * set bits in mDirtyFlags and request a rebind. executeBindings reads and clears those bits under
 * a lock and, by mask, updates the loading overlay, statement list, spinner items and selection,
 * action button and empty text. The spinner works both ways: spinnerSelectionListener copies the
 * chosen item back into selectedMonth, whose change returns through slot 1.
 */
package com.gallatia.mobile.databinding

import com.gallatia.mobile.ui.statement.data.StatementListItem
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.statement.StatementViewModel
import com.gallatia.mobile.ui.statement.adapter.StatementItemAdapter
import com.gallatia.mobile.utils.binding.BindingAdapters
import com.gallatia.mobile.utils.binding.SpinnerBindingExtensions
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter

/**
 * Slot 0 of the mapped array is the content layout itself, and slots 1 to 4 and 7 feed the
 * superclass fields. Slot 5 is the included loading-state binding, while 6 and 8 to 11 are id-only
 * views.
 */
open class FragmentStatementBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentStatementBinding(
    bindingComponent, root,
    bindings[2] as AppCompatButton?,
    bindings[7] as ImageView?,
    bindings[4] as RecyclerView?,
    bindings[3] as AppCompatSpinner?,
    bindings[0] as ConstraintLayout?,
    bindings[1] as TextView?
) {

    // Writes the spinner's selection back into viewModel.selectedMonth
    @JvmField
    val spinnerSelectionListener: InverseBindingListener = object : InverseBindingListener {
        // Does nothing while no view model is set or its selectedMonth is null.
        override fun onChange() {
            val binding: FragmentStatementBinding = this@FragmentStatementBindingImpl
            val selected = SpinnerBindingExtensions.getSpinnerSelectedItem(binding.periodSpinner)
            val viewModel = binding.viewModel
            if (viewModel != null) {
                val selectedMonth = viewModel.selectedMonth
                if (selectedMonth != null) {
                    // The selected item must be a String or null, or this cast throws. Writing the
                    // value fires the slot 1 callback, which sets 0x2, so the next pass pushes
                    // selectedMonth back to the spinner.
                    selectedMonth.value = selected as String?
                }
            }
        }
    }

    // dirty flags: 0x1 viewModel.loading, 0x2 viewModel.selectedMonth, 0x4 viewModel.monthOptions,
    // 0x8 viewModel.items, 0x10 viewModel, 0x20 everything
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Slot 5 holds the view_loading_state include that the companion sets up.
     */
    @JvmField
    val loadingState: ViewLoadingStateBinding = bindings[5] as ViewLoadingStateBinding

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds))

    init {
        val topBarLayout = bindings[6] as ConstraintLayout?
        val tvDesc = bindings[9] as TextView?
        val tvMonth = bindings[10] as TextView?
        val tvRemark = bindings[11] as TextView?
        val tvTitle = bindings[8] as TextView?
        actionButton.tag = null
        // Links the included loading binding to this one before the first invalidation.
        setContainedBinding(loadingState)
        statementList.tag = null
        periodSpinner.tag = null
        contentLayout.tag = null
        emptyText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Bit 0x10 matches every 0x3x mask. The next pass therefore re-registers all four LiveData
     * slots, re-reads accountTitle and searchListener, and reapplies every view.
     */
    final override fun setViewModel(viewModel: StatementViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    /**
     * Slot 0 callback; only fieldId 0 sets 0x1 and reports handled.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Slot 2 callback; 0x4 limits the next pass to refilling the spinner items.
     */
    fun onChangeViewModelMonthOptions(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Slot 1 callback, reached both from view model updates and from the spinner's own inverse
     * listener writing selectedMonth.
     */
    fun onChangeViewModelSelectedMonth(fieldId: Int): Boolean {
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
        // Read and clear share one lock, so bits set during this pass wait for the next one rather
        // than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = viewModel
        val searchListener: android.view.View.OnClickListener?
        val selectedMonth: String?
        val monthOptions: List<*>?
        val hasItems: Boolean
        val items: List<com.gallatia.mobile.ui.statement.data.StatementListItem>?
        val accountTitle: String?
        val loading: Boolean
        // 0x3f is the union of every mask. If nothing matches, all values keep their defaults and
        // no apply step below runs.
        if ((0x3fL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                val loadingData: LiveData<*>?
                if (viewModel != null) {
                    loadingData = viewModel.loading
                } else {
                    loadingData = null
                }
                // Slot numbers passed here must match the localFieldId cases in onFieldChange().
                updateLiveDataRegistration(0, loadingData)
                loading = ViewDataBinding.safeUnbox(if (loadingData != null) loadingData.value as Boolean? else null)
            } else {
                loading = false
            }
            // accountTitle and searchListener are plain properties with no LiveData slot. They are
            // re-read only on a new view model or full invalidation, and with a null model both
            // stay null.
            if ((dirtyFlags and 0x30L) != 0L && viewModel != null) {
                accountTitle = viewModel.accountTitle
                searchListener = viewModel.searchListener
            } else {
                accountTitle = null
                searchListener = null
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val selectedMonthData: LiveData<*>?
                if (viewModel != null) {
                    selectedMonthData = viewModel.selectedMonth
                } else {
                    selectedMonthData = null
                }
                updateLiveDataRegistration(1, selectedMonthData)
                if (selectedMonthData != null) {
                    selectedMonth = selectedMonthData.value as String?
                } else {
                    selectedMonth = null
                }
            } else {
                selectedMonth = null
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val monthOptionsData: LiveData<*>?
                if (viewModel != null) {
                    monthOptionsData = viewModel.monthOptions
                } else {
                    monthOptionsData = null
                }
                updateLiveDataRegistration(2, monthOptionsData)
                if (monthOptionsData != null) {
                    monthOptions = monthOptionsData.value as List<*>?
                } else {
                    monthOptions = null
                }
            } else {
                monthOptions = null
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                val itemsData: LiveData<*>?
                if (viewModel != null) {
                    itemsData = viewModel.items
                } else {
                    itemsData = null
                }
                updateLiveDataRegistration(3, itemsData)
                if (itemsData != null) {
                    items = itemsData.value as List<StatementListItem>?
                } else {
                    items = null
                }
                // A non-empty list gives true and an empty one false. For example, three items
                // pass true to setVisibleOrGone and zero items pass false.
                hasItems = !(if (items != null) items.isEmpty() else false)
            } else {
                hasItems = false
                items = null
            }
        } else {
            accountTitle = null
            items = null
            loading = false
            searchListener = null
            monthOptions = null
            hasItems = false
            selectedMonth = null
        }
        // The throttled click listener and the emptyText text both come from the 0x30 read, so
        // they change together on a view model swap.
        if ((0x30L and dirtyFlags) != 0L) {
            ViewThrottleBindingAdapter.setThrottledClickListener(actionButton, searchListener)
            TextViewBindingAdapter.setText(emptyText, accountTitle)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            BindingAdapters.setVisibleOrGone(loadingState.root, loading)
        }
        if ((0x38L and dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(statementList, hasItems)
            // A null items value leaves the adapter unchanged while the list visibility is still
            // set. The list must already have a StatementItemAdapter, or the cast throws.
            if (items != null) {
                val adapter = statementList.adapter as StatementItemAdapter
                adapter.items = items
                adapter.notifyDataSetChanged()
            }
        }
        // Items are set before the selection below. On a full pass, the selected month is
        // therefore applied to a spinner that already holds the new options.
        if ((0x34L and dirtyFlags) != 0L) {
            SpinnerBindingExtensions.setSpinnerItems(periodSpinner, monthOptions)
        }
        if ((0x32L and dirtyFlags) != 0L) {
            SpinnerBindingExtensions.setSpinnerSelectedValue(periodSpinner, selectedMonth)
        }
        // Attached only on full invalidation (0x20), which the initial -1 flags and invalidateAll
        // set. The listener reads viewModel when it fires, so a view model swap needs no
        // re-attach.
        if ((dirtyFlags and 0x20L) != 0L) {
            SpinnerBindingExtensions.setInverseBindingListener(periodSpinner, spinnerSelectionListener)
        }
        // The included binding runs last, after this binding's views are set.
        executeBindingsOn(loadingState)
    }

    /**
     * Pending while this binding or the loading include still holds dirty bits.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only 0x20, which on the next pass also re-attaches the spinner listener, and cascades
     * to the include.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        loadingState.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 is loading, 1 selected month, 2 month options and 3 items, and any other slot returns
     * false. In each slot, only fieldId 0 sets a bit and returns true.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            var handled = true
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false
                    }
                    obj as LiveData<*>?
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 8L
                        }
                    } else {
                        handled = false
                    }
                    return handled
                }
                obj as LiveData<*>?
                return onChangeViewModelMonthOptions(fieldId)
            }
            obj as MutableLiveData<*>?
            return onChangeViewModelSelectedMonth(fieldId)
        }
        obj as MutableLiveData<*>?
        return onChangeViewModelLoading(fieldId)
    }

    /**
     * Forwarded so the include observes its LiveData with the same lifecycle owner.
     */
    final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingState.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only id 25, which setViewModel also notifies, is accepted; other ids return false.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (25 == variableId) {
            setViewModel(variable as StatementViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * Sized to the twelve mapped slots, 0 to 11; view_loading_state is included under the root
         * into slot 5.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(12)

        /**
         * Places the id-only views into slots 6 to 11, including the back icon at slot 7 that the
         * superclass receives.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(0, arrayOf("view_loading_state"), intArrayOf(5), intArrayOf(R.layout.view_loading_state))
            sViewsWithIds.put(R.id.topBarLayout, 6)
            sViewsWithIds.put(R.id.ivBack, 7)
            sViewsWithIds.put(R.id.tvTitle, 8)
            sViewsWithIds.put(R.id.tvDesc, 9)
            sViewsWithIds.put(R.id.tvMonth, 10)
            sViewsWithIds.put(R.id.tvRemark, 11)
        }
    }
}
