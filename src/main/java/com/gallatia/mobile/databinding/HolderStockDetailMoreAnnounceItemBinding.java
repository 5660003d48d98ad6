package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;

/**
 * Binding for an announcement row. mItem is read on each rebind and may be null.
 */
public abstract class HolderStockDetailMoreAnnounceItemBinding extends ViewDataBinding {
  public StockContentItem.MoreAnnounceItem mItem;
  public final TextView firstText;
  public final TextView secondText;

  public HolderStockDetailMoreAnnounceItemBinding(Object _bindingComponent, View _root,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public static HolderStockDetailMoreAnnounceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_detail_more_announce_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockDetailMoreAnnounceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockDetailMoreAnnounceItemBinding bind(View view) {
    return (HolderStockDetailMoreAnnounceItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_detail_more_announce_item);
  }
}
