/*
 * Binds the trade screen to a TradeViewModel. The view model's trade and order numbers go into two
 * text views. Its recent-items list goes to the RecyclerView's RecentStockAdapter. A color and the
 * view case input go to the included etnetHolder binding. Changes are kept in mDirtyFlags: the
 * setter, invalidateAll and the LiveData callbacks in onFieldChange each OR in a bit, and
 * executeBindings takes and clears the whole set under the lock, then refreshes only the views
 * whose masks hit. Each LiveData read in executeBindings is registered under a slot number, which
 * is how its later changes come back through onFieldChange.
 */
package com.gallatia.mobile.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.view.ETNetPowerByView
import com.gallatia.mobile.ui.main.trade.TradeViewModel
import com.gallatia.mobile.ui.main.trade.recentstock.RecentStockAdapter

/**
 * The views come from the array that mapBindings fills: slots 1 to 4 are fixed positions, slot 4
 * being the etnetHolder binding registered in sIncludes, and slots 7 and 9 to 14 are ids looked up
 * through sViewsWithIds.
 */
class FragmentTradeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    arr: Array<Any?>
) : FragmentTradeBinding(
    bindingComponent,
    root,
    arr[7] as ImageView,
    arr[9] as ImageView,
    arr[11] as ImageView,
    arr[3] as RecyclerView,
    arr[1] as TextView,
    arr[13] as TextView,
    arr[10] as TextView,
    arr[12] as TextView,
    arr[2] as TextView,
    arr[14] as TextView,
    arr[4] as ViewEtnetHolderBinding
) {
    /**
     * Bits are 2 for tradeNumber changed, 4 for orderNumber, 8 for recentItems, 16 for the view
     * model replaced and 32 for a full rebind. The start value -1 sets every bit, so
     * hasPendingBindings is true before the first pass.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Asks mapBindings for 15 slots, indices 0 to 14, covering the root at 0, the include at 4 and
     * every id in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the tags that mapBindings used to find these views, then sets the root tag, both
     * before invalidateAll schedules the first bind.
     */
    init {
        ((arr[0]) as ConstraintLayout).setTag(null)
        this.tradeRecyclerView.tag = null
        this.tradeSubtitleText.tag = null
        this.tradeStatusText.tag = null
        // Registers etnetHolder as contained in this binding.
        setContainedBinding(this.etnetHolder)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Reports work while any own bit is set or the included holder still has pending work; the
     * lock covers only the own flags, and the holder is asked outside it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (etnetHolder.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 32 instead of ORing it in; every mask that
            // executeBindings tests includes 32, so this forces every view and the holder's inputs
            // to be set again.
            mDirtyFlags = 32L
        }
        etnetHolder.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 1 is tradeNumber, 2
     * orderNumber and 3 recentItems. Only fieldId 0, the LiveData value itself, marks a bit, and
     * returning true asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeHolderBinding(fieldId)
            }
            1 -> {
                return onChangeTitleData(fieldId)
            }
            2 -> {
                return onChangeSubtitleData(fieldId)
            }
            3 -> {
                // recent items changed
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    fun onChangeHolderBinding(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    fun onChangeTitleData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                return true
            }
        }
        return false
    }

    fun onChangeSubtitleData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        val viewcaseinput: ETNetPowerByView.ViewCaseInput?
        val tradeSub: String?
        val mediS1: String?
        if ((dirtyFlags and 62L) != 0L) {

            viewcaseinput = if ((dirtyFlags and 48L) != 0L && viewModel != null) {
                // read viewModel.viewCaseInput
                viewModel.viewCaseInput
            } else {
                null
            }

            if ((dirtyFlags and 50L) != 0L) {
                val tradeS = viewModel?.tradeNumber
                // Re-registers slot 1 on whatever LiveData the current view model returns, or on
                // none when it is null, so a swapped view model stops feeding in the old
                // LiveData's changes.
                updateLiveDataRegistration(1, tradeS)
                tradeSub = tradeS?.value
            } else {
                tradeSub = null
            }

            if ((dirtyFlags and 52L) != 0L) {
                val mediS = viewModel?.orderNumber
                updateLiveDataRegistration(2, mediS)
                mediS1 = mediS?.value
            } else {
                mediS1 = null
            }

            if ((dirtyFlags and 56L) != 0L) {
                // read viewModel.recentItems
                val recentItemsLiveData = viewModel?.recentItems
                updateLiveDataRegistration(3, recentItemsLiveData)
                val recentItemsLiveDataValue = recentItemsLiveData?.value
                // A null list leaves the adapter untouched; otherwise the RecyclerView must
                // already hold a RecentStockAdapter, or the cast throws.
                if (recentItemsLiveDataValue != null) {
                    val myAdapter = tradeRecyclerView.adapter as RecentStockAdapter
                    myAdapter.submitList(recentItemsLiveDataValue)
                }
            }
        } else {
            viewcaseinput = null
            tradeSub = null
            mediS1 = null
        }
        // The text setters use the same masks as the reads above, so a null reaches the view only
        // when the view model, its LiveData or the value is null.
        if ((dirtyFlags and 50L) != 0L) {
            TextViewBindingAdapter.setText(this.tradeSubtitleText, tradeSub)
        }
        if ((dirtyFlags and 52L) != 0L) {
            TextViewBindingAdapter.setText(this.tradeStatusText, mediS1)
        }
        if ((dirtyFlags and 32L) != 0L) {
            // Only on a full rebind: the white color resolved from root's resources is handed to
            // the holder through setIndex.
            etnetHolder.setIndex(ViewDataBinding.getColorFromResource(root, R.color.white))
        }
        if ((dirtyFlags and 48L) != 0L) {
            // Runs on bit 16 or 32, so a null view model hands null to the holder.
            etnetHolder.setCaseInput(viewcaseinput)
        }
        // Runs the included holder's own pending bindings after its inputs were set above.
        executeBindingsOn(etnetHolder)
    }

    /**
     * Passes the owner down so the holder's LiveData observers follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        etnetHolder.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Variable id 25 is the view model; any other id is reported back as not handled with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // viewModel
            25 -> {
                setViewModel(variable as TradeViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(viewModel: TradeViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 16, which is 0x1 shifted left by 4.
            mDirtyFlags = mDirtyFlags or (0x1L shl 4)
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    companion object {
        /**
         * Fifteen layout slots; the include of view_etnet_holder inside slot 0 stores its binding
         * at slot 4.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(15)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("view_etnet_holder"),
                intArrayOf(4),
                intArrayOf(R.layout.view_etnet_holder)
            )
            sViewsWithIds = SparseIntArray()
            // The numbers stored here are the array slots; the constructor casts slots 7 and 9 to
            // 14 from this table.
            sViewsWithIds.put(R.id.guideline1, 5)
            sViewsWithIds.put(R.id.guideline2, 6)
            sViewsWithIds.put(R.id.ivBuy, 7)
            sViewsWithIds.put(R.id.tvAction, 8)
            sViewsWithIds.put(R.id.ivSearch, 9)
            sViewsWithIds.put(R.id.tvSearch, 10)
            sViewsWithIds.put(R.id.ivSell, 11)
            sViewsWithIds.put(R.id.tvSell, 12)
            sViewsWithIds.put(R.id.tvOrderTitle, 13)
            sViewsWithIds.put(R.id.tvTradedTitle, 14)
        }
    }
}
