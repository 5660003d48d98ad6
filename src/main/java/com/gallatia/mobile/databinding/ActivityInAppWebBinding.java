/*
 * Holds the in-app web screen's views, its loading include and its view model behind an abstract
 * ViewDataBinding. The static inflate methods build a concrete binding from the
 * activity_in_app_web layout. The Impl in this package fills the fields from mapped slots and
 * applies colors read from the view model. The view model is attached through setViewModel.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.inappweb.InAppWebViewModel;

public abstract class ActivityInAppWebBinding extends ViewDataBinding {

    // variables
    public static final int DEFAULT_FLAG = 0;
    /**
     * Public and mutable; it is null until setViewModel or other code assigns it.
     */
    public InAppWebViewModel viewModel;

    // constructor
    public ActivityInAppWebBinding(
            Object dataBindingComponent,
            View root,
            ImageView backImageView,
            ImageView shareImageView,
            ConstraintLayout rootLayout,
            TextView titleTextView,
            ViewLoadingStateBinding loadingStateBinding,
            WebView webView) {
        // Reserves one local observable-field slot. ActivityInAppWebBindingImpl uses slot 0 for
        // the loading-state include.
        super(dataBindingComponent, root, 1);
        this.backImageView = backImageView;
        this.shareImageView = shareImageView;
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
        // Keeps the nested loading-state binding, so callers can reach its views through this
        // binding.
        this.loadingStateBinding = loadingStateBinding;
        this.webView = webView;
    }

    // setter methods
    public abstract void setViewModel(InAppWebViewModel viewModel);


    // widgets
    public final ImageView backImageView;
    public final ImageView shareImageView;
    public final ConstraintLayout rootLayout;
    public final TextView titleTextView;
    public final ViewLoadingStateBinding loadingStateBinding;
    public final WebView webView;

  /**
   * Inflates activity_in_app_web with the default binding component and returns its binding,
   * attaching it to root only when attachToRoot is true.
   */
  public static ActivityInAppWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_in_app_web, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and does not attach, so the caller adds the returned root view itself.
   */
  public static ActivityInAppWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
