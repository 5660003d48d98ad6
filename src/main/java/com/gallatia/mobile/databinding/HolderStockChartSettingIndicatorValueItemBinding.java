package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

/**
 * Base for one editable indicator value: an edit field, a clear icon and a title. The value item
 * is set through setIndicationValue.
 */
public abstract class HolderStockChartSettingIndicatorValueItemBinding extends ViewDataBinding {

    public final AppCompatEditText valueEdit;
    public final ImageView clearView;
    public final TextView titleView;
    public StockChartSettingItem.IndicationValue indicationValue;

    public HolderStockChartSettingIndicatorValueItemBinding(Object _bindingComponent, View _root, AppCompatEditText editText, ImageView clearView,
                                                               TextView title) {
        super(_bindingComponent, _root, 0);
        this.valueEdit = editText;
        this.clearView = clearView;
        this.titleView = title;
    }

    public abstract void setIndicationValue(StockChartSettingItem.IndicationValue indicationValue);

  public static HolderStockChartSettingIndicatorValueItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_chart_setting_indicator_value_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockChartSettingIndicatorValueItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockChartSettingIndicatorValueItemBinding bind(View view) {
    return (HolderStockChartSettingIndicatorValueItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_chart_setting_indicator_value_item);
  }
}
