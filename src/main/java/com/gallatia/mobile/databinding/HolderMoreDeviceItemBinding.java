/*
 * Declares the views of a device row: a device icon, a remove icon, and name and status texts. It
 * also holds the DeviceManagerDevice as a plain field. It tracks no observed fields and declares
 * no setter, so assigning the field does not trigger a rebind.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.more.data.MoreViewItem;

public abstract class HolderMoreDeviceItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final ImageView removeIcon;
    public final TextView nameView;
    public final TextView statusView;
    public MoreViewItem.DeviceManagerDevice device;

    public HolderMoreDeviceItemBinding(Object bindingComponent, View root, ImageView iconView, ImageView removeIcon, TextView nameView, TextView statusView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.removeIcon = removeIcon;
        this.nameView = nameView;
        this.statusView = statusView;
    }

}
