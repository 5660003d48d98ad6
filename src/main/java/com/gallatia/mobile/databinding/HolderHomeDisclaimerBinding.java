/*
 * Base binding for the home disclaimer row, holding its one text view.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public   abstract class HolderHomeDisclaimerBinding extends ViewDataBinding {
    public final TextView tvText;

    public HolderHomeDisclaimerBinding(Object _bindingComponent, View _root
        , TextView tvText
    ) {
        // 0 means nothing is observed.
        super(_bindingComponent, _root, 0);
        this.tvText = tvText;
    }
}
