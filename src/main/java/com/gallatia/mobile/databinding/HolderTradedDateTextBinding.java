package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.orderList.fragment.data.TradedItem;

/**
 * Base for a date text row. mTitle is written by the Impl's setVariable for id 16.
 */
public abstract class HolderTradedDateTextBinding extends ViewDataBinding {

    public TradedItem.Title mTitle;
    public final TextView textView;

    public HolderTradedDateTextBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

  public static HolderTradedDateTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_traded_date_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderTradedDateTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderTradedDateTextBinding bind(View view) {
    return (HolderTradedDateTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_traded_date_text);
  }
}
