/*
 * Declares the binding for the holder_stock_detail_fav_item layout. It holds one CheckedTextView,
 * has no variables and registers no observable fields (count 0). It can inflate the layout with
 * the default binding component.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ViewDataBinding;

public abstract class HolderStockDetailFavItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;
  public final CheckedTextView checkedTextView;

  public HolderStockDetailFavItemBinding(Object _bindingComponent, View _root,
      CheckedTextView checkedTextView) {
    super(_bindingComponent, _root, 0);
    this.checkedTextView = checkedTextView;
  }

  public static HolderStockDetailFavItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal builds the view tree from the layout and returns its binding. attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_detail_fav_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockDetailFavItemBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, the view stays detached, so the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

}
