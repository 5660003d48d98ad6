/*
 * Abstract binding for one time-period choice: a TextView and the TimePeriodItem it shows, set
 * through the abstract setTimePeriodItem so subclasses can mark themselves dirty.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

public abstract class HolderStockChartSettingTimePeriodItemBinding extends ViewDataBinding {

    public final TextView textView;
    public StockChartSettingItem.TimePeriodItem timePeriodItem;

    public HolderStockChartSettingTimePeriodItemBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public abstract void setTimePeriodItem(StockChartSettingItem.TimePeriodItem timePeriodItem);

}
