package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel;

/**
 * Chart-setting dialog views, bound with a StockDetailViewModel. One local field is reserved for
 * observation.
 */
public abstract class DialogChartSettingBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public StockDetailViewModel viewModel;

    public DialogChartSettingBinding(Object obj, View view, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(obj, view, 1);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }


    /**
     * Supplies the view model that the dialog's bindings read from.
     */
    public abstract void setViewModel(StockDetailViewModel stockDetailViewModel);

  public static DialogChartSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_chart_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChartSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogChartSettingBinding bind(View view) {
    return (DialogChartSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_chart_setting);
  }
}
