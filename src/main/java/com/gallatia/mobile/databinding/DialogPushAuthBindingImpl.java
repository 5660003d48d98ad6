/*
 * Binds the confirm-or-reject dialog to a PushAuthDialogViewModel. Titles, labels and click
 * listeners come from plain getters, so they are rewritten only when the model is replaced or all
 * bindings are invalidated. The pending flag is the one LiveData observed, in slot 0. It disables
 * the reject button and shows the included loading view while true. The included loading-state
 * binding is kept in step: invalidation, pending checks, lifecycle owner and each binding pass are
 * passed on to it.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.main.dialog.PushAuthClickListener;
import com.gallatia.mobile.ui.main.dialog.PushAuthDialogViewModel;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

/**
 * Dirty bits: 0x1 loading, 0x2 slot 1, 0x4 view model replaced, 0x8 full rebind from invalidateAll().
 */
public class DialogPushAuthBindingImpl extends DialogPushAuthBinding {

  /**
   * Includes table for a 9-entry bindings array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // The view at index 1 holds one include of view_loading_state, whose binding is placed at
    // index 7.
    sIncludes.setIncludes(1, new String[] { "view_loading_state" }, new int[] { 7 },
        new int[] { R.layout.view_loading_state });
    sViewsWithIds = new SparseIntArray();
    // ivIcon has no expression but is mapped to index 8 so the array is fully sized.
    sViewsWithIds.put(R.id.ivIcon, 8);
  }

  public DialogPushAuthBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogPushAuthBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
    , (AppCompatButton) bindings[6]
    , (AppCompatButton) bindings[5]
    , (TextView) bindings[3]
    , (TextView) bindings[4]
    , (TextView) bindings[2]
    , (ViewLoadingStateBinding) bindings[7]
    );
    this.btnConfirm.setTag(null);
    this.btnReject.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.tvTitle.setTag(null);
    this.tvPrice.setTag(null);
    this.tvSubTitle.setTag(null);
    // Registers the included binding as a child of this one. The null check covers a layout
    // variant without the include.
    ViewDataBinding includedBinding = this.loadingState;
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setViewModel(PushAuthDialogViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }

  public final boolean onChangeLoading(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PushAuthDialogViewModel viewModel = this.mViewModel;
    // 0xd is the loading bit plus model-replaced and full-rebind, which are the cases that reread
    // the pending flag.
    long loadingFlags = 0xdL & dirtyFlags;
    boolean notLoading = false;
    String price;
    CharSequence confirmText;
    PushAuthClickListener rejectClickListener;
    String subTitle;
    String title;
    CharSequence rejectText;
    PushAuthClickListener confirmClickListener;
    boolean loading;
    if (loadingFlags != 0L) {
      // Texts and listeners are read only on 0x4 or 0x8. A pending-flag change alone leaves them
      // null here, and they are not written below.
      if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
        // The request text goes under the title, the advice under it.
        price = viewModel.getSecondaryContent();
        confirmClickListener = viewModel.getConfirmListener();
        confirmText = viewModel.getApproveLabel();
        rejectClickListener = viewModel.getCancelListener();
        subTitle = viewModel.getContent();
        rejectText = viewModel.getRejectLabel();
        title = viewModel.getTitle();
      } else {
        title = null;
        rejectText = null;
        price = null;
        confirmClickListener = null;
        confirmText = null;
        rejectClickListener = null;
        subTitle = null;
      }
      LiveData loadingData;
      // The pending LiveData is registered in slot 0 on every matching pass. With a null model the
      // slot is cleared, and safeUnbox gives false.
      if (viewModel != null) {
        loadingData = viewModel.getPendingAuth();
      } else {
        loadingData = null;
      }
      updateLiveDataRegistration(0, loadingData);
      loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
      // Example: pending becomes true, which sets bit 0x1. This pass disables the reject button
      // and shows the loading view, while the confirm button keeps its state.
      notLoading = !loading;
    } else {
      loading = false;
      rejectText = null;
      title = null;
      confirmClickListener = null;
      price = null;
      confirmText = null;
      rejectClickListener = null;
      subTitle = null;
    }
    // Listeners go through a throttling adapter, so fast repeated taps are handled by that
    // adapter, not by the view model.
    if ((dirtyFlags & 0xcL) != 0L) {
      ViewThrottleBindingAdapter.setThrottledClickListener(this.btnConfirm, confirmClickListener);
      TextViewBindingAdapter.setText(this.btnConfirm, confirmText);
      ViewThrottleBindingAdapter.setThrottledClickListener(this.btnReject, rejectClickListener);
      TextViewBindingAdapter.setText(this.btnReject, rejectText);
      TextViewBindingAdapter.setText(this.tvTitle, title);
      TextViewBindingAdapter.setText(tvPrice, price);
      TextViewBindingAdapter.setText(tvSubTitle, subTitle);
    }
    if (loadingFlags != 0L) {
      this.btnReject.setEnabled(notLoading);
      BindingAdapters.setVisibleOrGone(loadingState.getRoot(), loading);
    }
    // Runs the included binding on every pass so its own pending work is flushed with this one.
    executeBindingsOn(loadingState);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Work is pending if this binding or the included one has dirty bits.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (loadingState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Sets the full-rebind bit only and replaces any earlier bits. The included binding is
      // invalidated as well.
      mDirtyFlags = 8L;
    }
    loadingState.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 maps to the loading bit 0x1 and slot 1 to bit 0x2. Any other slot reports no change.
    if (localFieldId != 0) {
      boolean changed = false;
      if (localFieldId != 1) {
        return false;
      }
      if (fieldId == 0) {
        synchronized (this) {
          // Bit 0x2 is in neither the 0xd nor the 0xc mask, so it does not select any of the
          // writes in executeBindings().
          mDirtyFlags |= 0x2L;
          changed = true;
        }
      }
      return changed;
    }
    return onChangeLoading(fieldId);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    // The included binding gets the same lifecycle owner so its LiveData observers follow the same
    // lifecycle.
    super.setLifecycleOwner(owner);
    loadingState.setLifecycleOwner(owner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Only variable id 25 is accepted, and it is routed to setViewModel(). Other ids return false.
    if (25 == variableId) {
      setViewModel((PushAuthDialogViewModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
