/*
 * Abstract binding for the watch-list screen that exposes its RecyclerView, a SwipeRefreshLayout
 * and a WatchListViewModel reference. Two inflate helpers build R.layout.fragment_watch_list, and
 * a subclass supplies setViewModel.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallatia.mobile.ui.main.watchlist.fragment.WatchListViewModel;

public abstract class FragmentWatchListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final RecyclerView watchListRecyclerView;
    @NonNull
    public final SwipeRefreshLayout watchListSwipeRefresh;
    public WatchListViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setViewModel(@Nullable WatchListViewModel viewModel);

    public FragmentWatchListBinding(Object obj, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout){
        // Reserves one local observable slot for the subclass's registrations.
        super(obj, view, 1);
        this.watchListRecyclerView = recyclerView;
        this.watchListSwipeRefresh = swipeRefreshLayout;
    }

  public static FragmentWatchListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the result is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_watch_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWatchListBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout's root parameters are not resolved against any container, and the
    // caller must add the view itself.
    return inflate(inflater, null, false);
  }

}
