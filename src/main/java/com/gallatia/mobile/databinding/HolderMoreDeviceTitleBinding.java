/*
 * Base binding for the device-title row: it keeps the single title TextView and the
 * MoreViewItem.DeviceManagerTitle variable, and tells ViewDataBinding that no observable local
 * fields are tracked (count 0).
 */
package com.gallatia.mobile.databinding;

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

    public MoreViewItem.DeviceManagerTitle deviceManagerTitle;
        public final TextView titleView;

}
