/*
 * Base binding for a layout with no variables, whose constructor reorders its arguments into the
 * superclass's order.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

public abstract class HolderSearchNoItemBinding extends androidx.databinding.ViewDataBinding {

    public HolderSearchNoItemBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
