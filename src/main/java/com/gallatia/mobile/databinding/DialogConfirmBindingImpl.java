/*
 * Binds the confirm dialog. mapBindings places the CardView root and five id-mapped views into six
 * slots, and the constructor passes the five views to the parent in its parameter order: cancel,
 * submit, icon, description, title. The root is then tagged and the first bind is scheduled. No
 * variables or observed fields exist here, so each pass only clears the dirty mask.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.gallatia.mobile.android.prod.R;

public class DialogConfirmBindingImpl extends DialogConfirmBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must agree with the indices the constructor casts. For example, btnCancel is
    // slot 5 and becomes the first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.tvDesc, 3);
    sViewsWithIds.put(R.id.btnSubmit, 4);
    sViewsWithIds.put(R.id.btnCancel, 5);
  }
  /**
   * Starts all-ones. The constructor's invalidateAll replaces it with 1.
   */
  public long mDirtyFlags = -1L;

  public DialogConfirmBindingImpl(
      DataBindingComponent bindingComponent,
      View root) {
    // Six slots: the root at 0 plus the five listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DialogConfirmBindingImpl(DataBindingComponent bindingComponent,
      View root, Object bindings[]) {
    super(bindingComponent, root
        , (AppCompatButton) bindings[5]
        , (AppCompatButton) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
    );
    ((CardView) bindings[0]).setTag(null);
    // Stores this binding on the root for later lookup.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // Schedules executeBindings, which only clears the mask.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns true for every id and keeps nothing.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

}
