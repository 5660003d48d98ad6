package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.main.home.data.HomeItem;

/**
 * Base for a list of attention stocks with a RecyclerView and a title. Subclasses must implement
 * setStockList to store mStockList.
 */
public abstract class HolderAttentionStocksListBinding extends ViewDataBinding {
  public HomeItem.AttentionStockList stockList;

  public final RecyclerView recyclerView;

  public final TextView tvTitle;

  public HolderAttentionStocksListBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setStockList(HomeItem.AttentionStockList stockList);

  public static HolderAttentionStocksListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_attention_stocks_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderAttentionStocksListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderAttentionStocksListBinding bind(View view) {
    return (HolderAttentionStocksListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_attention_stocks_list);
  }
}
