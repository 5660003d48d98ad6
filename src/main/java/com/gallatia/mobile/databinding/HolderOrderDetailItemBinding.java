package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.orderdetail.data.OrderDetailItem;

/**
 * Holds the name and value text views of one order detail row.
 */
public abstract class HolderOrderDetailItemBinding extends ViewDataBinding {
    public HolderOrderDetailItemBinding(Object bindingComponent, View root
        , TextView nameView
        , TextView valueView
    ) {
            super(bindingComponent, root, 0);
                this.nameView = nameView;
                this.valueView = valueView;
    }

    /**
     * Writing this field directly does not mark the binding dirty; only the subclass's setVariable
     * does.
     */
    public OrderDetailItem.Item mItem;
        public final TextView nameView;
        public final TextView valueView;

  public static HolderOrderDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_order_detail_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderOrderDetailItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderOrderDetailItemBinding bind(View view) {
    return (HolderOrderDetailItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_order_detail_item);
  }
}
