package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a bar row with no variables and no view fields.
 */
public abstract class HolderTradedListItemBarBinding extends ViewDataBinding  {

    public HolderTradedListItemBarBinding(int localFieldCount, View root, Object localFieldObject) {
        super(localFieldObject, root, localFieldCount);
    }

  public static HolderTradedListItemBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_traded_list_item_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderTradedListItemBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderTradedListItemBarBinding bind(View view) {
    return (HolderTradedListItemBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_traded_list_item_bar);
  }
}
