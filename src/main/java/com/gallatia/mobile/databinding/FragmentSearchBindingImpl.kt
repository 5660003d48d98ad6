/*
 * Binds a search layout to a SearchViewModel through four LiveData values observed in slots 0 to
 * 3: show-empty, loading, results and show-clear. Each change callback sets one low bit in
 * mDirtyFlags, setViewModel sets 0x10 and invalidation sets 0x20. executeBindings reads and clears
 * the flags under a lock. For each value whose mask matches, it re-registers the LiveData, reads
 * its current value and applies it to the clear icon, loading overlay, results adapter or empty
 * text. The included loading-state binding runs at the end of each pass and shares invalidation,
 * pending checks and the lifecycle owner.
 */
package com.gallatia.mobile.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.response.SearchProduct
import com.gallatia.mobile.ui.search.adapter.SearchItemAdapter
import com.gallatia.mobile.ui.search.fragment.SearchViewModel
import com.gallatia.mobile.utils.binding.BindingAdapters

/**
 * Slots 1 to 3 and 8 to 9 of the mapped array go to the superclass fields. Slot 4 holds the
 * included loading-state binding, and slots 5 to 7 are id-only views.
 */
open class FragmentSearchBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentSearchBinding(
    bindingComponent, root,
    bindings[8] as AppCompatEditText?,
    bindings[1] as ImageView?,
    bindings[9] as ImageView?,
    bindings[3] as RecyclerView?,
    bindings[2] as TextView?
) {

    // dirty flags: 0x1 viewModel.showEmpty, 0x2 viewModel.loading, 0x4 viewModel.results,
    // 0x8 viewModel.showClear, 0x10 viewModel, 0x20 everything
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Taken from slot 4, where the companion's include setup places the view_loading_state
     * binding.
     */
    @JvmField
    val loadingState: ViewLoadingStateBinding = bindings[4] as ViewLoadingStateBinding

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds))

    init {
        val searchIcon = bindings[7] as ImageView?
        val searchBg = bindings[6] as View?
        val searchLayout = bindings[5] as ConstraintLayout?
        clearImage.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // Links the included loading binding to this one before the first invalidation.
        setContainedBinding(loadingState)
        resultsList.tag = null
        emptyText.tag = null
        setRootTag(root)
        // Overwrites the initial -1 with 0x20 and requests the first rebind.
        invalidateAll()
    }

    /**
     * Setting 0x10 matches every 0x3x mask in executeBindings. All four LiveData slots are then
     * re-registered against the new model and every view is reapplied.
     */
    final override fun setViewModel(viewModel: SearchViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    /**
     * Slot 2 callback; only fieldId 0 sets bit 0x4 and reports handled.
     */
    fun onChangeViewModelResults(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Slot 1 callback for the loading LiveData; bit 0x2 limits the next pass to the loading
     * overlay.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Slot 0 callback; bit 0x1 limits the next pass to the empty text.
     */
    fun onChangeViewModelShowEmpty(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    final override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Read and clear share one lock, so bits set by a callback during this pass survive to the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        val showEmpty: Boolean
        val loading: Boolean
        val list: List<*>?
        val showClear: Boolean
        // 0x3f is the union of all masks. When nothing matches, every value takes its default and
        // no view is written, because each apply step below checks its own mask.
        if ((0x3fL and dirtyFlags) != 0L) {
            // Worked case: after only a loading change, dirty is 0x2, so this 0x31 test fails and
            // showEmpty takes the default false. emptyText is still left alone, because its apply
            // step uses the same 0x31 mask.
            if ((dirtyFlags and 0x31L) != 0L) {
                val showEmptyData: LiveData<*>?
                if (viewModel != null) {
                    showEmptyData = viewModel.showEmpty
                } else {
                    showEmptyData = null
                }
                // Slots 0-3 used here must match the localFieldId cases in onFieldChange(). Passing null drops
                // the observation held for that slot.
                updateLiveDataRegistration(0, showEmptyData)
                // safeUnbox turns a missing or null Boolean into false.
                showEmpty = ViewDataBinding.safeUnbox(if (showEmptyData != null) showEmptyData.value as Boolean? else null)
            } else {
                showEmpty = false
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val loadingData: LiveData<*>?
                if (viewModel != null) {
                    loadingData = viewModel.loadingLiveData
                } else {
                    loadingData = null
                }
                updateLiveDataRegistration(1, loadingData)
                loading = ViewDataBinding.safeUnbox(if (loadingData != null) loadingData.value as Boolean? else null)
            } else {
                loading = false
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val resultsData: LiveData<*>?
                if (viewModel != null) {
                    resultsData = viewModel.displayProductListLiveData
                } else {
                    resultsData = null
                }
                // Slot 2 has to stay the slot that onFieldChange routes to
                // onChangeViewModelResults.
                updateLiveDataRegistration(2, resultsData)
                if (resultsData != null) {
                    list = resultsData.value as List<*>?
                } else {
                    list = null
                }
            } else {
                list = null
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                val showClearData: LiveData<*>?
                if (viewModel != null) {
                    showClearData = viewModel.showClear
                } else {
                    showClearData = null
                }
                updateLiveDataRegistration(3, showClearData)
                showClear = ViewDataBinding.safeUnbox(if (showClearData != null) showClearData.value as Boolean? else null)
            } else {
                showClear = false
            }
        } else {
            list = null
            showEmpty = false
            loading = false
            showClear = false
        }
        // Each apply step repeats the mask of its read step, so a view is only written when its
        // value was freshly read in this pass.
        if ((0x38L and dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(clearImage, showClear)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            BindingAdapters.setVisibleOrGone(loadingState.root, loading)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            // A null results value leaves the adapter's items untouched. The RecyclerView must
            // already hold a SearchItemAdapter, or the cast throws.
            if (list != null) {
                val adapter = resultsList.adapter as SearchItemAdapter
                @Suppress("UNCHECKED_CAST")
                adapter.items = list as List<SearchProduct>
                // After the items are replaced, the whole list is refreshed rather than individual
                // rows.
                adapter.notifyDataSetChanged()
            }
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            BindingAdapters.setVisibleOrGone(emptyText, showEmpty)
        }
        // Runs the included binding's own pending work after this binding's views are set.
        executeBindingsOn(loadingState)
    }

    /**
     * Pending while this binding or the loading-state include still holds dirty bits.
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
     * Sets only the full-invalidation bit, which matches every mask in executeBindings, and
     * cascades to the include.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        loadingState.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 is show-empty, 1 loading (cast to MutableLiveData), 2 results and 3 show-clear; a
     * slot outside 0 to 3 returns false. In each slot, only fieldId 0 sets a dirty bit and returns
     * true.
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
                return onChangeViewModelResults(fieldId)
            }
            obj as MutableLiveData<*>?
            return onChangeViewModelLoading(fieldId)
        }
        obj as LiveData<*>?
        return onChangeViewModelShowEmpty(fieldId)
    }

    /**
     * Forwarded so the included binding observes its LiveData with the same lifecycle owner.
     */
    final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingState.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only id 25, the same id that setViewModel notifies, is accepted; any other id returns false.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (25 == variableId) {
            setViewModel(variable as SearchViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * Sized to the ten mapped slots; view_loading_state is included under the root into slot
         * 4.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(10)

        /**
         * Maps views that have ids but no expressions to slots 5 to 9, so that mapBindings places
         * them in the array.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(0, arrayOf("view_loading_state"), intArrayOf(4), intArrayOf(R.layout.view_loading_state))
            sViewsWithIds.put(R.id.searchLayout, 5)
            sViewsWithIds.put(R.id.searchBg, 6)
            sViewsWithIds.put(R.id.ivSearchIcon, 7)
            sViewsWithIds.put(R.id.etKeyword, 8)
            sViewsWithIds.put(R.id.ivClear, 9)
        }
    }
}
