/*
 * Base binding for a More row with a toggle: it holds the icon, a mask View, the SwitchCompat and
 * the title TextView passed to its constructor, plus the MoreViewItem.SwitchItem variable. The
 * superclass is told there are zero observable local fields, so only explicit setVariable calls
 * drive updates.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.more.data.MoreViewItem;

public abstract class HolderMoreSwitchItemBinding extends ViewDataBinding {
    public HolderMoreSwitchItemBinding(Object bindingComponent, View root
        , ImageView iconView
        , View maskView
        , SwitchCompat switchView
        , TextView titleView
    ) {
            super(bindingComponent, root, 0);
                this.iconView = iconView;
                this.maskView = maskView;
                this.switchView = switchView;
                this.titleView = titleView;
    }

    public MoreViewItem.SwitchItem switchItem;
        public final ImageView iconView;
        public final View maskView;
        public final SwitchCompat switchView;
        public final TextView titleView;

}
