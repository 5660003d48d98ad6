package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter;

/**
 * Portfolio stock header row; it holds a callback but no observed data.
 */
public abstract class HolderPortfolioStockControllerBinding extends ViewDataBinding {
    public PortfolioStockAdapter.Callback mCallback;

    public HolderPortfolioStockControllerBinding(java.lang.Object bindingComponent, View _root, int _localFieldCount
    ) {
        super(bindingComponent, _root, _localFieldCount);

    }

  public static HolderPortfolioStockControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_portfolio_stock_controller, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderPortfolioStockControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderPortfolioStockControllerBinding bind(View view) {
    return (HolderPortfolioStockControllerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_portfolio_stock_controller);
  }
}
