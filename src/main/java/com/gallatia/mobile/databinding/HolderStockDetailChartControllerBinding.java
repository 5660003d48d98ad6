package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.stockdetail.adapter.StockContentItemListAdapter;
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;

/**
 * Base for the chart control bar: an icon and a list view. The callback and bar item are plain
 * fields for callers to assign.
 */
public abstract class HolderStockDetailChartControllerBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public StockContentItemListAdapter.Callback callback;
    public StockContentItem.ChartControllerBar chartControllerBar;

    public HolderStockDetailChartControllerBinding(Object _bindingComponent, View _root, ImageView icon, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.iconView = icon;
        this.recyclerView = recyclerView;
    }

  public static HolderStockDetailChartControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_detail_chart_controller, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockDetailChartControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockDetailChartControllerBinding bind(View view) {
    return (HolderStockDetailChartControllerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_detail_chart_controller);
  }
}
