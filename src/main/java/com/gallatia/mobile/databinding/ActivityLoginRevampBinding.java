/*
 * Wraps the login screen's root ConstraintLayout in an abstract ViewDataBinding that has no local
 * observable fields.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginRevampBinding extends ViewDataBinding {

    public ActivityLoginRevampBinding(
            Object dataBindingComponent,
            View root,
            ConstraintLayout rootLayout) {
        super(dataBindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    public final ConstraintLayout rootLayout;

}
