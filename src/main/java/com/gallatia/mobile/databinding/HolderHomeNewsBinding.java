/*
 * Base binding for a home news row, holding its title view and the news item a subclass binds via
 * setNews.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.home.data.HomeItem;

public   abstract class HolderHomeNewsBinding extends ViewDataBinding {
    public final TextView titleView;
    // variables
    public HomeItem.News news;

    public HolderHomeNewsBinding(Object _bindingComponent, View _root
        , TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
    /**
     * Subclasses store the item and schedule a rebind.
     */
    public abstract void setNews(HomeItem.News News);
}
