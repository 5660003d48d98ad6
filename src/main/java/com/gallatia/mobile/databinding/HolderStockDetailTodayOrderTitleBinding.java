package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.adapter.StockContentItemListAdapter;
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;

/**
 * Base for the order title row. The Impl writes mOrderTitle and mCallback and reads them in its
 * bind pass and click handler.
 */
public abstract class HolderStockDetailTodayOrderTitleBinding extends ViewDataBinding {

    public StockContentItem.OrderTitle mOrderTitle;
    public StockContentItemListAdapter.Callback mCallback;
    public final ImageView imageView;

    public HolderStockDetailTodayOrderTitleBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

  public static HolderStockDetailTodayOrderTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_stock_detail_today_order_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStockDetailTodayOrderTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStockDetailTodayOrderTitleBinding bind(View view) {
    return (HolderStockDetailTodayOrderTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_stock_detail_today_order_title);
  }
}
