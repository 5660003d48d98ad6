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
public abstract class ActivitySearchBinding extends ViewDataBinding {
    public static final int bindingIndex = 0;
    public final FragmentContainerView fragmentContainer;

    public ActivitySearchBinding(Object obj, View view, FragmentContainerView fragmentContainer) {
        super(obj, view, 0);
        this.fragmentContainer = fragmentContainer;
    }

  public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchBinding bind(View view) {
    return (ActivitySearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
  }
}
