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
 * Base for the graph section: a list view plus the graph item list. The list is assigned directly,
 * since there is no abstract setter.
 */
public abstract class HolderStockChartSettingGraphBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public StockChartSettingItem.GraphItemList graphItemList;

    public HolderStockChartSettingGraphBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

  public static HolderStockChartSettingGraphBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_chart_setting_graph, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockChartSettingGraphBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockChartSettingGraphBinding bind(View view) {
    return (HolderStockChartSettingGraphBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_chart_setting_graph);
  }
}
