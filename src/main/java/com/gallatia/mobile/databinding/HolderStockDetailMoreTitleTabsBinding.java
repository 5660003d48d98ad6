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
 * Binding for a two-tab header. mItem supplies each tab's selected state and may be null.
 */
public abstract class HolderStockDetailMoreTitleTabsBinding extends ViewDataBinding {
  public StockContentItem.MoreTitleTabs mItem;
  public final TextView leftTab;
  public final TextView rightTab;

  public HolderStockDetailMoreTitleTabsBinding(Object _bindingComponent, View _root,
      TextView leftTab, TextView rightTab) {
    super(_bindingComponent, _root, 0);
    this.leftTab = leftTab;
    this.rightTab = rightTab;
  }

  public static HolderStockDetailMoreTitleTabsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_detail_more_title_tabs, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockDetailMoreTitleTabsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockDetailMoreTitleTabsBinding bind(View view) {
    return (HolderStockDetailMoreTitleTabsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_detail_more_title_tabs);
  }
}
