/*
 * Abstract data-binding holder for the cash-withdrawal screen layout. The constructor stores each
 * view of the layout in a final field, plus one nested binding for an included loading-state
 * layout. The view model is pushed in through the abstract setViewModel, which the concrete
 * subclass implements. The static inflate methods inflate the layout through the library and
 * return the typed binding.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawalViewModel;

public abstract class FragmentCashWithdrawalBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatButton btnWithdraw;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatSpinner spinnerBank;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvError;

  /**
   * A nested binding for an included layout rather than a plain view, so its own views are reached
   * through this object.
   */
  @NonNull
  public final ViewLoadingStateBinding loadingState;

  public CashWithdrawalViewModel viewModel;

  public FragmentCashWithdrawalBinding(Object _bindingComponent, View _root,
      TextView tvTitle, AppCompatButton btnWithdraw, AppCompatEditText etAmount, ImageView ivIcon,
      RecyclerView rvList, AppCompatSpinner spinnerBank, TextView tvBalance, TextView tvFee,
      TextView tvLimit, TextView tvError, ViewLoadingStateBinding loadingState) {
    // The 10 tells the ViewDataBinding base class how many local observable slots to reserve for
    // this binding's change tracking.
    super(_bindingComponent, _root, 10);
    this.tvTitle = tvTitle;
    this.btnWithdraw = btnWithdraw;
    this.etAmount = etAmount;
    this.ivIcon = ivIcon;
    this.rvList = rvList;
    this.spinnerBank = spinnerBank;
    this.tvBalance = tvBalance;
    this.tvFee = tvFee;
    this.tvLimit = tvLimit;
    this.tvError = tvError;
    this.loadingState = loadingState;
  }

  public abstract void setViewModel(@Nullable CashWithdrawalViewModel viewModel);

  public static FragmentCashWithdrawalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and builds the binding with the default
    // DataBindingComponent, so no custom component is supplied here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cash_withdrawal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCashWithdrawalBinding inflate(LayoutInflater inflater) {
    // With a null root and false, the view gets no layout params from a parent and is not attached
    // to any parent.
    return inflate(inflater, null, false);
  }

}
