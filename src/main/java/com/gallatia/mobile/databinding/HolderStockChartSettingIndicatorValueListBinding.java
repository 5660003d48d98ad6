package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

/**
 * Base for a list of indicator values: a title, the list view, and the value list held as a plain
 * field.
 */
public abstract class HolderStockChartSettingIndicatorValueListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleView;
    public StockChartSettingItem.IndicationValueList indicationValueList;

    public HolderStockChartSettingIndicatorValueListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, TextView title) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleView = title;
    }

  public static HolderStockChartSettingIndicatorValueListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_chart_setting_indicator_value_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockChartSettingIndicatorValueListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockChartSettingIndicatorValueListBinding bind(View view) {
    return (HolderStockChartSettingIndicatorValueListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_chart_setting_indicator_value_list);
  }
}
