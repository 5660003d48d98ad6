/*
 * Abstract binding for a settings heading: a TextView and the public UITitle field it shows, which
 * subclasses accept through setVariable.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

public abstract class HolderStockChartSettingTitleBinding extends ViewDataBinding {

    public final TextView textView;
    public StockChartSettingItem.UITitle uiTitle;

    public HolderStockChartSettingTitleBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

}
