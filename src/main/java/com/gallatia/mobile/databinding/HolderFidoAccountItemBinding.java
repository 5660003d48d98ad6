package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for one account row. It holds a single TextView, and LOCAL_FIELD_COUNT 0 matches the 0
 * passed to super.
 */
public   abstract class HolderFidoAccountItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final TextView tvAccount;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public HolderFidoAccountItemBinding(Object _bindingComponent, View _root
        , TextView tvAccount
    ) {
        super(_bindingComponent, _root, 0);
        this.tvAccount = tvAccount;
    }
}
