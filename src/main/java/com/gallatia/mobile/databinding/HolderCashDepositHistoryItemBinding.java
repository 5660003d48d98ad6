package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  public static HolderCashDepositHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_cash_deposit_history_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderCashDepositHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderCashDepositHistoryItemBinding bind(View view) {
    return (HolderCashDepositHistoryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_cash_deposit_history_item);
  }
}
