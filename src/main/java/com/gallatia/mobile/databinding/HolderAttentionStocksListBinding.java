/*
 * Abstract base for a row with a title and a RecyclerView. stockList is a public field, and
 * storing it and rebinding are left to a subclass's setter.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.main.home.data.HomeItem;

public abstract class HolderAttentionStocksListBinding extends ViewDataBinding {
  public HomeItem.AttentionStockList stockList;

  public final RecyclerView recyclerView;

  public final TextView tvTitle;

  public HolderAttentionStocksListBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView tvTitle) {
    // Count 0 means no observed fields are registered for this row.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setStockList(HomeItem.AttentionStockList stockList);

}
