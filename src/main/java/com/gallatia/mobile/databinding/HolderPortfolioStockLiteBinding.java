/*
 * Holds a portfolio holding row's views: texts for amount, changes, price, codes and quantity, an
 * AppCompatTextView for the name and a ViewStubProxy for the expanded part. The item goes in
 * through the abstract, nullable setItem, while mItem and mCallback are public fields that can
 * also be assigned directly.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter;
import com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem;

/**
 * One portfolio holding row; the view stub holds its expanded part. The constructor takes the
 * views in the order the implementation passes them.
 */
public abstract class HolderPortfolioStockLiteBinding extends ViewDataBinding {
    public final TextView amountView;
    public final TextView amountChangeView;
    public final TextView priceChangeView;
    public final TextView priceChangeRatioView;
    public final TextView productCodeView;
    public final TextView marketCodeView;
    public final AppCompatTextView nameView;
    public final TextView priceView;
    public final TextView qtyView;
    /**
     * The stub's layout is inflated only on demand; until then isInflated() is false and
     * getBinding() returns null, so code touching the expanded part must check first.
     */
    public final ViewStubProxy viewStubProxy;

    // variables
    public PortfolioItem.StockLite mItem;
    public PortfolioStockAdapter.Callback mCallback;

    /**
     * Nine TextView-type parameters in a row, so the argument order must match the caller exactly.
     */
    public HolderPortfolioStockLiteBinding(Object _bindingComponent, View _root
        , TextView amountView
        , TextView amountChangeView
        , TextView priceChangeView
        , TextView priceChangeRatioView
        , TextView productCodeView
        , TextView marketCodeView
        , AppCompatTextView nameView
        , TextView priceView
        , TextView qtyView
        , ViewStubProxy viewStubProxy
    ) {
        // 0: the binding observes no fields or LiveData.
        super(_bindingComponent, _root, 0);
        this.amountView = amountView;
        this.amountChangeView = amountChangeView;
        this.priceChangeView = priceChangeView;
        this.priceChangeRatioView = priceChangeRatioView;
        this.productCodeView = productCodeView;
        this.marketCodeView = marketCodeView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.qtyView = qtyView;
        this.viewStubProxy = viewStubProxy;
    }

    public abstract void setItem(@Nullable PortfolioItem.StockLite item);

}
