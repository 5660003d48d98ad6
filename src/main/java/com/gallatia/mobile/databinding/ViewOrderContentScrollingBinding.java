/*
 * Declares the scrolling order form binding. Edit texts, icons, text views and the scroll view are
 * final view fields, alongside four nested price controller bindings. A view model and a fragment
 * are its variables, held in public fields and filled through abstract setters that a subclass
 * implements. The base class is given 16 observable slots for the registrations that subclass
 * makes.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.order.OrderViewModel;
import com.gallatia.mobile.ui.order.fragment.OrderFragment;

public abstract class ViewOrderContentScrollingBinding extends ViewDataBinding {
  public OrderViewModel mViewModel;

  public OrderFragment mFragment;

  /**
   * Four editable inputs. Being final and non-null, they are resolved once, when the binding is
   * built.
   */
  @NonNull
  public final AppCompatEditText amountEdit;

  @NonNull
  public final AppCompatEditText priceEdit;

  @NonNull
  public final AppCompatEditText quantityEdit;

  @NonNull
  public final AppCompatEditText noteEdit;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Each of the four controller fields is its own ViewOrderContentPriceControllerBinding. Its
   * buttons, listeners and enabled flag are set through that nested binding, not through this one.
   */
  @NonNull
  public final ViewOrderContentPriceControllerBinding firstPriceController;

  @NonNull
  public final ViewOrderContentPriceControllerBinding secondPriceController;

  @NonNull
  public final ViewOrderContentPriceControllerBinding thirdPriceController;

  @NonNull
  public final ViewOrderContentPriceControllerBinding fourthPriceController;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvTriggerType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBuyingPower;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvStopLossPriceTitle;

  @NonNull
  public final TextView tvTriggerPriceTitle;

  /**
   * Parameter order is not alphabetical: tvTriggerType follows tvAccount, so positional callers must
   * follow this list.
   */
  public ViewOrderContentScrollingBinding(Object _bindingComponent, View _root,
      AppCompatEditText amountEdit, AppCompatEditText priceEdit,
      AppCompatEditText quantityEdit, AppCompatEditText noteEdit, ImageView firstIcon,
      ImageView secondIcon, ViewOrderContentPriceControllerBinding firstPriceController,
      ViewOrderContentPriceControllerBinding secondPriceController,
      ViewOrderContentPriceControllerBinding thirdPriceController,
      ViewOrderContentPriceControllerBinding fourthPriceController, NestedScrollView scrollView,
      TextView tvAccount, TextView tvTriggerType, TextView tvAmount, TextView tvAmountTitle, TextView tvBuyingPower,
      TextView tvOrderType, TextView tvPosition, TextView tvPriceTitle, TextView tvStopLossPriceTitle, TextView tvTriggerPriceTitle) {
    // 16 is the local observable slot count, so observable registrations on this binding use slot
    // indexes 0 to 15.
    super(_bindingComponent, _root, 16);
    this.amountEdit = amountEdit;
    this.priceEdit = priceEdit;
    this.quantityEdit = quantityEdit;
    this.noteEdit = noteEdit;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstPriceController = firstPriceController;
    this.secondPriceController = secondPriceController;
    this.thirdPriceController = thirdPriceController;
    this.fourthPriceController = fourthPriceController;
    this.scrollView = scrollView;
    this.tvAccount = tvAccount;
    this.tvTriggerType = tvTriggerType;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBuyingPower = tvBuyingPower;
    this.tvOrderType = tvOrderType;
    this.tvPosition = tvPosition;
    this.tvPriceTitle = tvPriceTitle;
    this.tvStopLossPriceTitle = tvStopLossPriceTitle;
    this.tvTriggerPriceTitle = tvTriggerPriceTitle;
  }

  /**
   * Declared nullable, so callers may pass null to clear the fragment or the view model.
   */
  public abstract void setFragment(@Nullable OrderFragment fragment);

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

}
