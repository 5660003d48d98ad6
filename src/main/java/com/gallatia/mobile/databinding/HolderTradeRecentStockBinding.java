package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.trade.data.RecentItem;

/**
 * Base for a recent stock row. The Impl constructor passes in the mapped views. mRecentItem
 * changes only through setRecentItem, which also marks the row for rebinding.
 */
public abstract class HolderTradeRecentStockBinding extends ViewDataBinding {

    public RecentItem mRecentItem;
    public final ImageView arrowIcon;
    public final TextView codeText;
    public final TextView marketText;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView changeText;

    public HolderTradeRecentStockBinding(Object bindingComponent, View root
        , ImageView arrowIcon
        , TextView codeText
        , TextView marketText
        , TextView nameText
        , TextView priceText
        , TextView changeText
    ) {
        super(bindingComponent, root, 0);
        this.arrowIcon = arrowIcon;
        this.codeText = codeText;
        this.marketText = marketText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.changeText = changeText;
    }

    public abstract void setRecentItem(RecentItem recentItem);

  public static HolderTradeRecentStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_trade_recent_stock, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderTradeRecentStockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderTradeRecentStockBinding bind(View view) {
    return (HolderTradeRecentStockBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_trade_recent_stock);
  }
}
