/*
 * Abstract base for the cash summary header: it keeps the bound CashBalance and the one text view
 * it drives, captured in the constructor, with zero observed local fields.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class HolderPortfolioCashTopBinding extends ViewDataBinding {
    // variables
    public com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem.CashBalance mCashBalance;
    // Views
    public final android.widget.TextView balanceView;

    public HolderPortfolioCashTopBinding(Object _bindingComponent, android.view.View _root
        , android.widget.TextView balanceView
    ) {
        super(_bindingComponent, _root, 0);

        this.balanceView = balanceView;
    }

}
