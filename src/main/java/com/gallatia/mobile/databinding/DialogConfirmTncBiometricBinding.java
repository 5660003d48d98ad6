/*
 * Holds typed references to the two buttons, the check box and the description text of the
 * dialog_confirm_tnc_biometric layout, and creates them from that layout. The inflate methods hand
 * the layout resource to ViewDataBinding.inflateInternal, which builds the view tree and returns
 * the concrete binding for it; the constructor only stores the views it is given.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmTncBiometricBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final CheckBox cbTNC;

    @NonNull
    public final TextView tvDesc;

    /**
     * Passes 0 to the superclass as the count of observed local fields, because this layout
     * watches no data; the view arguments arrive already located and cast.
     */
    public DialogConfirmTncBiometricBinding(Object _bindingComponent, View _root, AppCompatButton btnCancel, AppCompatButton btnSubmit, CheckBox cbTNC, TextView tvDesc) {
        super(_bindingComponent, _root, 0);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.cbTNC = cbTNC;
        this.tvDesc = tvDesc;
    }

  public static DialogConfirmTncBiometricBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_tnc_biometric, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself, and no
   * container layout parameters are applied to it.
   */
  public static DialogConfirmTncBiometricBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
