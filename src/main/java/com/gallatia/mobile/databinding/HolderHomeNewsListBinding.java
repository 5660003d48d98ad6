package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter;
import com.gallatia.mobile.ui.main.home.data.HomeItem;

/**
 * Binding for the home news card: an icon, a title, a RecyclerView of news and tvMore, which is
 * typed as an ImageView.
 */
public   abstract class HolderHomeNewsListBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final RecyclerView rvNews;
    public final ImageView tvMore;
    public final TextView tvTitle;
    // variables
    public HomeItem.NewsList mNewsList;
    public HomeItemAdapter.Callback mCallback;

    public HolderHomeNewsListBinding(Object _bindingComponent, View _root
        , ImageView ivIcon
        , RecyclerView rvNews
        , ImageView tvMore
        , TextView tvTitle
    ) {
        // No observable local fields are tracked. A new list is set through setNewsList.
        super(_bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.rvNews = rvNews;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }
    public abstract void setNewsList(HomeItem.NewsList NewsList);
}
