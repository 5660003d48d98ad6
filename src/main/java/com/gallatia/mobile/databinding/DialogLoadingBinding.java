package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the loading dialog. It holds the title and description views and has no variables.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {

public static final int version = 0;
    public final android.widget.TextView descView;
    public final android.widget.TextView titleView;

    public DialogLoadingBinding(Object bindingComponent, View root, android.widget.TextView descView
        , android.widget.TextView titleView
        ) {
        super(0, root,  bindingComponent);
        this.descView = descView;
        this.titleView = titleView;
    }

}
