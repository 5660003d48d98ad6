package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Row layout with no variables and no observed fields.
 */
public abstract class HolderOrderListItemBarBinding extends ViewDataBinding {

    public HolderOrderListItemBarBinding(int _localFieldCount, View _root, java.lang.Object bindingComponent
    ) {
        super(bindingComponent, _root, _localFieldCount);

    }

  public static HolderOrderListItemBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_order_list_item_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderOrderListItemBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderOrderListItemBarBinding bind(View view) {
    return (HolderOrderListItemBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_order_list_item_bar);
  }
}
