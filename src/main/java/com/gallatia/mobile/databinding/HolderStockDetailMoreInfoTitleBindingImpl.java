/*
 * Binds the fixed info title layout. The id table places tvTitle in slot 1 for mapBindings, and
 * the private constructor casts it and clears the root's tag. The remaining methods only track
 * whether a rebind is pending, since no data is bound.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;

public class HolderStockDetailMoreInfoTitleBindingImpl extends HolderStockDetailMoreInfoTitleBinding {

  /**
   * tvTitle goes to slot 1 and the root takes slot 0, which is why mapBindings is asked for 2
   * slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
  }

  /**
   * Starts at -1 but the constructor's invalidateAll overwrites it with 0x1.
   */
  public long dirtyFlags = -1;

  public HolderStockDetailMoreInfoTitleBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
  }

  private HolderStockDetailMoreInfoTitleBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Arguments follow this base class's order of local field count, root, component. The 0 means
    // no observable fields.
    super(0, _root, _bindingComponent);
    TextView tvTitle = (TextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    // Leaves the flag at 0x1 so a pending rebind is reported until executeBindings clears it.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // There is nothing to bind, so the pass only zeroes the flag.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // Any variable id is accepted and the value is discarded.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
