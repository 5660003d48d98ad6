package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.orderList.OrderListViewModel;

/**
 * Holds the traded-list RecyclerView and the OrderListViewModel. The subclass's setViewModel
 * assigns viewModel and triggers rebinding.
 */
public abstract class FragmentTradedListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView tradedRecyclerView;
    public OrderListViewModel viewModel;

    public abstract void setViewModel(@Nullable OrderListViewModel viewModel);

    public FragmentTradedListBinding(Object obj, View view, RecyclerView recyclerView){
        super(obj, view, 1);
        this.tradedRecyclerView = recyclerView;
    }

  public static FragmentTradedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_traded_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTradedListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTradedListBinding bind(View view) {
    return (FragmentTradedListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_traded_list);
  }
}
