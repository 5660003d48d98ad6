package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the single progress bar; no variables or observed fields are declared.
 */
public abstract class ViewLoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  public ViewLoadingStateBinding(Object _bindingComponent, View _root, ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
  }

  public static ViewLoadingStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_loading_state, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewLoadingStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewLoadingStateBinding bind(View view) {
    return (ViewLoadingStateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_loading_state);
  }
}
