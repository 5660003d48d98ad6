package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter;

/**
 * Holds only the callback. This layout binds no values into its views.
 */
public abstract class HolderWatchListStockControllerBinding extends ViewDataBinding {

    public PortfolioStockAdapter.Callback mCallback;

    public HolderWatchListStockControllerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

  public static HolderWatchListStockControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_watch_list_stock_controller, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderWatchListStockControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderWatchListStockControllerBinding bind(View view) {
    return (HolderWatchListStockControllerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_watch_list_stock_controller);
  }
}
