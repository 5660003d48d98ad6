/*
 * Declares the time label, recycler list and empty-state text of a recommendation list row, plus
 * its RecommendStockList value. A subclass wires in the views through the constructor and
 * implements setRecommendStockList.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import com.gallatia.mobile.ui.main.home.data.HomeItem;

public abstract class HolderRecommendStocksListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Unlike the m-prefixed value fields of the sibling bindings, this one is named
     * recommendStockList, so subclasses must use that name.
     */
    public HomeItem.RecommendStockList recommendStockList;
    public final com.gallatia.mobile.ui.base.view.home.HomeTimeLabel timeLabel;
    public final androidx.recyclerview.widget.RecyclerView stockList;
    public final TextView emptyText;

    public HolderRecommendStocksListBinding(Object _bindingComponent, View _root, com.gallatia.mobile.ui.base.view.home.HomeTimeLabel timeLabel, androidx.recyclerview.widget.RecyclerView stockList, TextView emptyText) {
        super(_bindingComponent, _root, 0);
        this.timeLabel = timeLabel;
        this.stockList = stockList;
        this.emptyText = emptyText;
    }
    public abstract void setRecommendStockList(HomeItem.RecommendStockList RecommendStockList);
}
