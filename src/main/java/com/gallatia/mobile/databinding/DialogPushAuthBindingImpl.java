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
 * Dirty bits: 0x1 loading, 0x2 slot 1, 0x4 view model replaced, 0x8 full rebind from l().
 */
public class DialogPushAuthBindingImpl extends DialogPushAuthBinding {

  /**
   * Layout index 1 includes view_loading_state, whose binding lands at index 7. With ivIcon at 8,
   * this gives the 9 slots passed to mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes.setIncludes(1, new String[] { "view_loading_state" }, new int[] { 7 },
        new int[] { R.layout.view_loading_state });
    sViewsWithIds = new SparseIntArray();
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
    ViewDataBinding includedBinding = this.loadingState;
    if (includedBinding != null) {
      includedBinding.k = this;
    }
    v(root);
    l();
  }

  @Override
  public final void setViewModel(PushAuthDialogViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    d(25);
    r();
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
  public final void e() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PushAuthDialogViewModel viewModel = this.mViewModel;
    // 0xd combines the loading, view model and full-rebind bits.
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
      // Title, price, button texts and listeners are plain fields. They are read only when the
      // model is replaced or on a full rebind, so later changes to them show only after that.
      if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
        price = viewModel.price;
        confirmClickListener = viewModel.confirmClickListener;
        confirmText = viewModel.confirmButtonText;
        rejectClickListener = viewModel.rejectClickListener;
        subTitle = viewModel.subTitle;
        rejectText = viewModel.rejectButtonText;
        title = viewModel.title;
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
      if (viewModel != null) {
        loadingData = viewModel.loading;
      } else {
        loadingData = null;
      }
      updateLiveDataRegistration(0, loadingData);
      // A null or unset loading value counts as not loading.
      loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.e() : null);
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
    // Uses the same 0xc mask as the read above, so the nulls from the else branch never overwrite
    // the views.
    if ((dirtyFlags & 0xcL) != 0L) {
      ViewThrottleBindingAdapter.setThrottledClickListener(this.btnConfirm, confirmClickListener);
      TextViewBindingAdapter.b(this.btnConfirm, confirmText);
      ViewThrottleBindingAdapter.setThrottledClickListener(this.btnReject, rejectClickListener);
      TextViewBindingAdapter.b(this.btnReject, rejectText);
      TextViewBindingAdapter.b(this.tvTitle, title);
      TextViewBindingAdapter.b(tvPrice, price);
      TextViewBindingAdapter.b(tvSubTitle, subTitle);
    }
    if (loadingFlags != 0L) {
      // Only the reject button is disabled while loading. The loading view follows the same flag.
      this.btnReject.setEnabled(notLoading);
      BindingAdapters.setVisibleOrGone(loadingState.e, loading);
    }
    // Runs on every pass, whatever the flags.
    loadingState.f();
  }

  @Override
  public final boolean j() {
    synchronized (this) {
      // Pending work here or in the included layout both count.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (loadingState.j()) {
      return true;
    }
    return false;
  }

  @Override
  public final void l() {
    synchronized (this) {
      mDirtyFlags = 8L;
    }
    // The included binding is invalidated along with this one.
    loadingState.l();
    r();
  }

  @Override
  public final boolean p(int localFieldId, int fieldId, Object object) {
    if (localFieldId != 0) {
      boolean changed = false;
      if (localFieldId != 1) {
        return false;
      }
      if (fieldId == 0) {
        synchronized (this) {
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
    super.setLifecycleOwner(owner);
    // The included layout gets the same lifecycle owner.
    loadingState.setLifecycleOwner(owner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // 25 is the viewModel id also used in setViewModel. Other ids are ignored.
    if (25 == variableId) {
      setViewModel((PushAuthDialogViewModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
