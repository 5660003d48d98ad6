/*
 * Holds one order row's views, ten texts and a status icon, with an order item and a list callback
 * as the layout's variables. The callback goes in through the abstract setCallback and is read
 * back with getCallback; mItem has only a getter here, so it can be written only by a subclass or
 * another class in this package.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.orderList.fragment.adapter.OrderListAdapter;
import com.gallatia.mobile.ui.orderList.fragment.data.OrderItem;

/**
 * Binding of one order row of the order list.
 */
public abstract class HolderOrderListItemBinding extends ViewDataBinding {

  public final TextView sideView;

  public final TextView productCodeView;

  public final TextView dealQtyView;

  public final TextView marketCodeView;

  public final TextView nameView;

  public final TextView statusView;

  public final TextView qtyView;

  public final TextView crActionView;

  public final TextView timeView;

  public final TextView priceView;

  public final ImageView statusIconView;

  protected OrderItem.Item mItem;

  protected OrderListAdapter.Callback mCallback;

  /**
   * The ten TextView parameters share one type, so a swapped argument would compile and show data
   * in the wrong view.
   */
  protected HolderOrderListItemBinding(Object _bindingComponent, View _root,
      TextView sideView, TextView productCodeView, TextView dealQtyView, TextView marketCodeView,
      TextView nameView, TextView statusView, TextView qtyView, TextView crActionView,
      TextView timeView, TextView priceView, ImageView statusIconView) {
    super(_bindingComponent, _root, 0);
    this.sideView = sideView;
    this.productCodeView = productCodeView;
    this.dealQtyView = dealQtyView;
    this.marketCodeView = marketCodeView;
    this.nameView = nameView;
    this.statusView = statusView;
    this.qtyView = qtyView;
    this.crActionView = crActionView;
    this.timeView = timeView;
    this.priceView = priceView;
    this.statusIconView = statusIconView;
  }

  public abstract void setCallback(OrderListAdapter.Callback callback);

  /**
   * Returns null until mItem is assigned, since nothing in this class sets it.
   */
  public OrderItem.Item getItem() {
    return mItem;
  }

  public OrderListAdapter.Callback getCallback() {
    return mCallback;
  }

}
