package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding holding a text view and a divider view, with 0 local observable fields.
 */
public abstract class HolderStockDetailMoreAnnounceEmptyTitleBinding extends ViewDataBinding {
  public final TextView text;
  public final View divider;

  public HolderStockDetailMoreAnnounceEmptyTitleBinding(Object _bindingComponent, View _root,
      TextView text, View divider) {
    super(_bindingComponent, _root, 0);
    this.text = text;
    this.divider = divider;
  }

  public static HolderStockDetailMoreAnnounceEmptyTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_detail_more_announce_empty_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockDetailMoreAnnounceEmptyTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockDetailMoreAnnounceEmptyTitleBinding bind(View view) {
    return (HolderStockDetailMoreAnnounceEmptyTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_detail_more_announce_empty_title);
  }
}
