package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.more.data.MoreViewItem;

public abstract class HolderMoreDeviceTitleBinding extends ViewDataBinding {
    public HolderMoreDeviceTitleBinding(Object bindingComponent, View root
        , TextView titleView
    ) {
            super(bindingComponent, root, 0);
                this.titleView = titleView;
    }

    /**
     * This field is public and non-final. Assigning it directly skips the dirty flag, so only
     * setVariable schedules a rebind.
     */
    public MoreViewItem.DeviceManagerTitle deviceManagerTitle;
        public final TextView titleView;

  public static HolderMoreDeviceTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_more_device_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderMoreDeviceTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderMoreDeviceTitleBinding bind(View view) {
    return (HolderMoreDeviceTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_more_device_title);
  }
}
