/*
 * Abstract binding for an order-list layout. It holds the RecyclerView and the OrderListViewModel
 * variable, reserves one observer slot in the base class, and leaves setViewModel() to a concrete
 * subclass.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.orderList.OrderListViewModel;

public abstract class FragmentOrderListBinding extends ViewDataBinding {

    public OrderListViewModel viewModel;
    public final RecyclerView recyclerView;

    public FragmentOrderListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(OrderListViewModel viewModel);

}
