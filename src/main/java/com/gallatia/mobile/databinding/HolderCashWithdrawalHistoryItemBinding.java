/*
 * Keeps a withdrawal history row's views: a cancel image plus texts for account, bank, currency,
 * amount, deposit time, effective date, reference and status. mItem and mCallback are public,
 * non-final and stay null until assigned, since the constructor only stores the views it is given.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.cashwithdraw.adapter.WithdrawalHistoryItemListAdapter;
import com.gallatia.mobile.ui.cashwithdraw.data.WithdrawalHistoryItem;

/**
 * One withdrawal history row. mItem has no setter, so it is written through the subclass's
 * setVariable() with id 16; mCallback through setCallback() (id 5).
 */
public abstract class HolderCashWithdrawalHistoryItemBinding extends ViewDataBinding {
  public WithdrawalHistoryItem.Item mItem;

  public WithdrawalHistoryItemListAdapter.Callback mCallback;

  public final ImageView btnCancel;

  public final TextView tvAccountNo;

  public final TextView tvBankName;

  public final TextView tvCurrency;

  public final TextView tvDepositAmount;

  public final TextView tvDepositTime;

  public final TextView tvEffectiveDate;

  public final TextView tvRefNo;

  public final TextView tvStatus;

  /**
   * All eight texts share the TextView type, so the caller must pass them in this exact order;
   * swapping two would still compile and bind data to the wrong view.
   */
  public HolderCashWithdrawalHistoryItemBinding(Object _bindingComponent, View _root,
      ImageView btnCancel, TextView tvAccountNo, TextView tvBankName, TextView tvCurrency,
      TextView tvDepositAmount, TextView tvDepositTime, TextView tvEffectiveDate, TextView tvRefNo,
      TextView tvStatus) {
    // 0: no observable fields or LiveData are registered.
    super(_bindingComponent, _root, 0);
    this.btnCancel = btnCancel;
    this.tvAccountNo = tvAccountNo;
    this.tvBankName = tvBankName;
    this.tvCurrency = tvCurrency;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositTime = tvDepositTime;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvRefNo = tvRefNo;
    this.tvStatus = tvStatus;
  }

}
