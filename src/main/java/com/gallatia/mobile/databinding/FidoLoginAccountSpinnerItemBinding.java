package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the three row views. Nothing is observed, matching the onFieldChange() that always returns false in
 * the implementation.
 */
public abstract class FidoLoginAccountSpinnerItemBinding extends ViewDataBinding {

    public final ImageView deleteIcon;
    public final TextView titleView;
    public final View bottomDivider;

    public FidoLoginAccountSpinnerItemBinding(Object bindingComponent, View root, ImageView deleteIcon,
                                              TextView titleView, View bottomDivider) {
        super(bindingComponent, root, 0);
        this.deleteIcon = deleteIcon;
        this.titleView = titleView;
        this.bottomDivider = bottomDivider;
    }

}
