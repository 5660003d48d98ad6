/*
 * Base binding for an expandable row in the More list, holding the left icon view, the title
 * TextView and the MoreViewItem.ExpandItem variable. It declares zero observable local fields, so
 * field-change callbacks never apply.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.more.data.MoreViewItem;

public abstract class HolderMoreExpandItemBinding extends ViewDataBinding {
    public HolderMoreExpandItemBinding(Object bindingComponent, View root
        , ImageView iconView
        , TextView titleView
    ) {
            super(bindingComponent, root, 0);
                this.iconView = iconView;
                this.titleView = titleView;
    }

    public MoreViewItem.ExpandItem expandItem;
        public final ImageView iconView;
        public final TextView titleView;

}
