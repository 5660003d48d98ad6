package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import androidx.databinding.ViewDataBinding;

/**
 * One cash row: a CashCCYAmount shown as balance text and currency text. With zero local fields,
 * the amount object is not observed.
 */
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

  public static HolderPortfolioCashItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_portfolio_cash_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderPortfolioCashItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderPortfolioCashItemBinding bind(View view) {
    return (HolderPortfolioCashItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_portfolio_cash_item);
  }
}
