/*
 * Abstract base for the order-list bar binding; it declares no views or variables and only passes
 * its arguments on to ViewDataBinding in another order.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HolderOrderListItemBarBinding extends ViewDataBinding {

    public HolderOrderListItemBarBinding(int _localFieldCount, View _root, java.lang.Object bindingComponent
    ) {
        super(bindingComponent, _root, _localFieldCount);

    }

}
