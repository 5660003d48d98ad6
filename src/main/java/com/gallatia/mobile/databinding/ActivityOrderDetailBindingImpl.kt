/*
 * Binds the order-detail screen's views to an OrderDetailViewModel and sends taps on its buttons
 * back through the OrderDetailActivity. Each LiveData input is registered under a local field id.
 * When one changes, onFieldChange maps that id to a bit in mDirtyFlags; setActivity and
 * setViewModel set their own bits, and each path then calls requestRebind. executeBindings takes
 * and clears the flags under the lock, reads only the inputs whose masks meet those bits, derives
 * the visibility and enabled state of the action buttons, and writes the views. The included
 * loading-state binding is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package com.gallatia.mobile.databinding

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.generated.callback.OnClickListener
import com.gallatia.mobile.ui.base.ActivityActionCallback
import com.gallatia.mobile.ui.order.OrderActivity
import com.gallatia.mobile.ui.orderdetail.OrderDetailActivity
import com.gallatia.mobile.ui.orderdetail.OrderDetailViewModel
import com.gallatia.mobile.ui.orderdetail.adpter.OrderDetailItemsAdapter
import com.gallatia.mobile.ui.orderdetail.data.OrderDetailItem
import com.gallatia.mobile.utils.DialogUtils
import com.gallatia.mobile.utils.binding.BindingAdapters
import com.gallatia.mobile.utils.binding.ChartBindingExtensions
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter
import com.github.mikephil.charting.charts.LineChart

/**
 * Each slot of the bindings array is cast to the view the superclass expects. Slot 0 is the root
 * ConstraintLayout and slot 13 the included loading layout. Slot 14, the top bar, is mapped but
 * not passed on.
 */
