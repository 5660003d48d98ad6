package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.base.view.bidask.BidAskItem;

/**
 * One bid/ask depth row: the order count and share texts of each side over a background view per
 * side. The layout variable is {@code item} (BR.item); the Impl keeps it in {@link #bidAskItem}.
 */
public abstract class HolderItemBidAskBinding extends ViewDataBinding {
  public final TextView askOrderView;
  public final TextView askShareView;
  public final TextView bidOrderView;
  public final TextView bidShareView;
  public final View askView;
  public final View bidView;

  protected BidAskItem bidAskItem;

  protected HolderItemBidAskBinding(Object bindingComponent, View root, TextView askOrderView,
      TextView askShareView, TextView bidOrderView, TextView bidShareView, View askView,
      View bidView) {
    super(bindingComponent, root, 0);
    this.askOrderView = askOrderView;
    this.askShareView = askShareView;
    this.bidOrderView = bidOrderView;
    this.bidShareView = bidShareView;
    this.askView = askView;
    this.bidView = bidView;
  }

  public BidAskItem getItem() {
    return bidAskItem;
  }

}
