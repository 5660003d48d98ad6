package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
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

/**
 * Binds the order form: four edit fields, two icons, four nested price-controller bindings, the
 * scroll view and ten labels.
 */
public abstract class ViewOrderContentScrollingBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel is called; both setters are abstract here.
   */
  public OrderViewModel mViewModel;

  public OrderFragment mFragment;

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
   * Each controller is a separate binding with its own listener and enabled setters, which this
   * class does not call.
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
  public final TextView label1;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  /**
   * Parameter order differs from field order: label10 follows label1, so positional callers must
   * follow this list.
   */
  public ViewOrderContentScrollingBinding(Object _bindingComponent, View _root,
      AppCompatEditText amountEdit, AppCompatEditText priceEdit,
      AppCompatEditText quantityEdit, AppCompatEditText noteEdit, ImageView firstIcon,
      ImageView secondIcon, ViewOrderContentPriceControllerBinding firstPriceController,
      ViewOrderContentPriceControllerBinding secondPriceController,
      ViewOrderContentPriceControllerBinding thirdPriceController,
      ViewOrderContentPriceControllerBinding fourthPriceController, NestedScrollView scrollView,
      TextView label1, TextView label10, TextView label2, TextView label3, TextView label4,
      TextView label5, TextView label6, TextView label7, TextView label8, TextView label9) {
    // The first super argument here is 16; in the prelist binding the same argument is 2 and
    // exactly slots 0 and 1 are registered.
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
    this.label1 = label1;
    this.label10 = label10;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
  }

  public abstract void setFragment(@Nullable OrderFragment fragment);

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

  public static ViewOrderContentScrollingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_order_content_scrolling, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewOrderContentScrollingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewOrderContentScrollingBinding bind(View view) {
    return (ViewOrderContentScrollingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_order_content_scrolling);
  }
}
