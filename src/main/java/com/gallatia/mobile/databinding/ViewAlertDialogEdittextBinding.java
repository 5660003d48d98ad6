package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with one edit text and no variables, so VARIABLE_COUNT is 0.
 */
public abstract class ViewAlertDialogEdittextBinding extends ViewDataBinding {

    public static final int VARIABLE_COUNT;
    public final AppCompatEditText editText;

    static {
        VARIABLE_COUNT = 0;
    }

    public ViewAlertDialogEdittextBinding(Object bindingComponent, View root, AppCompatEditText editText) {
        super(bindingComponent, root, 0);
        this.editText = editText;
    }

  public static ViewAlertDialogEdittextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_alert_dialog_edittext, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewAlertDialogEdittextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewAlertDialogEdittextBinding bind(View view) {
    return (ViewAlertDialogEdittextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_alert_dialog_edittext);
  }
}
