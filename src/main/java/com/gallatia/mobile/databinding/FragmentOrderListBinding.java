package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.orderList.OrderListViewModel;

/**
 * Base binding for the order list screen, holding only the RecyclerView and a replaceable view
 * model.
 */
public abstract class FragmentOrderListBinding extends ViewDataBinding {

    public OrderListViewModel viewModel;
    public final RecyclerView recyclerView;

    public FragmentOrderListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        // The count 1 is passed through to ViewDataBinding together with the root.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(OrderListViewModel viewModel);

  public static FragmentOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderListBinding bind(View view) {
    return (FragmentOrderListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_order_list);
  }
}
