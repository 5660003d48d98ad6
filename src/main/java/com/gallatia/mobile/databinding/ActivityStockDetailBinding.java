package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Exposes only the fragment container; 0 local fields are observed.
 */
public abstract class ActivityStockDetailBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public ActivityStockDetailBinding(Object obj, View view, FragmentContainerView fragmentContainer) {
        super(obj, view, 0);
        this.fragmentContainer = fragmentContainer;
    }

  public static ActivityStockDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_stock_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStockDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStockDetailBinding bind(View view) {
    return (ActivityStockDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_stock_detail);
  }
}
