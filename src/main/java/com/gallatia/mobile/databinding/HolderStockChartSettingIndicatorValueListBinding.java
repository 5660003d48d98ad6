/*
 * Abstract binding for a list of indicator values: a RecyclerView and a title, with a public
 * IndicationValueList field. No setter exists, so assigning the field schedules no rebind.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

public abstract class HolderStockChartSettingIndicatorValueListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleView;
    public StockChartSettingItem.IndicationValueList indicationValueList;

    public HolderStockChartSettingIndicatorValueListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, TextView title) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleView = title;
    }

}
