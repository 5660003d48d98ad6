/*
 * Holds one of today's order rows on the stock detail screen: a buy/sell icon and texts for side,
 * codes, leverage, lock, name, stock code, time and volume. mOrderItem and mCallback are public
 * and non-final, have no setter declared in this class, and stay null until assigned.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.adapter.StockContentItemListAdapter;
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;

/**
 * Binding of one of today's order rows: the status icon and eight texts, with the order item and
 * the list callback as variables and 0 local observable fields.
 */
public abstract class HolderStockDetailTodayOrderItemBinding extends ViewDataBinding {
  public final ImageView ivBuySell;
  public final TextView tvBuySell;
  public final TextView tvCode;
  public final TextView tvLeverage;
  public final TextView tvLock;
  public final TextView tvName;
  public final TextView tvStockCode;
  public final TextView tvTime;
  public final TextView tvVolume;

  public StockContentItem.OrderItem mOrderItem;
  public StockContentItemListAdapter.Callback mCallback;

  /**
   * Eight TextView parameters follow the ImageView; since they share a type, a reordered argument
   * compiles and fills the wrong view.
   */
  public HolderStockDetailTodayOrderItemBinding(Object _bindingComponent, View _root,
      ImageView ivBuySell, TextView tvBuySell, TextView tvCode, TextView tvLeverage, TextView tvLock,
      TextView tvName, TextView tvStockCode, TextView tvTime, TextView tvVolume) {
    super(_bindingComponent, _root, 0);
    this.ivBuySell = ivBuySell;
    this.tvBuySell = tvBuySell;
    this.tvCode = tvCode;
    this.tvLeverage = tvLeverage;
    this.tvLock = tvLock;
    this.tvName = tvName;
    this.tvStockCode = tvStockCode;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
  }

}
