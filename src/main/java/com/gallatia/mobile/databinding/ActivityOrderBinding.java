/*
 * Holds the order screen's nested toolbar binding and its view model behind an abstract
 * ViewDataBinding. The static inflate methods build it from the activity_order layout.
 * ActivityOrderBindingImpl passes the view model on to the toolbar.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.order.OrderViewModel;

public abstract class ActivityOrderBinding extends ViewDataBinding {

    // variables
    public static final int DEFAULT_FLAG = 0;
    /**
     * Public and mutable; it is null until setViewModel or other code assigns it.
     */
    public OrderViewModel viewModel;

    // constructor
    public ActivityOrderBinding(
            Object bindingComponent,
            View root,
            ViewOrderToolBarBinding toolBarBinding) {
        // Reserves one local observable-field slot, which the Impl uses for the toolbar include.
        super(bindingComponent, root, 1);
        this.toolBarBinding = toolBarBinding;
    }

    // setter methods
    public abstract void setViewModel(OrderViewModel viewModel);

    // widgets
    public final ViewOrderToolBarBinding toolBarBinding;

  /**
   * Inflates activity_order with the default binding component and returns its binding, attaching
   * it to root only when attachToRoot is true.
   */
  public static ActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
