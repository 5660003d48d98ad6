/*
 * Declares the prelist info binding over four text labels. Its one variable is an OrderViewModel,
 * stored in mViewModel and set through an abstract setter.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.order.OrderViewModel;

public abstract class ViewOrderPrelistInfoBinding extends ViewDataBinding {
  public OrderViewModel mViewModel;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  public ViewOrderPrelistInfoBinding(Object _bindingComponent, View _root,
      TextView label1, TextView label2, TextView label3, TextView label4) {
    // Two observable slots, one for each LiveData the implementation registers: prelist data in
    // slot 0 and visibility in slot 1.
    super(_bindingComponent, _root, 2);
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
  }

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

}
