package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.announce.AnnounceListViewModel;

/**
 * Abstract binding for the announce list screen. A subclass must implement setViewModel; the
 * widget fields are final and set only in the constructor.
 */
public abstract class ActivityAnnounceListBinding extends ViewDataBinding {

    // variables
    public AnnounceListViewModel viewModel;

    // constructor
    public ActivityAnnounceListBinding(
            Object dataBindingComponent,
            View root,
            Button button,
            SwitchCompat toggleSwitch,
            ImageView imageView,
            RecyclerView recyclerView,
            HolderAnnounceStockControllerBinding stockControllerBinding,
            ViewLoadingStateBinding loadingStateBinding) {
        // The first super argument is the literal 6 and is passed through unchanged.
        super(dataBindingComponent, root, 6);
        this.button = button;
        this.toggleSwitch = toggleSwitch;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.stockControllerBinding = stockControllerBinding;
        this.loadingStateBinding = loadingStateBinding;
    }

    // setter methods
    public abstract void setViewModel(AnnounceListViewModel viewModel);

    // widgets
    public final Button button;
    /**
     * The switch, image, recycler and both included bindings are fixed for the binding's lifetime.
     */
    public final SwitchCompat toggleSwitch;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final HolderAnnounceStockControllerBinding stockControllerBinding;
    public final ViewLoadingStateBinding loadingStateBinding;

  public static ActivityAnnounceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_announce_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAnnounceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAnnounceListBinding bind(View view) {
    return (ActivityAnnounceListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_announce_list);
  }
}
