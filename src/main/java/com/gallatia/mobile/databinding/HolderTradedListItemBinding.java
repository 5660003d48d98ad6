/*
 * Holds one trade row's views, seven texts for side, amount, product code, market, name, average
 * price and quantity, with the trade item as the layout's variable. mItem is protected and has no
 * setter here, so getItem returns null until a subclass or same-package class assigns it.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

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
    // 0: no observable fields or LiveData are tracked.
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

}
