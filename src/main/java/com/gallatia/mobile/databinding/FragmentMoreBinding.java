/*
 * Abstract binding for the "more" screen layout, holding a list view and a loading-state include.
 * The view model is set through the subclass's setViewModel and read back through getViewModel.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.main.more.MoreViewModel;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ViewLoadingStateBinding loadingState;

  /**
   * Protected, so only the subclass writes it; outside code can only read it through getViewModel.
   */
  @Nullable
  protected MoreViewModel mViewModel;

  public FragmentMoreBinding(Object _bindingComponent, View _root,
      RecyclerView rvList, ViewLoadingStateBinding loadingState) {
    // Three observable slots are reserved for change tracking.
    super(_bindingComponent, _root, 3);
    this.rvList = rvList;
    this.loadingState = loadingState;
  }

  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMoreBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

}
