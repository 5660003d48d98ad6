/*
 * Holds the two views of the empty announce title row, a TextView and a plain View, both handed in
 * by the subclass constructor. It has no variables and registers no observable fields.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HolderStockDetailMoreAnnounceEmptyTitleBinding extends ViewDataBinding {
  public final TextView text;
  public final View divider;

  public HolderStockDetailMoreAnnounceEmptyTitleBinding(Object _bindingComponent, View _root,
      TextView text, View divider) {
    super(_bindingComponent, _root, 0);
    this.text = text;
    this.divider = divider;
  }

}
