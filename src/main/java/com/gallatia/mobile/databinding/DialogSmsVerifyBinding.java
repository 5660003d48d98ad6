/*
 * Declares the SMS-verify dialog binding. It keeps final references to the dialog's buttons, code
 * input and text views, carries the current view model, and leaves setViewModel to a subclass. The
 * static inflate methods build the dialog_sms_verify layout through the default binding component
 * and return the resulting binding instance.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogViewModel;

public abstract class DialogSmsVerifyBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatEditText codeInput;
    public final TextView descriptionView;
    public final TextView errorView;
    public final TextView resendView;
    public final TextView subtitleView;
    /**
     * Not final and left null by the constructor; setViewModel is the declared way to change it.
     */
    public SmsVerifyDialogViewModel viewModel;

    public DialogSmsVerifyBinding(Object bindingComponent, View root, AppCompatButton primaryButton,
                                  AppCompatButton secondaryButton, AppCompatEditText codeInput, TextView descriptionView,
                                  TextView errorView, TextView resendView, TextView subtitleView) {
        // The 3 passed up matches the three observed fields, ids 0 to 2, that the implementation
        // handles in onFieldChange().
        super(bindingComponent, root, 3);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.codeInput = codeInput;
        this.descriptionView = descriptionView;
        this.errorView = errorView;
        this.resendView = resendView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(SmsVerifyDialogViewModel viewModel);

  /**
   * With attachToRoot false the view is returned unattached, and root only supplies layout
   * parameters.
   */
  public static DialogSmsVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sms_verify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSmsVerifyBinding inflate(LayoutInflater inflater) {
    // A null parent means the root view gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

}
