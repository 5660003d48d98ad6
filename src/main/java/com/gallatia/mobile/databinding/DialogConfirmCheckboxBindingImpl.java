/*
 * Binds the checkbox confirm dialog. mapBindings places the CardView root and six id-mapped views
 * into seven slots, and the constructor passes five of them to the parent in its parameter order:
 * cancel, checkbox, icon, description, title. The root is tagged with this binding before the
 * first bind is scheduled. No variables or observed fields exist, so each pass only clears the
 * dirty mask.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.gallatia.mobile.android.prod.R;

public class DialogConfirmCheckboxBindingImpl extends DialogConfirmCheckboxBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the constructor's casts. For example, slot 6 is btnCancel and slot 5
    // is the checkbox.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.tvDesc, 4);
    sViewsWithIds.put(R.id.checkBoxDoNotShowAgain, 5);
    sViewsWithIds.put(R.id.btnCancel, 6);
  }
  /**
   * Starts all-ones. The constructor's invalidateAll replaces it with 1.
   */
  public long mDirtyFlags = -1L;

  public DialogConfirmCheckboxBindingImpl(
      DataBindingComponent bindingComponent,
      View root) {
    // Seven slots: the root at 0 plus the six listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private DialogConfirmCheckboxBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatButton) bindings[6]
        , (CheckBox) bindings[5]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
    );
    ((CardView) bindings[0]).setTag(null);
    // Stores this binding on the root so a lookup from that view returns it.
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
    // Returns true for every id without storing the value.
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
