package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;

/**
 * Holds the two text views of the home time label (the day, then the month) and declares no
 * variables.
 */
public abstract class ViewHomeTimeLabelBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  static {
    // Assigning this in the static block keeps it from being a compile-time constant, so other
    // classes read it at run time instead of inlining 0.
    DEFAULT_VALUE = 0;
  }

  public ViewHomeTimeLabelBinding(Object _bindingComponent, View _root, TextView tvDay,
      TextView tvMonth) {
    super(_bindingComponent, _root, 0);
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
  }

  /**
   * The layout's root is a merge of two views, so it is inflated into a parent only.
   */
  public static ViewHomeTimeLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_home_time_label, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
