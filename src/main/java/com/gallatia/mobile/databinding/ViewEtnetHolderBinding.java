package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.base.view.ETNetPowerByView;

/**
 * Abstract holder binding that carries an index and a case input but declares no views of its own.
 */
public abstract class ViewEtnetHolderBinding extends ViewDataBinding {

    public ETNetPowerByView.ViewCaseInput caseInput;
    public Integer index;

    public abstract void setIndex(Integer Index);

    public abstract void setCaseInput(ETNetPowerByView.ViewCaseInput CaseInput);

    /**
     * The local observable field count is passed through unchanged from the subclass.
     */
    public ViewEtnetHolderBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

  public static ViewEtnetHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_etnet_holder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewEtnetHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEtnetHolderBinding bind(View view) {
    return (ViewEtnetHolderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_etnet_holder);
  }
}
