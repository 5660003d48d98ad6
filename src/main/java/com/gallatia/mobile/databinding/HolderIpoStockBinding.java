/*
 * Abstract binding for an IPO stock row. It holds two text views and the @Bindable IPOStock they
 * show, and a subclass implements the setter that marks the change and rebinds.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.home.data.HomeItem;

public abstract class HolderIpoStockBinding extends ViewDataBinding {

    public final TextView nameView;
    public final TextView priceView;
    @Bindable
    protected HomeItem.IPOStock mIpoStock;

    public HomeItem.IPOStock getIpoStock() {
        return mIpoStock;
    }

    public HolderIpoStockBinding(Object bindingComponent, View root, TextView nameView, TextView priceView) {
        super(bindingComponent, root, 0);
        this.nameView = nameView;
        this.priceView = priceView;
    }

    public abstract void setIpoStock(HomeItem.IPOStock ipoStock);

}
