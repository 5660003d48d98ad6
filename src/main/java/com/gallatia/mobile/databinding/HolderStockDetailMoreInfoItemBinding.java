/*
 * Base binding for one info row. It exposes a title TextView and a value TextView and has no
 * variables and no observable fields.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HolderStockDetailMoreInfoItemBinding extends ViewDataBinding {
  public final TextView title;
  public final TextView value;

  public HolderStockDetailMoreInfoItemBinding(Object _bindingComponent, View _root,
      TextView title, TextView value) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.value = value;
  }

}
