package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.more.data.MoreViewItem;

/**
 * Holds the icon and title views of a plain row.
 */
public abstract class HolderMoreItemBinding extends ViewDataBinding {
    public HolderMoreItemBinding(Object bindingComponent, View root
        , ImageView iconView
        , TextView titleView
    ) {
            super(bindingComponent, root, 0);
                this.iconView = iconView;
                this.titleView = titleView;
    }

    /**
     * Writing this field directly sets no dirty bit; only setVariable schedules a rebind.
     */
    public MoreViewItem.Item item;
        public final ImageView iconView;
        public final TextView titleView;

  public static HolderMoreItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_more_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderMoreItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderMoreItemBinding bind(View view) {
    return (HolderMoreItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_more_item);
  }
}
