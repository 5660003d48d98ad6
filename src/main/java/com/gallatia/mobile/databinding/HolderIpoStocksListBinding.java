/*
 * Declares the views of the IPO stock list card: an icon, an ArrowRecyclerView, a plain
 * RecyclerView, and title and empty-state text views. It also holds the IPOStockList being shown.
 * It tracks no observed fields. A subclass implements setIpoStocks and fills the views.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.base.recyclerview.ArrowRecyclerView;
import com.gallatia.mobile.ui.main.home.data.HomeItem;

public abstract class HolderIpoStocksListBinding extends ViewDataBinding {

    public final ImageView icon;
    public final ArrowRecyclerView arrowList;
    public final RecyclerView list;
    public final TextView titleView;
    public final TextView emptyView;
    /**
     * A plain field that is set only through the abstract setIpoStocks.
     */
    public HomeItem.IPOStockList ipoStocks;

    public HolderIpoStocksListBinding(Object bindingComponent, View root, ImageView icon, ArrowRecyclerView arrowList, RecyclerView list, TextView titleView, TextView emptyView) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.arrowList = arrowList;
        this.list = list;
        this.titleView = titleView;
        this.emptyView = emptyView;
    }

    public abstract void setIpoStocks(HomeItem.IPOStockList ipoStocks);

}
