/*
 * Binds the fixed announce title layout. The id table tells mapBindings which children to collect,
 * and the private constructor casts them and clears the root's tag. The remaining methods only
 * track a pending-rebind flag, since there is nothing to bind.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;

public class HolderStockDetailMoreAnnounceTitleBindingImpl extends HolderStockDetailMoreAnnounceTitleBinding {

  /**
   * Slots 1 to 4 hold the two guidelines, tvAnnounce and tvExDate. Slot 0 is the root
   * ConstraintLayout, so mapBindings is asked for 5 slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guideline1, 1);
    sViewsWithIds.put(R.id.guideline2, 2);
    sViewsWithIds.put(R.id.tvAnnounce, 3);
    sViewsWithIds.put(R.id.tvExDate, 4);
  }

  /**
   * Starts at -1 but the constructor's invalidateAll overwrites it with 0x1.
   */
  public long dirtyFlags = -1;

  public HolderStockDetailMoreAnnounceTitleBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
  }

  private HolderStockDetailMoreAnnounceTitleBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Arguments follow this base class's order of local field count, root, component. The 0 means
    // no observable fields.
    super(0, _root, _bindingComponent);
    Guideline guideline1 = (Guideline) bindings[1];
    Guideline guideline2 = (Guideline) bindings[2];
    TextView tvAnnounce = (TextView) bindings[3];
    TextView tvExDate = (TextView) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    // Sets the flag to 0x1, so hasPendingBindings reports true until executeBindings runs and
    // zeroes it.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // There is nothing to bind, so the pass only clears the pending flag.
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
