package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.orderList.fragment.data.TradedItem;

/**
 * Binding of one trade row of the traded list.
 */
public abstract class HolderTradedListItemBinding extends ViewDataBinding {

  public final TextView buySellText;

  public final TextView amountText;

  public final TextView productCodeText;

  public final TextView marketText;

  public final TextView nameText;

  public final TextView avgPriceText;

  public final TextView qtyText;

  protected TradedItem.Item mItem;

  protected HolderTradedListItemBinding(Object _bindingComponent, View _root,
      TextView buySellText, TextView amountText, TextView productCodeText, TextView marketText,
      TextView nameText, TextView avgPriceText, TextView qtyText) {
    super(_bindingComponent, _root, 0);
    this.buySellText = buySellText;
    this.amountText = amountText;
    this.productCodeText = productCodeText;
    this.marketText = marketText;
    this.nameText = nameText;
    this.avgPriceText = avgPriceText;
    this.qtyText = qtyText;
  }

  public TradedItem.Item getItem() {
    return mItem;
  }

  public static HolderTradedListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_traded_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderTradedListItemBinding bind(View view) {
    return (HolderTradedListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_traded_list_item);
  }
}
