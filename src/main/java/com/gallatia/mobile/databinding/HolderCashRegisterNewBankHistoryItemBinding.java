package com.gallatia.mobile.databinding;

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

}
