package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a holder with no bound views or variables. The caller chooses the local field count.
 */
public abstract class HolderStockDetailMoreInfoTitleBinding extends ViewDataBinding {
  public HolderStockDetailMoreInfoTitleBinding(int localFieldCount, View root,
      Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }

  public static HolderStockDetailMoreInfoTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_detail_more_info_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockDetailMoreInfoTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockDetailMoreInfoTitleBinding bind(View view) {
    return (HolderStockDetailMoreInfoTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_detail_more_info_title);
  }
}
