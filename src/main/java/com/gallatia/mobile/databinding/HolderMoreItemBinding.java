/*
 * Base binding for a plain More row: it exposes the icon ImageView and the title TextView passed
 * to its constructor, plus the MoreViewItem.Item variable, and registers no observable local
 * fields.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.more.data.MoreViewItem;

public abstract class HolderMoreItemBinding extends ViewDataBinding {
    public HolderMoreItemBinding(Object bindingComponent, View root
        , ImageView iconView
        , TextView titleView
    ) {
            super(bindingComponent, root, 0);
                this.iconView = iconView;
                this.titleView = titleView;
    }

    public MoreViewItem.Item item;
        public final ImageView iconView;
        public final TextView titleView;

}
