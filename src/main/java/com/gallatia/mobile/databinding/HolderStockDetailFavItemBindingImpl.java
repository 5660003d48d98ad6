/*
 * Concrete binding for the fav item layout, which has no variables or expressions. Construction
 * maps the root as the CheckedTextView. After that, the dirty-flag methods only record whether a
 * rebind is pending: invalidateAll marks the binding dirty and schedules a rebind, and
 * executeBindings clears the flag without touching any view.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.CheckedTextView;

public class HolderStockDetailFavItemBindingImpl extends HolderStockDetailFavItemBinding {

  public long dirtyFlags;


  public HolderStockDetailFavItemBindingImpl(Object _bindingComponent, View _root,
                                             CheckedTextView checkedTextView) {
    super(_bindingComponent, _root, checkedTextView
        );
  }

  /** The one slot is the root view itself. */
  public HolderStockDetailFavItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings with one slot and no id table yields an array whose entry 0 is the root, cast
      // here to CheckedTextView. A root of any other type throws ClassCastException.
      this(bindingComponent, root, (CheckedTextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
      dirtyFlags = -1L;
      this.checkedTextView.setTag(null);
      setRootTag(root);
      // Overwrites the -1 set above with 0x1 and requests the first rebind.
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
      // Accepts any variable id and value and keeps nothing, so every call returns true.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change notification is reported as unhandled.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
