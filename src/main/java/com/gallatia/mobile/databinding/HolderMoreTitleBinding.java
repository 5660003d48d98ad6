/*
 * Base binding for a section title in the More list, holding the one title TextView and the
 * MoreViewItem.Title variable, with no observable local fields registered.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.more.data.MoreViewItem;

public abstract class HolderMoreTitleBinding extends ViewDataBinding {
    public HolderMoreTitleBinding(Object bindingComponent, View root
        , TextView titleView
    ) {
            super(bindingComponent, root, 0);
                this.titleView = titleView;
    }

    public MoreViewItem.Title title;
        public final TextView titleView;

}
