/*
 * Base binding for a traded list date header: it holds the current title and the single TextView
 * that shows its date string, with no observable fields tracked.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.orderList.fragment.data.TradedItem;

public abstract class HolderTradedDateTextBinding extends ViewDataBinding {

    public TradedItem.Title mTitle;
    public final TextView textView;

    public HolderTradedDateTextBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

}