open class ActivityOrderDetailBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityOrderDetailBinding(
    bindingComponent,
    root,
    bindings[1] as ImageView,
    bindings[2] as ImageView,
    bindings[6] as LineChart,
    bindings[7] as RecyclerView,
    bindings[9] as TextView,
    bindings[12] as TextView,
    bindings[10] as TextView,
    bindings[8] as TextView,
    bindings[4] as TextView,
    bindings[11] as TextView,
    bindings[3] as TextView,
    bindings[5] as TextView,
    bindings[13] as ViewLoadingStateBinding
), OnClickListener.Listener {

    /**
     * mapBindings fills 15 slots; sIncludes and sViewsWithIds tell it which slot the include and
     * the id-only view take.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds)
    )

    /**
     * Bits: 0x1 loading binding, 0x2 title, 0x4 subtitle, 0x8 chart visible, 0x10 pid, 0x20
     * loading, 0x40 items, 0x80 actions visible, 0x100 chart data, 0x200 repeatable, 0x400 filled,
     * 0x800 editable, 0x1000 activity, 0x2000 view model, 0x4000 full refresh. Bits from 0x8000 up
     * are only set inside executeBindings to record branch results. Every write happens under
     * synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Each listener carries the source id that onItemClick switches on: back 1, edit 2, cancel 3,
     * repeat 4, reverse 5, extra 6.
     */
    @JvmField
    val cancelClickListener: OnClickListener

    @JvmField
    val extraClickListener: OnClickListener

    @JvmField
    val backClickListener: OnClickListener

    @JvmField
    val repeatClickListener: OnClickListener

    @JvmField
    val editClickListener: OnClickListener

    @JvmField
    val reverseClickListener: OnClickListener

    /**
     * Tags are cleared so these views are not later taken for unbound layout tags. The listeners
     * must exist before invalidateAll, because the first full-refresh pass attaches them.
     */
    init {
        backImageView.tag = null
        shareImageView.tag = null
        chartView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        recyclerView.tag = null
        firstTextView.tag = null
        secondTextView.tag = null
        thirdTextView.tag = null
        fourthTextView.tag = null
        fifthTextView.tag = null
        sixthTextView.tag = null
        seventhTextView.tag = null
        eighthTextView.tag = null
        setContainedBinding(loadingStateBinding)
        setRootTag(root)
        cancelClickListener = OnClickListener(this, 3)
        extraClickListener = OnClickListener(this, 6)
        backClickListener = OnClickListener(this, 1)
        repeatClickListener = OnClickListener(this, 4)
        editClickListener = OnClickListener(this, 2)
        reverseClickListener = OnClickListener(this, 5)
        invalidateAll()
    }

    /**
     * No mask in executeBindings tests 0x1000. The activity is only read when a click arrives, in
     * onItemClick.
     */
    public final override fun setActivity(activity: OrderDetailActivity?) {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        // 2 is the same variable id that setVariable routes here.
        notifyPropertyChanged(2)
        requestRebind()
    }

    /**
     * 0x2000 is part of every input mask, so replacing the model re-registers each LiveData
     * against the new instance.
     */
    public final override fun setViewModel(viewModel: OrderDetailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    /**
     * fieldId 0 means the observed object's value changed. Any other id returns false, which
     * schedules no rebind. The handlers below follow the same pattern, each with its own bit.
     */
    fun onLoadingStateChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    fun onChartDataChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    fun onChartVisibleChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    fun onLoadingChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    fun onRepeatableChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
                return true
            }
        }
        return false
    }

    fun onActionsVisibleChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    fun onFilledChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    fun onItemsChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    fun onSubtitleChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    fun onTitleChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun onPidChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Back finishes the activity. Edit, repeat and reverse hand an Intent for OrderActivity back
     * as the activity result and finish, rather than starting it. Cancel opens a confirmation
     * dialog.
     */
    public final override fun onItemClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val activity: Activity? = this.activity
                if (activity != null) {
                    activity.finish()
                }
            }
            2 -> {
                val activity = this.activity
                if (activity != null) {
                    // If no order detail is loaded yet, the tap does nothing.
                    val order = activity.viewModel.orderDetail.value
                    if (order != null) {
                        val intent = Intent(activity, OrderActivity::class.java)
                        intent.putExtra("KEY_ACTION", "EDIT")
                        val productId = order.productId
                        intent.putExtra("KEY_PID", productId ?: "")
                        // The flag is true only when bsFlag is exactly "B".
                        intent.putExtra("KEY_IS_BUY", order.bsFlag == "B")
                        val orderId = order.orderId
                        intent.putExtra("KEY_ORDER_ID", orderId ?: "")
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
            3 -> {
                val activity = this.activity
                if (activity != null) {
                    val manager = activity.supportFragmentManager
                    val title = activity.getString(R.string.dialog_title_cancel_order)
                    DialogUtils.showConfirmCancel(
                        manager,
                        title = title,
                        listener = ActivityActionCallback(activity, 1)
                    )
                }
            }
            4 -> {
                val activity = this.activity
                if (activity != null) {
                    val order = activity.viewModel.orderDetail.value
                    if (order != null) {
                        val intent = Intent(activity, OrderActivity::class.java)
                        intent.putExtra("KEY_ACTION", "REPEAT")
                        val productId = order.productId
                        intent.putExtra("KEY_PID", productId ?: "")
                        intent.putExtra("KEY_IS_BUY", order.bsFlag == "B")
                        // Unlike edit and reverse, the order id goes in as-is, so a null id is put
                        // rather than an empty string.
                        intent.putExtra("KEY_ORDER_ID", order.orderId)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
            5 -> {
                val activity = this.activity
                if (activity != null) {
                    val order = activity.viewModel.orderDetail.value
                    if (order != null) {
                        val intent = Intent(activity, OrderActivity::class.java)
                        intent.putExtra("KEY_ACTION", "REVERSE")
                        val productId = order.productId
                        intent.putExtra("KEY_PID", productId ?: "")
                        // Inverted: a buy order ("B") sends false, and any other flag sends true.
                        intent.putExtra("KEY_IS_BUY", order.bsFlag != "B")
                        val orderId = order.orderId
                        intent.putExtra("KEY_ORDER_ID", orderId ?: "")
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The flags are snapshotted and cleared under the lock. A change that arrives mid-pass sets
     * fresh bits and schedules another pass instead of being lost.
     */
    public final override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var title: String? = null
        var subtitle: String? = null
        var isChartVisible = false
        var pid: String? = null
        var isLoading = false

        // Each mask is the input's own bit plus 0x2000 (view model replaced) and 0x4000 (full
        // refresh). The first argument of updateLiveDataRegistration is the local field id that
        // onFieldChange() maps back to this bit, so the two must change together.
        if ((dirtyFlags and 0x6002L) != 0L) {
            val titleData = viewModel?.statusStr
            updateLiveDataRegistration(1, titleData)
            title = titleData?.value
        }
        if ((dirtyFlags and 0x6004L) != 0L) {
            val subtitleData = viewModel?.typeStr
            updateLiveDataRegistration(2, subtitleData)
            subtitle = subtitleData?.value
        }
        if ((dirtyFlags and 0x6008L) != 0L) {
            val chartVisibleData = viewModel?.isChartVisible
            updateLiveDataRegistration(3, chartVisibleData)
            isChartVisible = ViewDataBinding.safeUnbox(chartVisibleData?.value)
        }
        if ((dirtyFlags and 0x6010L) != 0L) {
            val pidData = viewModel?.nameStr
            updateLiveDataRegistration(4, pidData)
            pid = pidData?.value
        }
        if ((dirtyFlags and 0x6020L) != 0L) {
            val loadingData = viewModel?.isLoading
            updateLiveDataRegistration(5, loadingData)
            isLoading = ViewDataBinding.safeUnbox(loadingData?.value)
        }
        // When the items bit is clean, items stays null; the adapter update below checks the same
        // mask, so it is skipped.
        val items = if ((dirtyFlags and 0x6040L) != 0L) {
            val itemsData = viewModel?.items
            updateLiveDataRegistration(6, itemsData)
            itemsData?.value
        } else {
            null
        }
        val chartData = if ((dirtyFlags and 0x6100L) != 0L) {
            val chartLiveData = viewModel?.chartCombineData
            updateLiveDataRegistration(8, chartLiveData)
            chartLiveData?.value
        } else {
            null
        }

        var isRepeatable = false
        if ((dirtyFlags and 0x6280L) != 0L) {
            val repeatableData = viewModel?.isOrderTypeCopyable
            updateLiveDataRegistration(9, repeatableData)
            isRepeatable = ViewDataBinding.safeUnbox(repeatableData?.value)
            // Records the result for later masks: 0x1000000 when repeatable, 0x800000 otherwise.
            // The 0x1000000 bit brings isSupported into the read at 405.
            dirtyFlags = dirtyFlags or if (isRepeatable) 0x1000000L else 0x800000L
        }

        var isNotFilled = false
        var statusDrawable: Drawable? = null
        var actionsEnabled = false
        // 0x6c80 covers the filled, editable and actions-visible bits plus model replacement and
        // full refresh.
        if ((dirtyFlags and 0x6c80L) != 0L) {
            val filledData = viewModel?.isTraded
            updateLiveDataRegistration(10, filledData)
            val isFilled = ViewDataBinding.safeUnbox(filledData?.value)
            if ((dirtyFlags and 0x6400L) != 0L) {
                // 0x10000 or 0x8000 records which status icon branch was taken.
                dirtyFlags = dirtyFlags or if (isFilled) 0x10000L else 0x8000L
            }
            if ((dirtyFlags and 0x6400L) != 0L) {
                statusDrawable = if (isFilled) {
                    AppCompatResources.getDrawable(shareImageView.context, R.drawable.icon_filled_svg)
                } else {
                    AppCompatResources.getDrawable(shareImageView.context, R.drawable.icon_order_submited_svg)
                }
            }
            isNotFilled = !isFilled
            if ((dirtyFlags and 0x6c80L) != 0L) {
                // 0x100000 when not filled. Example: isTraded false gives isNotFilled true, which
                // sets 0x100000, and that lets isEditable be read at 412.
                dirtyFlags = dirtyFlags or if (isNotFilled) 0x100000L else 0x80000L
            }
            if ((dirtyFlags and 0x6480L) != 0L) {
                // 0x400000 when not filled. Together with 0x1000000 it forms the 0x1400000 mask
                // that triggers the isSupported read.
                dirtyFlags = dirtyFlags or if (isNotFilled) 0x400000L else 0x200000L
            }
            if ((dirtyFlags and 0x6400L) != 0L) {
                // The cancel and edit buttons are enabled exactly while the order is not filled.
                actionsEnabled = isNotFilled
            }
        }

        var isActionsVisible = false
        // Example: after a model change with isOrderTypeCopyable true, 0x1000000 is set, so
        // isSupported is read here for the repeat and cancel visibility.
        if ((dirtyFlags and 0x1400000L) != 0L) {
            val actionsVisibleData = viewModel?.isSupported
            updateLiveDataRegistration(7, actionsVisibleData)
            isActionsVisible = ViewDataBinding.safeUnbox(actionsVisibleData?.value)
        }

        var canEdit = false
        if ((dirtyFlags and 0x100000L) != 0L) {
            val editableData = viewModel?.isEditable
            updateLiveDataRegistration(11, editableData)
            canEdit = ViewDataBinding.safeUnbox(editableData?.value)
        }
        val filledFlags = dirtyFlags and 0x6c80L
        if (filledFlags != 0L) {
            // editing is only possible while the order is not filled
            if (!isNotFilled) {
                canEdit = false
            }
            // 0x40000 marks editable, which causes isSupported to be read again at 433 for the
            // edit button.
            dirtyFlags = dirtyFlags or if (canEdit) 0x40000L else 0x20000L
        } else {
            // Without a relevant change, edit visibility is not recomputed and fourthTextView is left
            // as it is.
            canEdit = false
        }
        val cancelFlags = dirtyFlags and 0x6480L
        // Cancel shows only when the order is not filled and actions are visible. A filled order
        // hides it whatever isSupported holds.
        val isCancelVisible = if (cancelFlags != 0L && isNotFilled) isActionsVisible else false
        val repeatFlags = dirtyFlags and 0x6280L
        // The same value drives both the repeat and the reverse buttons, at 477 and 478.
        val isRepeatVisible = if (repeatFlags != 0L && isRepeatable) isActionsVisible else false
        if ((dirtyFlags and 0x40000L) != 0L) {
            val actionsVisibleData = viewModel?.isSupported
            updateLiveDataRegistration(7, actionsVisibleData)
            isActionsVisible = ViewDataBinding.safeUnbox(actionsVisibleData?.value)
        }
        val editFlags = dirtyFlags and 0x6c80L
        val isEditVisible = if (editFlags != 0L && canEdit) isActionsVisible else false

        // The listener objects never change, so they are attached only on a full refresh.
        if ((dirtyFlags and 0x4000L) != 0L) {
            ViewThrottleBindingAdapter.setThrottledClickListener(backImageView, backClickListener)
            ViewThrottleBindingAdapter.setThrottledClickListener(firstTextView, cancelClickListener)
            ViewThrottleBindingAdapter.setThrottledClickListener(secondTextView, extraClickListener)
            ViewThrottleBindingAdapter.setThrottledClickListener(thirdTextView, repeatClickListener)
            ViewThrottleBindingAdapter.setThrottledClickListener(fourthTextView, editClickListener)
            ViewThrottleBindingAdapter.setThrottledClickListener(sixthTextView, reverseClickListener)
        }
        if ((dirtyFlags and 0x6400L) != 0L) {
            BindingAdapters.setImage(shareImageView, statusDrawable)
            firstTextView.isEnabled = actionsEnabled
            fourthTextView.isEnabled = actionsEnabled
        }
        if ((dirtyFlags and 0x6008L) != 0L) {
            BindingAdapters.setVisible(chartView, isChartVisible)
        }
        if ((dirtyFlags and 0x6100L) != 0L) {
            // When chart data is absent, every argument is null.
            ChartBindingExtensions.bindChart(
                chartView,
                chartData?.status,
                chartData?.chartData,
                chartData?.limitUI,
                chartData?.spreadTable,
                chartData?.preClosePrice
            )
        }
        if ((dirtyFlags and 0x6040L) != 0L) {
            val recyclerView = recyclerView
            // The RecyclerView's adapter must already be an OrderDetailItemsAdapter, or the cast
            // throws. A null list leaves the shown list as it is.
            if (items != null) {
                (recyclerView.adapter as OrderDetailItemsAdapter).submitList(items as List<OrderDetailItem>)
            }
        }
        if (cancelFlags != 0L) {
            BindingAdapters.setDisplayed(firstTextView, isCancelVisible)
        }
        if (repeatFlags != 0L) {
            BindingAdapters.setDisplayed(thirdTextView, isRepeatVisible)
            BindingAdapters.setDisplayed(sixthTextView, isRepeatVisible)
        }
        if (editFlags != 0L) {
            BindingAdapters.setDisplayed(fourthTextView, isEditVisible)
        }
        if ((dirtyFlags and 0x6004L) != 0L) {
            TextViewBindingAdapter.setText(fifthTextView, subtitle)
        }
        if ((dirtyFlags and 0x6002L) != 0L) {
            TextViewBindingAdapter.setText(seventhTextView, title)
        }
        if ((dirtyFlags and 0x6010L) != 0L) {
            TextViewBindingAdapter.setText(eighthTextView, pid)
        }
        if ((dirtyFlags and 0x6020L) != 0L) {
            BindingAdapters.setVisible(loadingStateBinding.root, isLoading)
        }
        // Runs the included loading binding's own pending changes in the same pass.
        executeBindingsOn(loadingStateBinding)
    }

    /**
     * Pending if this binding's flags or the included binding's are non-zero.
     */
    public final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingStateBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    public final override fun invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x4000 alone. Every mask includes that bit, so the next pass
            // reads every input.
            mDirtyFlags = 0x4000L
        }
        loadingStateBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Local ids match the first argument given to updateLiveDataRegistration. Id 0 is the included
     * loading binding.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                value as ViewLoadingStateBinding?
                return onLoadingStateChanged(fieldId)
            }
            1 -> {
                value as LiveData<*>?
                return onTitleChanged(fieldId)
            }
            2 -> {
                value as LiveData<*>?
                return onSubtitleChanged(fieldId)
            }
            3 -> {
                value as LiveData<*>?
                return onChartVisibleChanged(fieldId)
            }
            4 -> {
                value as LiveData<*>?
                return onPidChanged(fieldId)
            }
            5 -> {
                value as LiveData<*>?
                return onLoadingChanged(fieldId)
            }
            6 -> {
                value as LiveData<*>?
                return onItemsChanged(fieldId)
            }
            7 -> {
                value as LiveData<*>?
                return onActionsVisibleChanged(fieldId)
            }
            8 -> {
                value as MediatorLiveData<*>?
                return onChartDataChanged(fieldId)
            }
            9 -> {
                value as LiveData<*>?
                return onRepeatableChanged(fieldId)
            }
            10 -> {
                value as LiveData<*>?
                return onFilledChanged(fieldId)
            }
            // isEditable, registered under id 11, sets 0x800 here inline.
            11 -> {
                value as LiveData<*>?
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                        changed = true
                    }
                }
                return changed
            }
            else -> return false
        }
    }

    public final override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        // Forwarding the owner lets the included binding observe its LiveData under the same
        // lifecycle.
        loadingStateBinding.setLifecycleOwner(owner)
    }

    /**
     * Id 2 sets the activity and id 25 the view model; any other id returns false.
     */
    public final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 == variableId) {
            setActivity(variable as OrderDetailActivity?)
        } else {
            if (25 != variableId) {
                return false
            }
            setViewModel(variable as OrderDetailViewModel?)
        }
        return true
    }

    companion object {
        /**
         * The root, slot 0, includes view_loading_state into slot 13.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(15)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                0, arrayOf("view_loading_state"), intArrayOf(13), intArrayOf(
                    R.layout.view_loading_state
                )
            )
            sViewsWithIds = SparseIntArray()
            // The top bar has only an id, so it is mapped into slot 14.
            sViewsWithIds.put(R.id.topBarLayout, 14)
        }
    }
}
