/*
 * Declares a row with title, subtitle and value text views and two bindable flags, highlighted and
 * extraVisible, whose setters the implementing subclass provides.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEtnetBinding extends ViewDataBinding {

    /**
     * Last values given to the setters; null until set.
     */
    public Boolean mExtraVisible;
    public Boolean mHighlighted;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    public ViewEtnetBinding(Object bindingComponent, View root, TextView subtitleView, TextView titleView, TextView valueView) {
        super(bindingComponent, root, 0);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public abstract void setHighlighted(Boolean Highlighted);

    public abstract void setExtraVisible(Boolean ExtraVisible);

}
