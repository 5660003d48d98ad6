package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter;

/**
 * Binding for the add row. It holds only a callback, which is read when the row is clicked.
 */
public abstract class HolderWatchListStockAddItemBinding extends ViewDataBinding {

    public WatchListAdapter.Callback mCallback;

    public HolderWatchListStockAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

  public static HolderWatchListStockAddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_watch_list_stock_add_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderWatchListStockAddItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderWatchListStockAddItemBinding bind(View view) {
    return (HolderWatchListStockAddItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_watch_list_stock_add_item);
  }
}
