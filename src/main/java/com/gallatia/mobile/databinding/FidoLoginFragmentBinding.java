/*
 * Declares the binding for the FIDO login fragment. It keeps final references to the layout's
 * buttons, root layout, three edit texts, images and text views, and carries the current
 * FidoLoginViewModel. The constructor only stores the views and reserves eight observable fields
 * in the base class. The view model is changed through the abstract setViewModel, which a concrete
 * subclass must implement.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.base.view.HoldImageView;
import com.gallatia.mobile.ui.login_fido.fragment.FidoLoginViewModel;

public abstract class FidoLoginFragmentBinding extends ViewDataBinding {

    public final AppCompatButton loginButton;
    public final AppCompatButton registerButton;
    public final ConstraintLayout rootLayout;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final EditText pinInput;
    public final TextView forgotPasswordView;
    public final ImageView logoView;
    public final HoldImageView helpIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView errorView;
    public final TextView descriptionView;
    public final TextView footerView;
    /**
     * Left null by the constructor and not final, so it can be replaced after construction.
     */
    public FidoLoginViewModel viewModel;

    public FidoLoginFragmentBinding(Object bindingComponent, View root, AppCompatButton loginButton,
                                    AppCompatButton registerButton, ConstraintLayout rootLayout, EditText usernameInput,
                                    EditText passwordInput, EditText pinInput, TextView forgotPasswordView,
                                    ImageView logoView, HoldImageView helpIcon, TextView titleView,
                                    TextView subtitleView, TextView errorView, TextView descriptionView,
                                    TextView footerView) {
        // Eight is the number of local observable slots a subclass can register for change
        // callbacks.
        super(bindingComponent, root, 8);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.rootLayout = rootLayout;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.pinInput = pinInput;
        this.forgotPasswordView = forgotPasswordView;
        this.logoView = logoView;
        this.helpIcon = helpIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.errorView = errorView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
    }

    public abstract void setViewModel(FidoLoginViewModel viewModel);

}
