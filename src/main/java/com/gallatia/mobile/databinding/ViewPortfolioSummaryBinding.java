package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.portfolio.PortfolioViewModel;

/**
 * The portfolio summary card: account, net liquidation value, stock value, buying power, cash,
 * P&L and funds on hold, all read from the model's LiveData (eight observed slots).
 */
public abstract class ViewPortfolioSummaryBinding extends ViewDataBinding {
    public final TextView tvAccount;
    public final TextView tvBuyingPower;
    public final TextView tvCash;
    public final TextView tvFundsOnHold;
    public final TextView tvNLV;
    public final TextView tvPL;
    public final TextView tvStockValue;

    // variables
    public PortfolioViewModel model;

    public ViewPortfolioSummaryBinding(Object _bindingComponent, View _root
        , TextView tvAccount
        , TextView tvBuyingPower
        , TextView tvCash
        , TextView tvFundsOnHold
        , TextView tvNLV
        , TextView tvPL
        , TextView tvStockValue
    ) {
        super(_bindingComponent, _root, 8);
        this.tvAccount = tvAccount;
        this.tvBuyingPower = tvBuyingPower;
        this.tvCash = tvCash;
        this.tvFundsOnHold = tvFundsOnHold;
        this.tvNLV = tvNLV;
        this.tvPL = tvPL;
        this.tvStockValue = tvStockValue;
    }

    public abstract void setModel(@Nullable PortfolioViewModel model);

}
