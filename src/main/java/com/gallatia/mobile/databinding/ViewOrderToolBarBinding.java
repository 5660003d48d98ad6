/*
 * Declares the order toolbar binding over an icon, a MotionLayout, and title and subtitle text
 * views. Its one variable is an OrderViewModel set through an abstract setter, and the base class
 * gets three observable slots.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.order.OrderViewModel;

public abstract class ViewOrderToolBarBinding extends ViewDataBinding {
  public OrderViewModel mViewModel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Positional callers pass titleView before subtitleView, the reverse of the order in which the
   * fields are declared.
   */
  public ViewOrderToolBarBinding(Object _bindingComponent, View _root,
      ImageView iconView, MotionLayout motionLayout, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, 3);
    this.iconView = iconView;
    this.motionLayout = motionLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

}
