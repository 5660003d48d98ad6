package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding holding a title and a value text view, with 0 local observable fields.
 */
public abstract class HolderStockDetailMoreInfoItemBinding extends ViewDataBinding {
  public final TextView title;
  public final TextView value;

  public HolderStockDetailMoreInfoItemBinding(Object _bindingComponent, View _root,
      TextView title, TextView value) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.value = value;
  }

  public static HolderStockDetailMoreInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_detail_more_info_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockDetailMoreInfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockDetailMoreInfoItemBinding bind(View view) {
    return (HolderStockDetailMoreInfoItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_detail_more_info_item);
  }
}
