/*
 * Abstract binding for one editable indicator value: an AppCompatEditText for the number, an
 * ImageView to clear it, a title, and the IndicationValue being shown.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

public abstract class HolderStockChartSettingIndicatorValueItemBinding extends ViewDataBinding {

    public final AppCompatEditText valueEdit;
    public final ImageView clearView;
    public final TextView titleView;
    /**
     * Subclasses read this in executeBindings(). Set it through setIndicationValue so a rebind is
     * scheduled.
     */
    public StockChartSettingItem.IndicationValue indicationValue;

    public HolderStockChartSettingIndicatorValueItemBinding(Object _bindingComponent, View _root, AppCompatEditText editText, ImageView clearView,
                                                               TextView title) {
        super(_bindingComponent, _root, 0);
        this.valueEdit = editText;
        this.clearView = clearView;
        this.titleView = title;
    }

    public abstract void setIndicationValue(StockChartSettingItem.IndicationValue indicationValue);

}
