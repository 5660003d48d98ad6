/*
 * Abstract binding for one graph choice: an icon, a title and the GraphItem they show.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

public abstract class HolderStockChartSettingGraphItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    /**
     * Read by the subclass's executeBindings(). Assign it through setGraphItem so the binding is
     * marked dirty, since writing the field directly does not schedule a rebind.
     */
    public StockChartSettingItem.GraphItem graphItem;

    public HolderStockChartSettingGraphItemBinding(Object _bindingComponent, View _root, ImageView icon, TextView title) {
        super(_bindingComponent, _root, 0);
        this.iconView = icon;
        this.titleView = title;
    }

    public abstract void setGraphItem(StockChartSettingItem.GraphItem graphItem);

}
