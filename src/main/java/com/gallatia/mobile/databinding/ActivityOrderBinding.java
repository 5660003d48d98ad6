package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.order.OrderViewModel;

/**
 * Binding for the order screen. It holds the included toolbar binding and a viewModel set through
 * setViewModel.
 */
public abstract class ActivityOrderBinding extends ViewDataBinding {

    // variables
    public static final int DEFAULT_FLAG = 0;
    public OrderViewModel viewModel;

    // constructor
    public ActivityOrderBinding(
            Object bindingComponent,
            View root,
            ViewOrderToolBarBinding toolBarBinding) {
        // The first super argument is the literal 1.
        super(1, root, bindingComponent);
        this.toolBarBinding = toolBarBinding;
    }

    // setter methods
    public abstract void setViewModel(OrderViewModel viewModel);

    // widgets
    public final ViewOrderToolBarBinding toolBarBinding;

}
