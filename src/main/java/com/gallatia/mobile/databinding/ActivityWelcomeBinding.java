package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The subclass supplies the local field count and passes 0.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    public ActivityWelcomeBinding(int localFieldCount, View view, Object obj) {
        super(obj, view, localFieldCount);
    }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWelcomeBinding bind(View view) {
    return (ActivityWelcomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_welcome);
  }
}
