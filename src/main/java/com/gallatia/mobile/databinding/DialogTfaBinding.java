/*
 * Base for the two-factor dialog binding; its constructor takes the field count first and reorders
 * the arguments for super.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogTfaBinding extends ViewDataBinding {

    public DialogTfaBinding(final int localFieldCount, final View root, final Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

}
