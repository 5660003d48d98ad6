/*
 * Abstract binding for the inbox message list layout. It exposes a back icon, a swipe-refresh
 * list, a content row holding four filter items, and a loading-state include. Each filter item and
 * the loading state is a nested binding of an included layout. FragmentInboxMessageListBindingImpl
 * implements setViewModel and wires the filter items to the view model.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallatia.mobile.ui.inbox_message.InboxMessageViewModel;

public abstract class FragmentInboxMessageListBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final LinearLayout llContent;

  /**
   * itemAll, itemDividend, itemOrder and itemSystem all use the same item layout, one per filter.
   * The subclass distinguishes them only by which slot each comes from and which click callback it
   * receives.
   */
  @NonNull
  public final ViewActionIconTextItemBinding itemAll;

  @NonNull
  public final ViewActionIconTextItemBinding itemDividend;

  @NonNull
  public final ViewLoadingStateBinding loadingState;

  @NonNull
  public final ViewActionIconTextItemBinding itemOrder;

  @NonNull
  public final ViewActionIconTextItemBinding itemSystem;

  /**
   * Set by the subclass's setViewModel. The subclass reads it for bindings and click handling.
   */
  public InboxMessageViewModel viewModel;

  public FragmentInboxMessageListBinding(Object _bindingComponent, View _root,
      ImageView ivBack, RecyclerView rvList, SwipeRefreshLayout srLayout,
      LinearLayout llContent, ViewActionIconTextItemBinding itemAll,
      ViewActionIconTextItemBinding itemDividend, ViewLoadingStateBinding loadingState,
      ViewActionIconTextItemBinding itemOrder, ViewActionIconTextItemBinding itemSystem) {
    // Seven observable slots, numbered 0 to 6; the subclass's onFieldChange handles each of those
    // ids.
    super(_bindingComponent, _root, 7);
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.srLayout = srLayout;
    this.llContent = llContent;
    this.itemAll = itemAll;
    this.itemDividend = itemDividend;
    this.loadingState = loadingState;
    this.itemOrder = itemOrder;
    this.itemSystem = itemSystem;
  }

  public abstract void setViewModel(@Nullable InboxMessageViewModel viewModel);

  public static FragmentInboxMessageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component, so the result is the concrete subclass the
    // library registers for this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inbox_message_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInboxMessageListBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

}
