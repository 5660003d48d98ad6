/*
 * Base binding for the two-tab header. It holds the left and right tab TextViews and a public
 * mItem, a StockContentItem.MoreTitleTabs whose selection flags the subclass reads to colour the
 * tabs.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;

public abstract class HolderStockDetailMoreTitleTabsBinding extends ViewDataBinding {
  public StockContentItem.MoreTitleTabs mItem;
  public final TextView leftTab;
  public final TextView rightTab;

  public HolderStockDetailMoreTitleTabsBinding(Object _bindingComponent, View _root,
      TextView leftTab, TextView rightTab) {
    super(_bindingComponent, _root, 0);
    this.leftTab = leftTab;
    this.rightTab = rightTab;
  }

}
