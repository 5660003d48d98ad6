package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Unlike the other bindings, the constructor takes the int first and the component last. Its
 * parameter DEFAULT_FLAG shadows the static constant.
 */
public abstract class ActivityDebugFidoBinding extends ViewDataBinding {

    // variables
    public static final int DEFAULT_FLAG = 0;

    // constructor
    public ActivityDebugFidoBinding(
            int DEFAULT_FLAG,
            View root,
            Object dataBindingComponent) {
        super(DEFAULT_FLAG, root, dataBindingComponent);
    }

}
