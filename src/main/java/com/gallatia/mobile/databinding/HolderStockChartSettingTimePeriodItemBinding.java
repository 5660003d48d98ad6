package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

/**
 * Base for one time-period entry: a single text view, with the item set through setTimePeriodItem.
 */
public abstract class HolderStockChartSettingTimePeriodItemBinding extends ViewDataBinding {

    public final TextView textView;
    public StockChartSettingItem.TimePeriodItem timePeriodItem;

    public HolderStockChartSettingTimePeriodItemBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public abstract void setTimePeriodItem(StockChartSettingItem.TimePeriodItem timePeriodItem);

  public static HolderStockChartSettingTimePeriodItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_chart_setting_time_period_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockChartSettingTimePeriodItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockChartSettingTimePeriodItemBinding bind(View view) {
    return (HolderStockChartSettingTimePeriodItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_chart_setting_time_period_item);
  }
}
