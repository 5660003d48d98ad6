package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for password reset. It exposes the submit button, three edit texts, the back icon and
 * the loading include, and declares no bindable variable or setter.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {

    // variables
    public final Button submitButton;
    public final EditText passwordEditText;
    public final EditText confirmPasswordEditText;
    public final EditText thirdEditText;
    public final ImageView backImageView;
    public final ViewLoadingStateBinding loadingStateBinding;
    public static final int DEFAULT_FLAG = 0;

    // constructor
    public ActivityResetPasswordBinding(
            Object dataBindingComponent,
            View root,
            Button submitButton,
            EditText passwordEditText,
            EditText confirmPasswordEditText,
            EditText thirdEditText,
            ImageView backImageView,
            ViewLoadingStateBinding loadingStateBinding) {
        // The first super argument is the literal 1, not DEFAULT_FLAG.
        super(1, root, dataBindingComponent);
        this.submitButton = submitButton;
        this.passwordEditText = passwordEditText;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.thirdEditText = thirdEditText;
        this.backImageView = backImageView;
        this.loadingStateBinding = loadingStateBinding;
    }

}
