/*
 * Abstract binding exposing the traded-orders RecyclerView and an OrderListViewModel reference,
 * with setViewModel left to a subclass.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.orderList.OrderListViewModel;

public abstract class FragmentTradedListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView tradedRecyclerView;
    public OrderListViewModel viewModel;

    public abstract void setViewModel(@Nullable OrderListViewModel viewModel);

    public FragmentTradedListBinding(Object obj, View view, RecyclerView recyclerView){
        // Reserves one local observable slot for the subclass.
        super(obj, view, 1);
        this.tradedRecyclerView = recyclerView;
    }

}
