/*
 * Declares typed view fields for the dialog_fido_bio_register_setup layout (two buttons, a check
 * box, three text inputs, a HoldImageView and two text views) together with the
 * FidoBioAuthRegisterSetupViewModel they present. Callers create it through inflate and then
 * supply the view model with setViewModel. The concrete subclass wires the views to that view
 * model's LiveData and click listeners.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.base.view.HoldImageView;
import com.gallatia.mobile.ui.login_fido.fragment.FidoBioAuthRegisterSetupViewModel;

public abstract class DialogFidoBioRegisterSetupBinding extends ViewDataBinding {
    /**
     * Null until setViewModel runs; until then bound texts receive null and bound flags fall back
     * to false.
     */
    public FidoBioAuthRegisterSetupViewModel mViewModel;

    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final EditText primaryInput;

    @NonNull
    public final EditText secondaryInput;

    @NonNull
    public final EditText tertiaryInput;

    @NonNull
    public final HoldImageView holdImageView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public DialogFidoBioRegisterSetupBinding(Object _bindingComponent, View _root, AppCompatButton positiveButton, AppCompatButton negativeButton, CheckBox checkBox, EditText primaryInput, EditText secondaryInput, EditText tertiaryInput, HoldImageView holdImageView, TextView subtitleText, TextView titleText) {
        // Reserves four observed local fields: the error message, the password text and two
        // registrations on the password-visibility LiveData.
        super(_bindingComponent, _root, 4);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.checkBox = checkBox;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.tertiaryInput = tertiaryInput;
        this.holdImageView = holdImageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable FidoBioAuthRegisterSetupViewModel viewModel);

  /**
   * Hands the layout to inflateInternal, which builds the views and returns this binding type for
   * them; attachToRoot decides whether the inflated root is added to root.
   */
  public static DialogFidoBioRegisterSetupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fido_bio_register_setup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFidoBioRegisterSetupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
