/*
 * Declares the view fields of the password reconfirmation dialog: cancel and submit buttons and a
 * password field. It carries no variables or observed values. inflate() builds it from the
 * dialog_reconfirm_password layout with the default binding component.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class DialogReconfirmPasswordBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final AppCompatButton btnCancel;
  public final AppCompatButton btnSubmit;
  public final AppCompatEditText etPassword;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogReconfirmPasswordBinding(Object bindingComponent, View root, AppCompatButton btnCancel,
      AppCompatButton btnSubmit, AppCompatEditText etPassword) {
    // Zero observable slots, since nothing in this layout is bound to data.
    super(bindingComponent, root, 0);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
  }

  public static DialogReconfirmPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_reconfirm_password and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reconfirm_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogReconfirmPasswordBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

}
