package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the two text views of the home time label and declares no variables or setters.
 */
public abstract class ViewHomeTimeLabelBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  static {
    // Assigning this in the static block keeps it from being a compile-time constant, so other
    // classes read it at run time instead of inlining 0.
    DEFAULT_VALUE = 0;
  }

  public ViewHomeTimeLabelBinding(Object _bindingComponent, View _root, TextView firstText,
      TextView secondText) {
    super(0, _root, _bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
