/*
 * Abstract binding for the order screen layout. It holds a button, a motion layout, a
 * swipe-refresh list, a divider, a web view, and five nested bindings of included layouts, all in
 * final fields set once by the constructor. It carries two layout variables, the view model and
 * the fragment, each with its own abstract setter that the concrete subclass implements.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.base.view.ScrollChildSwipeRefreshLayout;
import com.gallatia.mobile.ui.order.OrderViewModel;
import com.gallatia.mobile.ui.order.fragment.OrderFragment;

public abstract class FragmentOrderBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final AppCompatButton btnAction;

  /**
   * prelistInfo, meterBar, contentScrolling, topPrice and loadingState are bindings of included
   * layouts rather than views, so their inner views are reached through them.
   */
  @NonNull
  public final ViewOrderPrelistInfoBinding prelistInfo;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ViewStockQuoteMeterBarBinding meterBar;

  /**
   * Uses the project's ScrollChildSwipeRefreshLayout rather than the library class, so code that
   * casts this view must use that type.
   */
  @NonNull
  public final ScrollChildSwipeRefreshLayout srLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ViewOrderContentScrollingBinding contentScrolling;

  @NonNull
  public final ViewOrderTopPriceBinding topPrice;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewLoadingStateBinding loadingState;

  @NonNull
  public final WebView webView;

  public OrderViewModel viewModel;

  /**
   * The second layout variable, filled by the subclass's setFragment.
   */
  public OrderFragment fragment;

  public FragmentOrderBinding(Object _bindingComponent, View _root,
      AppCompatButton btnAction, ViewOrderPrelistInfoBinding prelistInfo,
      MotionLayout motionLayout, ViewStockQuoteMeterBarBinding meterBar,
      ScrollChildSwipeRefreshLayout srLayout, RecyclerView rvList,
      ViewOrderContentScrollingBinding contentScrolling, ViewOrderTopPriceBinding topPrice,
      View viewDivider, ViewLoadingStateBinding loadingState, WebView webView) {
    // Fourteen observable slots are reserved for change tracking, the most of any binding here.
    super(_bindingComponent, _root, 14);
    this.btnAction = btnAction;
    this.prelistInfo = prelistInfo;
    this.motionLayout = motionLayout;
    this.meterBar = meterBar;
    this.srLayout = srLayout;
    this.rvList = rvList;
    this.contentScrolling = contentScrolling;
    this.topPrice = topPrice;
    this.viewDivider = viewDivider;
    this.loadingState = loadingState;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

  public abstract void setFragment(@Nullable OrderFragment fragment);

  public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates the order layout with the default binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOrderBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

}
