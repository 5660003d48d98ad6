package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.orderList.fragment.data.OrderItem;

public abstract class HolderOrderDateTextBinding extends ViewDataBinding {
    public HolderOrderDateTextBinding(Object bindingComponent, View root
        , TextView dateView
    ) {
            super(bindingComponent, root, 0);
                this.dateView = dateView;
    }

    /**
     * Direct assignment skips the dirty flag; only setVariable schedules a rebind.
     */
    public OrderItem.Title title;
        public final TextView dateView;

  public static HolderOrderDateTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_order_date_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderOrderDateTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderOrderDateTextBinding bind(View view) {
    return (HolderOrderDateTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_order_date_text);
  }
}
