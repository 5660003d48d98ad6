/*
 * Binds a single ETNetPowerByView from two variables: an Int index that becomes the view's
 * background colour, and a ViewCaseInput passed to setViewCase. Each setter marks its own dirty
 * bit. executeBindings applies only the parts whose bit, or the full-rebind bit, is set. A change
 * to one variable therefore does not re-apply the other.
 */
package com.gallatia.mobile.databinding

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.gallatia.mobile.ui.base.view.ETNetPowerByView

class ViewEtnetHolderBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : com.gallatia.mobile.databinding.ViewEtnetHolderBinding(
    0,
    root,
    bindingComponent
) {
    /**
     * Bits: 0x1 is index, 0x2 is caseInput and 0x4 is a full rebind.
     */
    var mDirtyFlags: Long = -1L
    /**
     * The layout's only mapped view, held in slot 0.
     */
    val mboundView0: ETNetPowerByView
    
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 1, null, null
        )
    )
    
    init {
        mboundView0 = bindings[0] as ETNetPowerByView
        mboundView0.setTag(null)
        setRootTag(root)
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
            // Bit 0x4 lies in both masks below, so a full rebind applies both the background and
            // the case.
            mDirtyFlags = 4L
        }
        requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (4 == variableId) {
            setIndex(variable as Int?)
        }
        else if (7 == variableId) {
            setCaseInput(variable as ETNetPowerByView.ViewCaseInput?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    
    /**
     * Sets bit 0x1 and reports property id 4 before the rebind is requested.
     */
    override fun setIndex(Index: Int?) {
        this.index = Index
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }
    
    override fun setCaseInput(CaseInput: ETNetPowerByView.ViewCaseInput?) {
        this.caseInput = CaseInput
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }
    
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Index = index
        val CaseInput = caseInput
        // caseInput is applied when bit 0x2 or 0x4 is set, and index when bit 0x1 or 0x4 is set;
        // for example, flags of 2 give 2 with 0x6 and 0 with 0x5, so only setViewCase runs.
        val dirtyFlagsCaseInput = dirtyFlags and 0x6L
        val dirtyFlagsIndex = dirtyFlags and 0x5L
        if (dirtyFlagsIndex != 0L) {
            val IndexValue: Int = Index!!
            // The Int is used directly as a colour value for a new ColorDrawable.
            mboundView0.setBackground(ColorDrawable(IndexValue))
        }
        if (dirtyFlagsCaseInput != 0L) {
            // Updates the remark text and the logo visibility for the given case
            mboundView0.setViewCase(CaseInput!!)
        }
    }
}
