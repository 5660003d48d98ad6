/*
 * Base binding for the home news-list card. It holds an icon, arrow, title and a nested
 * RecyclerView, plus the news list and callback a subclass binds through setNewsList.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter;
import com.gallatia.mobile.ui.main.home.data.HomeItem;

public   abstract class HolderHomeNewsListBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final RecyclerView newsRecyclerView;
    public final ImageView arrowView;
    public final TextView titleView;
    // variables
    public HomeItem.NewsList newsList;
    /**
     * Unlike the other holders here, these variable fields carry no m prefix.
     */
    public HomeItemAdapter.Callback callback;

    public HolderHomeNewsListBinding(Object _bindingComponent, View _root
        , ImageView iconView
        , RecyclerView newsRecyclerView
        , ImageView arrowView
        , TextView titleView
    ) {
        // 0 means no local fields are observed.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.newsRecyclerView = newsRecyclerView;
        this.arrowView = arrowView;
        this.titleView = titleView;
    }
    /**
     * Subclasses store the list and request a rebind.
     */
    public abstract void setNewsList(HomeItem.NewsList NewsList);
}
