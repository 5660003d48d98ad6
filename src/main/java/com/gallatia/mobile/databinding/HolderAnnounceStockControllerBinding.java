package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no views. Subclasses pass their own local field count up.
 */
public abstract class HolderAnnounceStockControllerBinding extends ViewDataBinding {
  public HolderAnnounceStockControllerBinding(int _localFieldCount, View _root,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static HolderAnnounceStockControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_announce_stock_controller, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderAnnounceStockControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderAnnounceStockControllerBinding bind(View view) {
    return (HolderAnnounceStockControllerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_announce_stock_controller);
  }
}
