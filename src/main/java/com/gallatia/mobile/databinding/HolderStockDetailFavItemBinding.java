package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding holding one CheckedTextView; it passes 0 local observable fields to the base class.
 */
public abstract class HolderStockDetailFavItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;
  public final CheckedTextView checkedTextView;

  public HolderStockDetailFavItemBinding(Object _bindingComponent, View _root,
      CheckedTextView checkedTextView) {
    super(0, _root, _bindingComponent);
    this.checkedTextView = checkedTextView;
  }
}
