/*
 * Declares index and caseInput as bindable values whose setters the implementing subclass
 * supplies.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.base.view.ETNetPowerByView;

public abstract class ViewEtnetHolderBinding extends ViewDataBinding {

    public ETNetPowerByView.ViewCaseInput caseInput;
    public Integer index;

    public abstract void setIndex(Integer Index);

    public abstract void setCaseInput(ETNetPowerByView.ViewCaseInput CaseInput);

    /**
     * Takes the field count first and the component last, and passes them to the base constructor
     * in its own order.
     */
    public ViewEtnetHolderBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
