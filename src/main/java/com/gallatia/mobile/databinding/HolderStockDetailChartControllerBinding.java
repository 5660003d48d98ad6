/*
 * Abstract binding for the stock chart's control bar: an icon and a RecyclerView, plus public
 * callback and ChartControllerBar fields. No setters are declared, so assigning those fields does
 * not mark the binding dirty or schedule a rebind.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.stockdetail.adapter.StockContentItemListAdapter;
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;

public abstract class HolderStockDetailChartControllerBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public StockContentItemListAdapter.Callback callback;
    public StockContentItem.ChartControllerBar chartControllerBar;

    public HolderStockDetailChartControllerBinding(Object _bindingComponent, View _root, ImageView icon, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.iconView = icon;
        this.recyclerView = recyclerView;
    }

}
