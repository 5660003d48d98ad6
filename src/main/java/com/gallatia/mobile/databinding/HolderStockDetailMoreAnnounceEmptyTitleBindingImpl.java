/*
 * Binds the empty announce title layout. A static id table tells mapBindings which child views to
 * collect, and the private constructor casts the resulting array into the text and divider fields.
 * The dirty-flag methods only track whether a rebind is pending, since there is no data to bind.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;

public class HolderStockDetailMoreAnnounceEmptyTitleBindingImpl extends HolderStockDetailMoreAnnounceEmptyTitleBinding {

  /**
   * Maps view ids to array slots for mapBindings: tvText lands in slot 1 and vDivider in slot 2,
   * with slot 0 being the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvText, 1);
    sViewsWithIds.put(R.id.vDivider, 2);
  }

  public long dirtyFlags = -1;


  public HolderStockDetailMoreAnnounceEmptyTitleBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // The slot count 3 covers the root plus both id entries, matching the indexes cast in the
    // private constructor.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
  }

  private HolderStockDetailMoreAnnounceEmptyTitleBindingImpl(DataBindingComponent _bindingComponent, View _root,
                                                            Object[] bindings) {
    super(_bindingComponent, _root, (TextView) bindings[1],
          (View) bindings[2]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    setRootTag(_root);
    // Replaces the initial -1 with 0x1, so hasPendingBindings reports true until the first
    // executeBindings clears it.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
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
      // Any variable id is accepted and the value is ignored.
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
