/*
 * Abstract binding for the home screen layout, exposing its single list view and a view model that
 * the subclass sets through setViewModel and that getViewModel reads back.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.main.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Only the subclass's setViewModel is meant to fill this field, and getViewModel returns it as
   * is, so it is null until a model is set.
   */
  public HomeViewModel mViewModel;

  public FragmentHomeBinding(Object _bindingComponent, View _root, RecyclerView rvList) {
    // One local observable slot is reserved for change tracking.
    super(_bindingComponent, _root, 1);
    this.rvList = rvList;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
