/*
 * Holds the three text views and the RecommendStock value of a recommendation row. A subclass
 * fills the views through this constructor and implements setRecommendStock to store the value and
 * schedule a rebind.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import com.gallatia.mobile.ui.main.home.data.HomeItem;

public abstract class HolderRecommendStockBinding extends androidx.databinding.ViewDataBinding {
    public HomeItem.RecommendStock mRecommendStock;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView tagView;

    public HolderRecommendStockBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView, TextView tagView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tagView = tagView;
    }
    public abstract void setRecommendStock(HomeItem.RecommendStock RecommendStock);
}
