/*
 * Base binding for a date heading in the order list, holding the dateView TextView and the
 * OrderItem.Title variable, with no observable local fields registered.
 */
package com.gallatia.mobile.databinding;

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

    public OrderItem.Title title;
        public final TextView dateView;

}
