package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

/**
 * Base for the time-period section: a list view plus the period list. The list is assigned
 * directly, since there is no setter.
 */
public abstract class HolderStockChartSettingTimePeriodBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public StockChartSettingItem.TimePeriodList timePeriodList;

    public HolderStockChartSettingTimePeriodBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

  public static HolderStockChartSettingTimePeriodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_chart_setting_time_period, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockChartSettingTimePeriodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockChartSettingTimePeriodBinding bind(View view) {
    return (HolderStockChartSettingTimePeriodBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_chart_setting_time_period);
  }
}
