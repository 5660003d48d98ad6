/*
 * Abstract binding for an indicator heading row: an icon, a SwitchView and a title, plus public
 * callback and indicationTitle fields. It declares no setters, so writing either field marks
 * nothing dirty, and nothing in this class reads them.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.StockChartSettingAdapter;
import com.github.iielse.switchbutton.SwitchView;

public abstract class HolderStockChartSettingIndicatorTitleBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final SwitchView switchView;
    public final TextView titleView;
    public StockChartSettingAdapter.Callback callback;
    public StockChartSettingItem.IndicationTitle indicationTitle;

    public HolderStockChartSettingIndicatorTitleBinding(Object _bindingComponent, View _root, ImageView icon, SwitchView switchView,
                                                           TextView title) {
        super(_bindingComponent, _root, 0);
        this.iconView = icon;
        this.switchView = switchView;
        this.titleView = title;
    }

}
