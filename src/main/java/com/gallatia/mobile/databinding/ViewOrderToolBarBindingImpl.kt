/*
 * Keeps an order toolbar in step with an OrderViewModel. The subtitle shows stockName and the
 * title shows toolBarTitle. The background is the buy or sell colour from isBuy, and isEditMode
 * disables the title and removes its arrow. Each change source ORs its own bit into mDirtyFlags
 * under a lock and asks for a rebind. executeBindings later takes and clears the whole mask, reads
 * only the values whose masks are hit, and writes them to the views, while LiveData registration
 * slots 0 to 2 report changes back through onFieldChange to the matching onChange method.
 */
package com.gallatia.mobile.databinding

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.order.OrderViewModel

/**
 * The six views arrive in the order the superclass constructor takes them; the secondary
 * constructors fill them from the mapped slot array.
 */
class ViewOrderToolBarBindingImpl(
    bindingComponent: Any?,
    root: View,
    ivToolbarLeftIcon: ImageView,
    motionLayout: MotionLayout,
    tvToolBarTitle: TextView,
    tvToolbarSubTitle: TextView
) : ViewOrderToolBarBinding(bindingComponent, root, ivToolbarLeftIcon, motionLayout, tvToolBarTitle, tvToolbarSubTitle) {

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // mapBindings stores the view with this id at slot 3, which is the slot the private
            // constructor casts to ImageView.
            sViewsWithIds.put(R.id.ivToolbarLeftIcon, 3)
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.stockName
        flag 1 (0x2L): viewModel.toolBarTitle
        flag 2 (0x4L): viewModel.isBuy
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all
    flag mapping end*/
    @JvmField
    var mDirtyFlags: Long = 0L

    /**
     * Four slots, indices 0 to 3, with sViewsWithIds so views picked out by id also get slots. The
     * root at index 0 is a MotionLayout.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    /** Argument order is slot 3, 0, 1 and 2; tags are cleared only on the last three. */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>) :
        this(bindingComponent, root, bindings[3] as ImageView, bindings[0] as MotionLayout, bindings[1] as TextView, bindings[2] as TextView) {
        mDirtyFlags = -1L
        // Only the three tag-found views are reset, because the icon at slot 3 was located by id
        // through sViewsWithIds.
        this.motionLayout.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root)
        // Replaces the mask with the all bit and schedules the first full bind.
        invalidateAll()
    }

    /**
     * Sets the mask to just 0x10 instead of ORing; every view's mask includes 0x10, so the next
     * executeBindings rewrites all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false for any other id so the caller knows this binding did not take the variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // viewModel variable
        if (25 == variableId) {
            setViewModel(variable as OrderViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x8 is in every per-view mask (0x19, 0x1a, 0x1c, 0x18), so a new model makes each view
     * re-read from it on the next pass.
     */
    override fun setViewModel(viewModel: OrderViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    /**
     * localFieldId is the slot number executeBindings passed to updateLiveDataRegistration: 0 for
     * stockName, 1 for toolBarTitle and 2 for isBuy. Any other slot returns false and requests
     * nothing.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                return onChangeFirstLiveData(fieldId)
            }
            1 -> {
                `object` as LiveData<*>?
                return onChangeSecondLiveData(fieldId)
            }
            2 -> {
                `object` as MutableLiveData<*>?
                return onChangeIsBuy(fieldId)
            }
        }
        return false
    }

    /**
     * Bit 0x1 falls only in the subtitle mask 0x19, so the next pass refreshes the subtitle alone;
     * a true result signals that a rebind is needed.
     */
    fun onChangeFirstLiveData(fieldId: Int): Boolean {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 falls only in the title text mask 0x1a, so the title's enabled state and drawable
     * are not touched by this change.
     */
    fun onChangeSecondLiveData(fieldId: Int): Boolean {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 falls only in mask 0x1c, so the next pass recomputes just the background colour.
     */
    private fun onChangeIsBuy(fieldId: Int): Boolean {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // Takes the mask and zeroes it in one locked step, so a change reported while views are
        // being written sets fresh bits for the next pass instead of being wiped.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var viewModelStockNameGetValue: String? = null
        var viewModelToolBarTitleGetValue: String? = null
        var titleDrawable: Drawable? = null
        var backgroundColor = 0
        var titleEnabled = false

        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                // read viewModel.stockName
                val viewModelStockName = viewModel?.stockName
                // Moves slot 0 onto the current model's stockName, or clears it when the model is
                // null, so a replaced model's LiveData stops triggering this binding.
                updateLiveDataRegistration(0, viewModelStockName)
                // read viewModel.stockName.getValue()
                viewModelStockNameGetValue = viewModelStockName?.value
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                // read viewModel.toolBarTitle
                val viewModelToolBarTitle = viewModel?.toolBarTitle
                updateLiveDataRegistration(1, viewModelToolBarTitle)
                // read viewModel.toolBarTitle.getValue()
                viewModelToolBarTitleGetValue = viewModelToolBarTitle?.value
            }
            val isBuyFlags = dirtyFlags and 0x1cL
            if (isBuyFlags != 0L) {
                // read viewModel.isBuy
                val viewModelIsBuy = viewModel?.isBuy
                updateLiveDataRegistration(2, viewModelIsBuy)
                // read viewModel.isBuy.getValue()
                val isBuy = ViewDataBinding.safeUnbox(viewModelIsBuy?.value)
                if (isBuyFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isBuy) 64L else 32L)
                }
                backgroundColor = ViewDataBinding.getColorFromResource(motionLayout, if (isBuy) R.color.buy else R.color.sell)
            }
            val titleFlags = dirtyFlags and 0x18L
            if (titleFlags != 0L) {
                // read viewModel.isEditMode
                val titleLocked = viewModel?.isEditMode ?: false
                val titleChangeable = !titleLocked
                titleEnabled = !titleLocked
                if (titleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (titleChangeable) 256L else 128L)
                }
                // Example: isEditMode false gives an enabled title with the white arrow, while
                // true gives a disabled title and a null drawable.
                titleDrawable = if (titleChangeable) {
                    AppCompatResources.getDrawable(titleView.context, R.drawable.icon_arrow_more_svg_white)
                } else {
                    null
                }
            }
        }
        // batch finished
        if ((dirtyFlags and 0x1cL) != 0L) {
            // Each update installs a new ColorDrawable with the resolved colour rather than
            // changing the existing background.
            motionLayout.background = ColorDrawable(backgroundColor)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            titleView.isEnabled = titleEnabled
            // Only the end-side slot gets a drawable; null is passed for the other sides, and a
            // null titleDrawable removes the arrow.
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, titleDrawable, null)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            // A missing model, LiveData or value passes null here, which leaves the title empty;
            // the subtitle below behaves the same way.
            TextViewBindingAdapter.setText(titleView, viewModelToolBarTitleGetValue)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, viewModelStockNameGetValue)
        }
    }
}
