package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the reconfirm password dialog. It declares no variables and exposes only the two
 * buttons and the password field.
 */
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
    super(0, root, bindingComponent);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
  }
}
