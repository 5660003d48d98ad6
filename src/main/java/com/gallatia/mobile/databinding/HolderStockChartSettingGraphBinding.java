/*
 * Abstract binding that exposes a RecyclerView and a public GraphItemList field. There is no
 * setter, so assigning the field marks nothing dirty and schedules no rebind.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

public abstract class HolderStockChartSettingGraphBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public StockChartSettingItem.GraphItemList graphItemList;

    public HolderStockChartSettingGraphBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
