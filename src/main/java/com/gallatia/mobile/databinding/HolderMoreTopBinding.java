package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.more.data.MoreViewItem;

/**
 * Holds the top block: notification layout, the two login labels and the settings label.
 */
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

    /**
     * Writing this directly sets no dirty bit; only setVariable schedules a rebind.
     */
    public MoreViewItem.Top top;
        /**
         * Taken from the clNotification id slot; it is not bound, only exposed.
         */
        public final ConstraintLayout notificationLayout;
        public final TextView leftLabel;
        public final TextView rightLabel;
        public final TextView settingLabel;

  public static HolderMoreTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_more_top, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderMoreTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderMoreTopBinding bind(View view) {
    return (HolderMoreTopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_more_top);
  }
}
