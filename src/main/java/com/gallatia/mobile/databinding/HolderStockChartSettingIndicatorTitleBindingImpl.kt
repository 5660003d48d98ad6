/*
 * Binds a chart-setting header row made of an expand arrow, an on/off switch and a title. The data
 * comes from a StockChartSettingItem.IndicationTitle. A StockChartSettingAdapter.Callback receives
 * the clicks. Each setter marks its own dirty bit and requests a rebind. executeBindings derives
 * the arrow drawable, the switch state and the title string resource from the item. Click
 * listeners are attached only on a full rebind, and they read the current item and callback when
 * the click happens, so a later setCallback alone does not need any view update.
 */
package com.gallatia.mobile.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.generated.callback.OnClickListener
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.StockChartSettingAdapter
import com.gallatia.mobile.utils.binding.BindingAdapters
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter
import com.github.iielse.switchbutton.SwitchView

class HolderStockChartSettingIndicatorTitleBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : HolderStockChartSettingIndicatorTitleBinding(
    bindingComponent,
    root,
    bindings[1] as ImageView,
    bindings[2] as SwitchView,
    bindings[3] as TextView
), OnClickListener.Listener {
    /**
     * Bits: 0x1 is indicationTitle, 0x2 is callback and 0x4 is a full rebind; it starts at -1
     * until init resets it to 4.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Click forwarders that report ids 1 and 2 back to onItemClick; they are created once and
     * reused across rebinds.
     */
    val mCallback6: OnClickListener
    val mCallback7: OnClickListener
    
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 4, null, null
        )
    )
    
    init {
        iconView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        switchView.setTag(null)
        titleView.setTag(null)
        setRootTag(root)
        // They must exist before invalidateAll, because the first pass attaches them to the icon
        // and the title.
        mCallback6 = OnClickListener(this, 1)
        mCallback7 = OnClickListener(this, 2)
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
            mDirtyFlags = 4L
        }
        requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    
    /**
     * Id 16 sets the header item and id 5 sets the click callback; other ids are rejected with
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (16 == variableId) {
            this.indicationTitle = variable as StockChartSettingItem.IndicationTitle?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(16)
            requestRebind()
        }
        else if (5 == variableId) {
            setCallback(variable as StockChartSettingAdapter.Callback?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    
    /**
     * Only bit 0x2 changes here, which neither mask in executeBindings covers, so a callback
     * change alone updates no view; onItemClick picks up the new callback on the next click.
     */
    fun setCallback(Callback: StockChartSettingAdapter.Callback?) {
        this.callback = Callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }
    
    override fun executeBindings() {
        var dirtyFlags = 0L
        var IndicationTitleIsExpanded = false
        var IndicationTitleIsSelected = 0
        var IndicationTitleIndicatorResId = 0
        var iconViewAndroidDrawableIc_arrow_less_svgIconViewAndroidDrawableIc_arrow_more_svg: Drawable? = null
        var IndicationTitleIndicator: StockChartSetting.Indicator? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val indicationTitle = indicationTitle
        // 0x5 matches a new item (0x1) or a full rebind (0x4); a callback-only pass gives 0x2 and
        // 0x5, which is 0, so this block is skipped.
        val IndicationTitleDirty = dirtyFlags and 0x5L
        if (IndicationTitleDirty != 0L) {
            
            // A null item keeps the defaults: collapsed arrow choice, switch off and resource id
            // 0.
            if (indicationTitle != null) {
                // read IndicationTitle.isExpanded
                IndicationTitleIsExpanded = indicationTitle.isExpanded
                // read IndicationTitle.isSelected
                IndicationTitleIsSelected = if (indicationTitle.isSelected) 1 else 0
                // read IndicationTitle.indicator
                IndicationTitleIndicator = indicationTitle.indicator
            }
            // These extra bits only record which branch was chosen; no later check reads bits 0x8
            // or 0x10.
            if (IndicationTitleDirty != 0L) {
                if (IndicationTitleIsExpanded) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            // An expanded item shows the "less" arrow and a collapsed one shows the "more" arrow.
            iconViewAndroidDrawableIc_arrow_less_svgIconViewAndroidDrawableIc_arrow_more_svg = AppCompatResources.getDrawable(
                this.iconView.getContext(), if (IndicationTitleIsExpanded) R.drawable.icon_arrow_less_svg else R.drawable.icon_arrow_more_svg
            )
            if (IndicationTitleIndicator != null) {
                // read IndicationTitle.indicator.resId
                IndicationTitleIndicatorResId = IndicationTitleIndicator.resId
            }
        }
        // Listeners go on only during a full rebind, since the callbacks themselves never change.
        if (dirtyFlags and 0x4L != 0L) {
            
            ViewThrottleBindingAdapter.setThrottledClickListener(iconView, mCallback6)
            ViewThrottleBindingAdapter.setThrottledClickListener(titleView, mCallback7)
        }
        if (dirtyFlags and 0x5L != 0L) {
            
            BindingAdapters.bindImageDrawable(iconView, iconViewAndroidDrawableIc_arrow_less_svgIconViewAndroidDrawableIc_arrow_more_svg)
            // isSelected was stored as 1 or 0 and is turned back into a boolean for the switch.
            switchView.setOpened(IndicationTitleIsSelected != 0)
            // Passes an Int, so the title is looked up as a string resource from the indicator.
            titleView.setText(IndicationTitleIndicatorResId)
        }
    }
    
    /**
     * Both click ids do the same work: they send the current item's indicator to
     * onIndicatorSettingClicked, and they skip the call if either the callback or the item is
     * missing.
     */
    override fun onItemClick(callbackArg_0: Int) {
        val indicationTitle: StockChartSettingItem.IndicationTitle?
        val callback: StockChartSettingAdapter.Callback?
        when (callbackArg_0) {
            1 -> {
                indicationTitle = this.indicationTitle
                callback = this.callback
                if (callback != null && indicationTitle != null) {
                    callback.onIndicatorSettingClicked(indicationTitle.indicator)
                }
            }
            2 -> {
                indicationTitle = this.indicationTitle
                callback = this.callback
                if (callback != null && indicationTitle != null) {
                    callback.onIndicatorSettingClicked(indicationTitle.indicator)
                }
            }
        }
    }
}
