/*
 * Binds one announcement row. From a HomeItem.AnnounceItem it fills six text views, formats the ex
 * and pay dates, and colors the row background by whether the item's id is even or odd. Nothing
 * here is observed, so only setVariable and invalidateAll set bits: 1 when the item changes and 4
 * for a full rebind. executeBindings copies and clears the bits under the lock. It rewrites texts
 * and background when mask 5 hits and sets fixed text sizes only on bit 4. The callback variable
 * is stored but triggers no rebind.
 */
package com.gallatia.mobile.databinding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.ui.main.home.view.announce.AnnounceAdapter
import com.gallatia.mobile.utils.DateUtils
import com.gallatia.mobile.utils.binding.BindingAdapters

/**
 * When this constructor is called directly, the private constructor's body is skipped: flags stay
 * 0 until a variable is set or invalidateAll is called.
 */
class HolderAnnounceStockItemBindingImpl(
    bindingComponent: Any?,
    root: View,
    itemLayout: ConstraintLayout,
    tvExDate: TextView,
    tvPayDate: TextView,
    tvTime: TextView,
    tvName: AppCompatTextView,
    tvAnnounce: TextView,
    tvPrice: TextView
) : HolderAnnounceStockItemBinding (
    bindingComponent,
    root,
    itemLayout,
    tvExDate,
    tvPayDate,
    tvTime,
    tvName,
    tvAnnounce,
    tvPrice
)  {

    /**
     * Holds 0 from this initializer until the private constructor sets -1 and invalidateAll
     * replaces it with 4.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    /**
     * Ten slots are requested, so indices 0 to 9 are valid: 0 the row, 1 to 6 the texts, 7 to 9
     * the guidelines found by id.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds))

    /**
     * The argument order is itemLayout (slot 0), then slots 5, 6, 2, 3, 4 and 1. It follows
     * neither the slot numbers nor the names; slot 3 is the one AppCompatTextView.
     */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>) :
        this(bindingComponent, root, bindings[0] as ConstraintLayout, bindings[5] as TextView, bindings[6] as TextView,
            bindings[2] as TextView, bindings[3] as AppCompatTextView, bindings[4] as TextView, bindings[1] as TextView) {
        // Overwrites the initializer's 0, since this body runs after the primary constructor.
        mDirtyFlags = -1L
        this.itemLayout.setTag(null)
        this.tvExDate.setTag(null)
        this.tvPayDate.setTag(null)
        this.tvTime.setTag(null)
        this.tvName.setTag(null)
        this.tvAnnounce.setTag(null)
        this.tvPrice.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Only own bits count; this row has no included binding.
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
            // Bit 4 is inside mask 5 and is also the only trigger for the text sizes, so the first
            // pass writes both texts and sizes.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * No LiveData or observable is registered, so no field change ever asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var androidxDatabindingViewDataBindingSafeUnboxItemId: Boolean
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Copying and clearing under the lock keeps a setVariable that lands mid-pass for the
            // next pass.
            mDirtyFlags = 0
        }
        // This local holds the whole item, not a code.
        val stockCode: HomeItem.AnnounceItem? = this.item
        var AnnounceAnnounceNarrative: String?
        var AnnounceAnnounceStockName: String?
        var AnnounceAnnounceMarket: String?
        var DateUtilsMonthDayFormatFormatAnnounceAnnouncePayDate: String?
        var DateUtilsMonthDayFormatFormatAnnounceAnnounceExDate: String?
        var cExDate: java.util.Date? = null
        var tvpriceVersion10URI: String?
        var cPayDate: java.util.Date? = null
        var roteRootObjectColorTableGrey: Int
        // Defaults to 0, so a null item counts as even.
        var AnnounceAnnounceId = 0

        // Bit 1 or 4 reads every item field anew.
        if ((dirtyFlags and 5L) != 0L) {

            if (stockCode != null) {
                // read item.narrative
                AnnounceAnnounceNarrative = stockCode.narrative
                // read item.stockName
                AnnounceAnnounceStockName = stockCode.stockName
                // read item.payDate
                cPayDate = stockCode.payDate
                // read item.market
                AnnounceAnnounceMarket = stockCode.market
                // read item.exDate
                cExDate = stockCode.exDate
                // read item.stockCode
                tvpriceVersion10URI = stockCode.stockCode
                // read item.id
                AnnounceAnnounceId = stockCode.id
            } else {
                // With no item, every text is null and the id is 0.
                AnnounceAnnounceNarrative = null
                AnnounceAnnounceStockName = null
                cPayDate = null
                AnnounceAnnounceMarket = null
                cExDate = null
                tvpriceVersion10URI = null
                AnnounceAnnounceId = 0
            }

            // A missing date shows "-" rather than empty text; with a null item, both dates show
            // "-".
            DateUtilsMonthDayFormatFormatAnnounceAnnouncePayDate = if (cPayDate == null) "-" else DateUtils.monthDayFormat.format(cPayDate)
            DateUtilsMonthDayFormatFormatAnnounceAnnounceExDate = if (cExDate == null) "-" else DateUtils.monthDayFormat.format(cExDate)

            // even rows get a white background, odd rows grey
            androidxDatabindingViewDataBindingSafeUnboxItemId = (AnnounceAnnounceId % 2 == 0)
            // Records the chosen branch in the local copy of the flags: 16 for even, 8 for odd.
            if ((dirtyFlags and 5L) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxItemId) {
                    dirtyFlags = dirtyFlags or 16L
                } else {
                    dirtyFlags = dirtyFlags or 8L
                }
            }

            // Examples: id 4 gives 4 % 2 = 0 and white; id 7 gives 1 and tableGrey; id -3 gives
            // -1, not 0, so also tableGrey. Both colors are resolved through itemLayout's
            // resources.
            if (androidxDatabindingViewDataBindingSafeUnboxItemId) {
                roteRootObjectColorTableGrey = ViewDataBinding.getColorFromResource(itemLayout, R.color.white)
            } else {
                roteRootObjectColorTableGrey = ViewDataBinding.getColorFromResource(itemLayout, R.color.tableGrey)
            }
        } else {
            DateUtilsMonthDayFormatFormatAnnounceAnnouncePayDate = null
            AnnounceAnnounceNarrative = null
            AnnounceAnnounceStockName = null
            AnnounceAnnounceMarket = null
            tvpriceVersion10URI = null
            DateUtilsMonthDayFormatFormatAnnounceAnnounceExDate = null
            // This 0 is never applied, because the writes below need the same mask 5 that this
            // branch failed.
            roteRootObjectColorTableGrey = 0
        }
        if ((dirtyFlags and 5L) != 0L) {
            // By the code, tvTime shows market, tvPrice the item's stockCode, tvName the stock
            // name and tvAnnounce the narrative.
            itemLayout.background = ColorDrawable(roteRootObjectColorTableGrey)
            TextViewBindingAdapter.setText(tvExDate, DateUtilsMonthDayFormatFormatAnnounceAnnounceExDate)
            TextViewBindingAdapter.setText(tvPayDate, DateUtilsMonthDayFormatFormatAnnounceAnnouncePayDate)
            TextViewBindingAdapter.setText(tvTime, AnnounceAnnounceMarket)
            TextViewBindingAdapter.setText(tvName, AnnounceAnnounceStockName)
            TextViewBindingAdapter.setText(tvAnnounce, AnnounceAnnounceNarrative)
            TextViewBindingAdapter.setText(tvPrice, tvpriceVersion10URI)
        }
        // Text sizes are set only on a full rebind, so a reused row keeps them when only its item
        // changes.
        if ((dirtyFlags and 4L) != 0L) {
            BindingAdapters.setTextSize(tvExDate, 16)
            BindingAdapters.setTextSize(tvPayDate, 16)
            BindingAdapters.setTextSize(tvName, 14)
            BindingAdapters.setTextSize(tvAnnounce, 14)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // item
            16 -> {
                // Id 16 stores the item, sets bit 1 and asks for a rebind.
                this.item = variable as HomeItem.AnnounceItem?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(16)
                super.requestRebind()
            }
            // callback
            5 -> {
                // Id 5 only stores the callback; no bit is set and no rebind is requested.
                this.callBack = variable as AnnounceAdapter.Callback?
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    companion object {
        /**
         * Maps the three guideline ids to slots 7, 8 and 9 of the ten requested.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.guideline1, 7)
            sViewsWithIds.put(R.id.guideline2, 8)
            sViewsWithIds.put(R.id.guideline3, 9)
        }
    }
}
