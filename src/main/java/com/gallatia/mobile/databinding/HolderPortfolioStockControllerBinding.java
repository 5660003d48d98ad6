/*
 * Abstract base for the portfolio stock header binding; it holds only an adapter callback field
 * and forwards its arguments to ViewDataBinding.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter;

public abstract class HolderPortfolioStockControllerBinding extends ViewDataBinding {
    public PortfolioStockAdapter.Callback mCallback;

    public HolderPortfolioStockControllerBinding(java.lang.Object bindingComponent, View _root, int _localFieldCount
    ) {
        super(bindingComponent, _root, _localFieldCount);

    }

}
