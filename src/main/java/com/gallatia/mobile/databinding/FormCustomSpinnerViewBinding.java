package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Selected-value view for the spinner. On rebind, text is copied into label.
 */
public abstract class FormCustomSpinnerViewBinding extends ViewDataBinding {

    public final TextView label;
    public String text;

    public FormCustomSpinnerViewBinding(Object bindingComponent, View root, TextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }

  public static FormCustomSpinnerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.form_custom_spinner_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FormCustomSpinnerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FormCustomSpinnerViewBinding bind(View view) {
    return (FormCustomSpinnerViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.form_custom_spinner_view);
  }
}
