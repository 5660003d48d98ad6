package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Spinner row binding: position picks the row shade and text fills label.
 */
public abstract class FormCustomSpinnerItemBinding extends ViewDataBinding {

    public final TextView label;
    public Integer position;
    public String text;

    public FormCustomSpinnerItemBinding(Object bindingComponent, View root, TextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }

  public static FormCustomSpinnerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.form_custom_spinner_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FormCustomSpinnerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FormCustomSpinnerItemBinding bind(View view) {
    return (FormCustomSpinnerItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.form_custom_spinner_item);
  }
}
