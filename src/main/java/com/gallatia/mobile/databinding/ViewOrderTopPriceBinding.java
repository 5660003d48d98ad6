/*
 * Holds the order screen's price header views and two layout variables, an OrderStockTopInfoData
 * with the figures and an OrderStockTopInfoCallback. setData and setCallback are abstract, while
 * getData and getCallback only read the protected fields; nothing in this class writes them, so
 * both getters return null until a subclass or same-package class does.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.order.data.OrderStockTopInfoCallback;
import com.gallatia.mobile.ui.order.data.OrderStockTopInfoData;

/**
 * Binding of the order screen's price header: last price, change, day range, VWAP and the best
 * bid and ask.
 */
public abstract class ViewOrderTopPriceBinding extends ViewDataBinding {

  public final TextView tvBidAskCount;

  public final TextView tvAskVolume;

  public final TextView tvAskPrice;

  public final TextView tvAskTitle;

  public final TextView tvVwap;

  public final TextView tvVwapTitle;

  public final TextView tvBidVolume;

  public final TextView tvBidPrice;

  public final TextView tvBidTitle;

  public final TextView tvDayClose;

  public final TextView tvDayCloseTitle;

  public final TextView tvCompanyName;

  public final TextView tvDayOpen;

  public final TextView tvDayHigh;

  public final TextView tvDayLow;

  public final TextView tvLastPrice;

  public final TextView tvChange;

  public final TextView tvChangePercent;

  public final TextView tvPrecloseMarker;

  protected OrderStockTopInfoCallback callback;

  protected OrderStockTopInfoData data;

  /**
   * All nineteen parameters are TextViews, so the caller must pass them in exactly this order; a
   * swap still compiles and puts a figure or title in the wrong place.
   */
  protected ViewOrderTopPriceBinding(Object _bindingComponent, View _root,
      TextView tvBidAskCount, TextView tvAskVolume, TextView tvAskPrice, TextView tvAskTitle, TextView tvVwap, TextView tvVwapTitle, TextView tvBidVolume, TextView tvBidPrice, TextView tvBidTitle, TextView tvDayClose, TextView tvDayCloseTitle, TextView tvCompanyName, TextView tvDayOpen, TextView tvDayHigh, TextView tvDayLow, TextView tvLastPrice, TextView tvChange, TextView tvChangePercent, TextView tvPrecloseMarker) {
    // 0: the binding registers no observable fields or LiveData, so a change inside data is not
    // seen through observation and shows only when the bindings run again.
    super(_bindingComponent, _root, 0);
    this.tvBidAskCount = tvBidAskCount;
    this.tvAskVolume = tvAskVolume;
    this.tvAskPrice = tvAskPrice;
    this.tvAskTitle = tvAskTitle;
    this.tvVwap = tvVwap;
    this.tvVwapTitle = tvVwapTitle;
    this.tvBidVolume = tvBidVolume;
    this.tvBidPrice = tvBidPrice;
    this.tvBidTitle = tvBidTitle;
    this.tvDayClose = tvDayClose;
    this.tvDayCloseTitle = tvDayCloseTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvDayOpen = tvDayOpen;
    this.tvDayHigh = tvDayHigh;
    this.tvDayLow = tvDayLow;
    this.tvLastPrice = tvLastPrice;
    this.tvChange = tvChange;
    this.tvChangePercent = tvChangePercent;
    this.tvPrecloseMarker = tvPrecloseMarker;
  }

  public abstract void setCallback(OrderStockTopInfoCallback callback);

  public abstract void setData(OrderStockTopInfoData data);

  /**
   * Returns the stored field as it stands, which may be null.
   */
  public OrderStockTopInfoCallback getCallback() {
    return callback;
  }

  public OrderStockTopInfoData getData() {
    return data;
  }

}
