package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.more.data.MoreViewItem;

/**
 * Holds the single text view of a section title.
 */
public abstract class HolderMoreTitleBinding extends ViewDataBinding {
    public HolderMoreTitleBinding(Object bindingComponent, View root
        , TextView titleView
    ) {
            super(bindingComponent, root, 0);
                this.titleView = titleView;
    }

    /**
     * Direct assignment does not mark the binding dirty; only setVariable does.
     */
    public MoreViewItem.Title title;
        public final TextView titleView;

  public static HolderMoreTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_more_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderMoreTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderMoreTitleBinding bind(View view) {
    return (HolderMoreTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_more_title);
  }
}
