/*
 * Abstract binding holding a RecyclerView and a public TimePeriodList field. Without a setter,
 * writing the field does not mark the binding dirty.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

public abstract class HolderStockChartSettingTimePeriodBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public StockChartSettingItem.TimePeriodList timePeriodList;

    public HolderStockChartSettingTimePeriodBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
