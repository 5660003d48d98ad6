package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a logo, a name and a description. It has no variables, so VARIABLE_COUNT is 0.
 */
public abstract class ViewEtnetPowerByBinding extends ViewDataBinding {

    public static final int VARIABLE_COUNT;
    public final ImageView logoView;
    public final TextView nameView;
    public final TextView descriptionView;

    static {
        VARIABLE_COUNT = 0;
    }

    public ViewEtnetPowerByBinding(Object bindingComponent, View root, ImageView logoView, TextView nameView, TextView descriptionView) {
        super(0, root, bindingComponent);
        this.logoView = logoView;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
    }
}
