/*
 * Declares the view fields of a confirm-or-reject dialog: two buttons, three text views and an
 * included loading-state binding. It also holds the PushAuthDialogViewModel that the subclass
 * fills in. The static inflate methods build the binding from the dialog_push_auth layout.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.dialog.PushAuthDialogViewModel;

public abstract class DialogPushAuthBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  /**
   * Holds the current model. It is set only through the subclass's setViewModel() and read back by
   * getViewModel().
   */
  public PushAuthDialogViewModel mViewModel;
  public final AppCompatButton btnConfirm;
  public final AppCompatButton btnReject;
  public final TextView tvTitle;
  public final TextView tvPrice;
  public final TextView tvSubTitle;
  public final ViewLoadingStateBinding loadingState;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogPushAuthBinding(Object bindingComponent, View root, AppCompatButton btnConfirm,
      AppCompatButton btnReject, TextView tvTitle, TextView tvPrice, TextView tvSubTitle,
      ViewLoadingStateBinding loadingState) {
    // Reserves two observable slots, which the implementation's onFieldChange() numbers 0 and 1.
    super(bindingComponent, root, 2);
    this.btnConfirm = btnConfirm;
    this.btnReject = btnReject;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.loadingState = loadingState;
  }

  public abstract void setViewModel(PushAuthDialogViewModel viewModel);

  public PushAuthDialogViewModel getViewModel() {
    return mViewModel;
  }

  public static DialogPushAuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal() inflates dialog_push_auth and returns its binding using the default
    // binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_push_auth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPushAuthBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

}
