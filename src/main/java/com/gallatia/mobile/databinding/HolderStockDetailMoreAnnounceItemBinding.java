/*
 * Base binding for one announce row. It exposes two TextViews for the row's text and a public
 * mItem field holding the StockContentItem.MoreAnnounceItem that the subclass reads when it
 * rebinds.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;

public abstract class HolderStockDetailMoreAnnounceItemBinding extends ViewDataBinding {
  /**
   * Set through setVariable with id 16. It may be null, in which case the row binds null text and
   * index 0.
   */
  public StockContentItem.MoreAnnounceItem mItem;
  public final TextView firstText;
  public final TextView secondText;

  public HolderStockDetailMoreAnnounceItemBinding(Object _bindingComponent, View _root,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }

}
