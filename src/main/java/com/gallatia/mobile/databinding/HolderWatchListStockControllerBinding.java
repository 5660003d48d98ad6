/*
 * Declares the binding for the watch-list stock controller row; it holds a portfolio adapter
 * callback and forwards the local field count to ViewDataBinding.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter;

public abstract class HolderWatchListStockControllerBinding extends ViewDataBinding {

    public PortfolioStockAdapter.Callback mCallback;

    public HolderWatchListStockControllerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
