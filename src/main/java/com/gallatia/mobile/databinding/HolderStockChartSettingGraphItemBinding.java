package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

/**
 * Base for one graph entry: icon and title views, with the item set through setGraphItem.
 */
public abstract class HolderStockChartSettingGraphItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    public StockChartSettingItem.GraphItem graphItem;

    public HolderStockChartSettingGraphItemBinding(Object _bindingComponent, View _root, ImageView icon, TextView title) {
        super(_bindingComponent, _root, 0);
        this.iconView = icon;
        this.titleView = title;
    }

    public abstract void setGraphItem(StockChartSettingItem.GraphItem graphItem);

  public static HolderStockChartSettingGraphItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_chart_setting_graph_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockChartSettingGraphItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockChartSettingGraphItemBinding bind(View view) {
    return (HolderStockChartSettingGraphItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_chart_setting_graph_item);
  }
}
