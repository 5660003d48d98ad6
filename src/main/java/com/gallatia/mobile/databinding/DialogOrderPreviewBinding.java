/*
 * Holds the order preview sheet's views as final fields, set once by the constructor, and an
 * OrderViewModel for the layout's expressions. setViewModel is abstract and nothing in this class
 * writes mViewModel, so getViewModel returns whatever a subclass has stored there, or null before
 * that.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.base.view.SlideToUnlockView;
import com.gallatia.mobile.ui.order.OrderViewModel;

/**
 * Binding of the order preview sheet: the order's fields as text and the slide to submit.
 */
public abstract class DialogOrderPreviewBinding extends ViewDataBinding {

  public final SlideToUnlockView slideToUnlock;

  public final TextView buySellText;

  public final TextView triggerText;

  public final TextView orderTypeText;

  public final TextView priceText;

  public final TextView instructionsText;

  public final TextView quantityText;

  public final TextView stockCodeText;

  public final TextView priceBackground;

  protected OrderViewModel mViewModel;

  protected DialogOrderPreviewBinding(Object _bindingComponent, View _root,
      SlideToUnlockView slideToUnlock, TextView buySellText, TextView triggerText,
      TextView orderTypeText, TextView priceText, TextView instructionsText,
      TextView quantityText, TextView stockCodeText, TextView priceBackground) {
    // The 7 is the number of local observable fields or LiveData the binding tracks for the
    // layout's expressions. The views arrive already found, so the constructor only stores them.
    super(_bindingComponent, _root, 7);
    this.slideToUnlock = slideToUnlock;
    this.buySellText = buySellText;
    this.triggerText = triggerText;
    this.orderTypeText = orderTypeText;
    this.priceText = priceText;
    this.instructionsText = instructionsText;
    this.quantityText = quantityText;
    this.stockCodeText = stockCodeText;
    this.priceBackground = priceBackground;
  }

  public abstract void setViewModel(OrderViewModel viewModel);

  public OrderViewModel getViewModel() {
    return mViewModel;
  }

}
