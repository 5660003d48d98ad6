package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import androidx.databinding.ViewDataBinding;

/**
 * Cash header: one TextView bound to a CashBalance, which is not observed.
 */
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

  public static HolderPortfolioCashTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_portfolio_cash_top, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderPortfolioCashTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderPortfolioCashTopBinding bind(View view) {
    return (HolderPortfolioCashTopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_portfolio_cash_top);
  }
}
