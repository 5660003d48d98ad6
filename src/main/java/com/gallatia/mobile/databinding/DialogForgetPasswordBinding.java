/*
 * Holds typed references to the two buttons, the email, password and code inputs and the option
 * RadioGroup of the dialog_forget_password layout, together with the ForgetPasswordViewModel they
 * present. Callers inflate it, then pass the view model through setViewModel, which a concrete
 * subclass implements along with the data wiring.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordViewModel;

public abstract class DialogForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final AppCompatEditText emailInput;

    @NonNull
    public final AppCompatEditText passwordInput;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final RadioGroup optionGroup;

    /**
     * Null until setViewModel runs.
     */
    public ForgetPasswordViewModel mViewModel;

    public DialogForgetPasswordBinding(Object _bindingComponent, View _root, AppCompatButton positiveButton, AppCompatButton negativeButton, AppCompatEditText emailInput, AppCompatEditText passwordInput, EditText codeInput, RadioGroup optionGroup) {
        // Reserves six observed local fields for the data the subclass watches.
        super(_bindingComponent, _root, 6);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.optionGroup = optionGroup;
    }

    public abstract void setViewModel(@Nullable ForgetPasswordViewModel viewModel);

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters when it is non-null.
   */
  public static DialogForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_forget_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the returned root carries no container layout parameters and must be attached
   * by the caller.
   */
  public static DialogForgetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
