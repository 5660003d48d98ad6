/*
 * Declares the view fields of the reset-password dialog: a confirm button, new and confirm
 * password fields, and an included loading-state binding. inflate() builds it from the
 * dialog_reset_password layout with the default binding component.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class DialogResetPasswordBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final AppCompatButton btnConfirm;
  public final AppCompatEditText etNewPassword;
  public final AppCompatEditText etConfirmPassword;
  public final ViewLoadingStateBinding loadingState;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogResetPasswordBinding(Object bindingComponent, View root, AppCompatButton btnConfirm,
      AppCompatEditText etNewPassword, AppCompatEditText etConfirmPassword,
      ViewLoadingStateBinding loadingState) {
    // Reserves one observable slot for the subclass to register.
    super(bindingComponent, root, 1);
    this.btnConfirm = btnConfirm;
    this.etNewPassword = etNewPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.loadingState = loadingState;
  }

  public static DialogResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_reset_password and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reset_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogResetPasswordBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

}
