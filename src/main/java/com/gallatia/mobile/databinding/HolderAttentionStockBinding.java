/*
 * Abstract base for an attention-stock row that holds six views and two @Bindable variables: an
 * item and a click callback. The getters return the stored fields. The abstract setters leave it
 * to a subclass to store the value, mark it dirty and ask for a rebind.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.home.data.HomeItem;
import com.gallatia.mobile.ui.main.home.view.attentionstock.AttentionStockAdapter;

public abstract class HolderAttentionStockBinding extends ViewDataBinding {
  @Bindable
  protected AttentionStockAdapter.Callback mCallback;

  public AttentionStockAdapter.Callback getCallback() {
    return mCallback;
  }

  @Bindable
  protected HomeItem.AttentionStock mItem;

  public HomeItem.AttentionStock getItem() {
    return mItem;
  }

  public final ConstraintLayout root;

  public final TextView tvName;

  public final TextView tvAnnounce;

  public final TextView tvExDate;

  public final TextView tvTime;

  public final TextView tvPrice;

  public HolderAttentionStockBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, TextView tvName, TextView tvAnnounce, TextView tvExDate, TextView tvTime,
      TextView tvPrice) {
    // Count 0 means there are no observed fields, so new data reaches the views only through the
    // setters.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.tvName = tvName;
    this.tvAnnounce = tvAnnounce;
    this.tvExDate = tvExDate;
    this.tvTime = tvTime;
    this.tvPrice = tvPrice;
  }

  public abstract void setCallback(AttentionStockAdapter.Callback callback);

  public abstract void setItem(HomeItem.AttentionStock item);

}
