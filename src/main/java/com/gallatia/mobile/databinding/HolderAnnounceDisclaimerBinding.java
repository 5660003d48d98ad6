/*
 * Holds the disclaimer row's single text view, with no observed fields (count 0) and no declared
 * variables.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HolderAnnounceDisclaimerBinding extends ViewDataBinding {
  public final TextView tvText;

  public HolderAnnounceDisclaimerBinding(Object _bindingComponent, View _root, TextView tvText) {
    super(_bindingComponent, _root, 0);
    this.tvText = tvText;
  }

}
