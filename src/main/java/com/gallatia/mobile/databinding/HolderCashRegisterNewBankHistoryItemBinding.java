package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.cashwithdraw.data.RegisterNewBankHistoryItem;

/**
 * One bank registration history row. item has no setter, so it is written through the subclass's
 * setVariable() with id 16.
 */
public abstract class HolderCashRegisterNewBankHistoryItemBinding extends ViewDataBinding {
  public RegisterNewBankHistoryItem.Item item;

  public final TextView tvAccountId;

  public final TextView tvBankName;

  public final TextView tvRegisterDate;

  public final TextView tvStatus;

  public HolderCashRegisterNewBankHistoryItemBinding(Object _bindingComponent, View _root,
      TextView tvAccountId, TextView tvBankName, TextView tvRegisterDate, TextView tvStatus) {
    super(_bindingComponent, _root, 0);
    this.tvAccountId = tvAccountId;
    this.tvBankName = tvBankName;
    this.tvRegisterDate = tvRegisterDate;
    this.tvStatus = tvStatus;
  }

  public static HolderCashRegisterNewBankHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_cash_register_new_bank_history_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderCashRegisterNewBankHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderCashRegisterNewBankHistoryItemBinding bind(View view) {
    return (HolderCashRegisterNewBankHistoryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_cash_register_new_bank_history_item);
  }
}
