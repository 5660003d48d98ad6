package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a title, subtitle and value row, driven by two Boolean variables.
 */
public abstract class ViewEtnetBinding extends ViewDataBinding {

    /**
     * A null value in either variable is treated as false when bound.
     */
    public Boolean mExtraVisible;
    public Boolean mHighlighted;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    public ViewEtnetBinding(Object bindingComponent, View root, TextView subtitleView, TextView titleView, TextView valueView) {
        super(bindingComponent, root, 0);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public abstract void setHighlighted(Boolean Highlighted);

    public abstract void setExtraVisible(Boolean ExtraVisible);

  public static ViewEtnetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_etnet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewEtnetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEtnetBinding bind(View view) {
    return (ViewEtnetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_etnet);
  }
}
