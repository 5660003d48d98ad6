/*
 * Binds one info row whose only bound attribute is the title's text size. The constructor maps the
 * views and calls invalidateAll, which sets bit 0x1 and schedules a rebind. executeBindings then
 * applies size 14 to the title. No variables exist, so in this class only invalidateAll sets the
 * bit.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.utils.binding.BindingAdapters;

public class HolderStockDetailMoreInfoItemBindingImpl extends HolderStockDetailMoreInfoItemBinding {

  /**
   * Only tvValue has an id entry, placed in slot 2. The title in slot 1 is not listed here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvValue, 2);
  }

  public HolderStockDetailMoreInfoItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Three slots: the root, the title and the value.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
  }

  private HolderStockDetailMoreInfoItemBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.title.setTag(null);
    setRootTag(_root);
    // Runs after the field initializer, so the flags become 0x1 rather than all ones.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and cleared under the lock, so an invalidateAll arriving mid-pass is kept
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Unless invalidateAll runs again, later passes find the bit clear and leave the title size
    // alone.
    if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.setTextSize(this.title, 14);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // Every variable id is reported as set, and no value is stored.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
