/*
 * Holds the reset-password screen's submit button, three edit texts, back icon and loading include
 * in final fields of an abstract ViewDataBinding. The static inflate methods build it from the
 * activity_reset_password layout. There is no view-model variable, so screen code reads and
 * updates these views directly.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {

    // variables
    public final Button submitButton;
    public final EditText passwordEditText;
    public final EditText confirmPasswordEditText;
    public final EditText thirdEditText;
    public final ImageView backImageView;
    /**
     * Holds the nested loading-state layout's binding, not a plain View.
     */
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
        // Reserves one local observable-field slot, although DEFAULT_FLAG is 0.
        super(dataBindingComponent, root, 1);
        // Every field is final and set once here, so each keeps the same view for the life of the
        // binding.
        this.submitButton = submitButton;
        this.passwordEditText = passwordEditText;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.thirdEditText = thirdEditText;
        this.backImageView = backImageView;
        this.loadingStateBinding = loadingStateBinding;
    }

  /**
   * Inflates activity_reset_password with the default binding component and returns its binding,
   * adding the view to root only when attachToRoot is true.
   */
  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and does not attach, so the caller must add the returned root view itself.
   */
  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
