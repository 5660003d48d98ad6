package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogViewModel;

/**
 * Abstract binding for the SMS code dialog. The implementation supplies the views and reacts to
 * viewModel changes.
 */
public abstract class DialogSmsVerifyBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatEditText codeInput;
    public final TextView descriptionView;
    public final TextView errorView;
    public final TextView resendView;
    public final TextView subtitleView;
    public SmsVerifyDialogViewModel viewModel;

    public DialogSmsVerifyBinding(Object bindingComponent, View root, AppCompatButton primaryButton,
                                  AppCompatButton secondaryButton, AppCompatEditText codeInput, TextView descriptionView,
                                  TextView errorView, TextView resendView, TextView subtitleView) {
        // The 3 passed up matches the three observed fields, ids 0 to 2, that the implementation
        // handles in p().
        super(3, root, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.codeInput = codeInput;
        this.descriptionView = descriptionView;
        this.errorView = errorView;
        this.resendView = resendView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(SmsVerifyDialogViewModel viewModel);
}
