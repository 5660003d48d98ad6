/*
 * Declares the loading-state binding around a single ProgressBar, passing zero observable slots to
 * the base class because the layout watches nothing.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewLoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  public ViewLoadingStateBinding(Object _bindingComponent, View _root, ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
  }

}
