/*
 * Keeps a deposit history row's views: a cancel icon and eight texts for currency, amount,
 * channel, deposit and input times, value date, reference and status. item and callback are
 * public, non-final fields, and the constructor touches neither, so both stay null until something
 * assigns them.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.cashdeposit.adpter.DepositHistoryItemListAdapter;
import com.gallatia.mobile.ui.cashdeposit.data.HistoryItem;

/**
 * One cash deposit history row. item has no setter, so it is written through the subclass's
 * setVariable() with id 16; callback through setCallback() (id 5).
 */
public abstract class HolderCashDepositHistoryItemBinding extends ViewDataBinding {
  public HistoryItem.Item item;

  public DepositHistoryItemListAdapter.Callback callback;

  public final ImageView ivCancel;

  public final TextView tvCurrency;

  public final TextView tvAmount;

  public final TextView tvDepositChannel;

  public final TextView tvDepositTime;

  public final TextView tvInputTime;

  public final TextView tvValueDate;

  public final TextView tvRefNo;

  public final TextView tvStatus;

  public HolderCashDepositHistoryItemBinding(Object _bindingComponent, View _root,
      ImageView ivCancel, TextView tvCurrency, TextView tvAmount, TextView tvDepositChannel,
      TextView tvDepositTime, TextView tvInputTime, TextView tvValueDate, TextView tvRefNo,
      TextView tvStatus) {
    // Passing 0 means the binding observes no fields or LiveData, so a change inside item is not
    // picked up by observation and the row changes only when its bindings run again.
    super(_bindingComponent, _root, 0);
    this.ivCancel = ivCancel;
    this.tvCurrency = tvCurrency;
    this.tvAmount = tvAmount;
    this.tvDepositChannel = tvDepositChannel;
    this.tvDepositTime = tvDepositTime;
    this.tvInputTime = tvInputTime;
    this.tvValueDate = tvValueDate;
    this.tvRefNo = tvRefNo;
    this.tvStatus = tvStatus;
  }

}
