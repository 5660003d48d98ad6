/*
 * Abstract base for a pie-chart legend row: it holds the bound PortfolioPercent variable and five
 * views (four text views and a plain view used as a color swatch), which the constructor captures
 * once, and it registers zero observed local fields with ViewDataBinding.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class HolderPiechartLabelItemBinding extends ViewDataBinding {
    // variables
    public com.gallatia.mobile.ui.main.home.data.HomeItem.PortfolioPercent mPortfolioPercent;
    // Views
    public final android.widget.TextView nameView;
    public final android.widget.TextView codeView;
    public final android.widget.TextView symbolView;
    public final android.widget.TextView valueView;
    public final android.view.View colorView;

    public HolderPiechartLabelItemBinding(Object _bindingComponent, android.view.View _root
        , android.widget.TextView nameView
        , android.widget.TextView codeView
        , android.widget.TextView symbolView
        , android.widget.TextView valueView
        , android.view.View colorView
    ) {
        super(_bindingComponent, _root, 0);

        this.nameView = nameView;
        this.codeView = codeView;
        this.symbolView = symbolView;
        this.valueView = valueView;
        this.colorView = colorView;
    }

}
