/*
 * Base for a search result row that holds priceView and the SearchProduct value. Storing the value
 * and scheduling the rebind are left to a subclass's setSearchProduct.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import com.gallatia.mobile.data.model.response.SearchProduct;

public abstract class HolderSearchItemBinding extends androidx.databinding.ViewDataBinding {
    public SearchProduct mSearchProduct;
    public final TextView priceView;

    public HolderSearchItemBinding(Object _bindingComponent, View _root, TextView priceView) {
        super(_bindingComponent, _root, 0);
        this.priceView = priceView;
    }
    public abstract void setSearchProduct(SearchProduct SearchProduct);
}
