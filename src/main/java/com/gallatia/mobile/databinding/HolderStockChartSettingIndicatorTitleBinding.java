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
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.StockChartSettingAdapter;
import com.github.iielse.switchbutton.SwitchView;

/**
 * Base for an indicator header: icon, switch and title views. The callback and title item are
 * plain fields with no setters, so callers assign them directly.
 */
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

  public static HolderStockChartSettingIndicatorTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_chart_setting_indicator_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockChartSettingIndicatorTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockChartSettingIndicatorTitleBinding bind(View view) {
    return (HolderStockChartSettingIndicatorTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_chart_setting_indicator_title);
  }
}
