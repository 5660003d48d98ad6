/*
 * Abstract base for a per-currency cash row: it keeps the bound CashCCYAmount and the balance and
 * currency text views, captured once in the constructor, and registers zero observed local fields
 * with ViewDataBinding.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class HolderPortfolioCashItemBinding extends ViewDataBinding {
    // variables
    public com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem.CashCCYAmount mCashAmount;
    // Views
    public final android.widget.TextView balanceView;
    public final android.widget.TextView currencyView;

    public HolderPortfolioCashItemBinding(Object _bindingComponent, android.view.View _root
        , android.widget.TextView balanceView
        , android.widget.TextView currencyView
    ) {
        super(_bindingComponent, _root, 0);

        this.balanceView = balanceView;
        this.currencyView = currencyView;
    }

}
