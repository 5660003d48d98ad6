/*
 * Base binding for the header row of the More list: it holds the notification ConstraintLayout,
 * the left and right label TextViews and the setting label, all passed to its constructor, plus
 * the MoreViewItem.Top variable. Zero observable local fields are declared, so updates come only
 * through setVariable and invalidateAll.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.more.data.MoreViewItem;

public abstract class HolderMoreTopBinding extends ViewDataBinding {
    public HolderMoreTopBinding(Object bindingComponent, View root
        , ConstraintLayout notificationLayout
        , TextView leftLabel
        , TextView rightLabel
        , TextView settingLabel
    ) {
            super(bindingComponent, root, 0);
                this.notificationLayout = notificationLayout;
                this.leftLabel = leftLabel;
                this.rightLabel = rightLabel;
                this.settingLabel = settingLabel;
    }

    public MoreViewItem.Top top;
        public final ConstraintLayout notificationLayout;
        public final TextView leftLabel;
        public final TextView rightLabel;
        public final TextView settingLabel;

}
