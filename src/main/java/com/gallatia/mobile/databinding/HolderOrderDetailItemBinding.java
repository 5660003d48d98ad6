/*
 * Base binding for one order-detail row, holding the name and value TextViews passed to its
 * constructor and the OrderDetailItem.Item variable mItem. It declares zero observable local
 * fields, so only explicit variable sets drive updates.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.orderdetail.data.OrderDetailItem;

public abstract class HolderOrderDetailItemBinding extends ViewDataBinding {
    public HolderOrderDetailItemBinding(Object bindingComponent, View root
        , TextView nameView
        , TextView valueView
    ) {
            super(bindingComponent, root, 0);
                this.nameView = nameView;
                this.valueView = valueView;
    }

    public OrderDetailItem.Item mItem;
        public final TextView nameView;
        public final TextView valueView;

}
