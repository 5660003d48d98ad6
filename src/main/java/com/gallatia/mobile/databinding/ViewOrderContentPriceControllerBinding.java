/*
 * Declares the price controller binding over three image buttons, with three click listeners and
 * an enabled flag as its variables. The values are held in public fields. The abstract setters are
 * implemented by a subclass, which marks each value dirty and applies it to the buttons.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class ViewOrderContentPriceControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton firstButton;

  @NonNull
  public final AppCompatImageButton secondButton;

  @NonNull
  public final AppCompatImageButton thirdButton;

  public OnClickListener mFirstClickListener;

  public OnClickListener mSecondClickListener;

  public OnClickListener mThirdClickListener;

  /**
   * Nullable; the implementation applies a null value as false.
   */
  public Boolean mEnabled;

  public ViewOrderContentPriceControllerBinding(Object _bindingComponent, View _root,
      AppCompatImageButton firstButton, AppCompatImageButton secondButton,
      AppCompatImageButton thirdButton) {
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  public abstract void setFirstClickListener(@Nullable OnClickListener firstClickListener);

  public abstract void setSecondClickListener(@Nullable OnClickListener secondClickListener);

  public abstract void setThirdClickListener(@Nullable OnClickListener thirdClickListener);

  public abstract void setEnabled(@Nullable Boolean enabled);

}
