/*
 * Declares the binding for the cash-withdraw register-new-bank screen. It holds final references
 * to the bank name input, close icon, two recycler lists, bank spinner, buttons, text views and
 * the included loading-state binding, and carries the current RegisterNewBankViewModel. The
 * constructor only stores these and reserves twelve observable fields in the base class. The view
 * model is changed through the abstract setViewModel. The static inflate methods build the
 * fragment_cash_withdraw_register_new_bank layout through the default binding component.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.cashwithdraw.fragment.RegisterNewBankViewModel;

public abstract class FragmentCashWithdrawRegisterNewBankBinding extends ViewDataBinding {

    public final AppCompatEditText bankNameInput;
    public final ImageView closeIcon;
    public final RecyclerView bankList;
    public final RecyclerView branchList;
    public final AppCompatSpinner bankSpinner;
    public final TextView titleView;
    public final AppCompatButton saveButton;
    public final AppCompatButton cancelButton;
    public final TextView labelView;
    public final TextView subtitleView;
    public final TextView errorView;
    public final TextView hintView;
    public final TextView noticeView;
    /**
     * The included loading-state layout is exposed as its own binding rather than as a view.
     */
    public final ViewLoadingStateBinding loadingState;
    /**
     * Left null by the constructor; setViewModel is the declared way to change it.
     */
    public RegisterNewBankViewModel viewModel;

    public FragmentCashWithdrawRegisterNewBankBinding(Object bindingComponent, View root,
                                                      AppCompatEditText bankNameInput, ImageView closeIcon, RecyclerView bankList,
                                                      RecyclerView branchList, AppCompatSpinner bankSpinner, TextView titleView,
                                                      AppCompatButton saveButton, AppCompatButton cancelButton,
                                                      TextView labelView, TextView subtitleView, TextView errorView,
                                                      TextView hintView, TextView noticeView,
                                                      ViewLoadingStateBinding loadingState) {
        // Twelve local observable slots are reserved for a subclass to register.
        super(bindingComponent, root, 12);
        this.bankNameInput = bankNameInput;
        this.closeIcon = closeIcon;
        this.bankList = bankList;
        this.branchList = branchList;
        this.bankSpinner = bankSpinner;
        this.titleView = titleView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.labelView = labelView;
        this.subtitleView = subtitleView;
        this.errorView = errorView;
        this.hintView = hintView;
        this.noticeView = noticeView;
        this.loadingState = loadingState;
    }

    public abstract void setViewModel(RegisterNewBankViewModel viewModel);

  /**
   * With attachToRoot false the view comes back unattached, and root only supplies layout
   * parameters.
   */
  public static FragmentCashWithdrawRegisterNewBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cash_withdraw_register_new_bank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the returned view is unattached and gets no layout parameters from a
   * container.
   */
  public static FragmentCashWithdrawRegisterNewBankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
