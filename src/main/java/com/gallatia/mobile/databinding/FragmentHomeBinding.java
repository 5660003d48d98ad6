package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.main.home.HomeViewModel;

/**
 * The only view exposed is rvList. viewModel stays null until setViewModel is called.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final RecyclerView rvList;

  public HomeViewModel viewModel;

  public FragmentHomeBinding(Object _bindingComponent, View _root, RecyclerView rvList) {
    // Reserves one observable slot.
    super(_bindingComponent, _root, 1);
    this.rvList = rvList;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
