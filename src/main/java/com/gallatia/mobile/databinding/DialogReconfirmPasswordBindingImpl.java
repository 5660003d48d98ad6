/*
 * Maps the reconfirm-password layout's views into fields and keeps the binding lifecycle methods
 * without binding any data. Dirty flags exist only so hasPendingBindings() reports pending work
 * between invalidateAll() and the next executeBindings(). Nothing is observed, and no view is
 * written during a pass.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;

public class DialogReconfirmPasswordBindingImpl extends DialogReconfirmPasswordBinding {

  /**
   * Every mapped view is listed by id, at indexes 1 to 5, because none carries a binding tag.
   * Index 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvNewTitle, 2);
    sViewsWithIds.put(R.id.et_password, 3);
    sViewsWithIds.put(R.id.btnSubmit, 4);
    sViewsWithIds.put(R.id.btnCancel, 5);
  }

  public DialogReconfirmPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six entries: the root card plus the five views listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DialogReconfirmPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Cancel, submit and password are taken from indexes 5, 4 and 3. The two title views are
    // mapped but not kept as fields.
    super(bindingComponent, root
    , (AppCompatButton) bindings[5]
    , (AppCompatButton) bindings[4]
    , (AppCompatEditText) bindings[3]
    );
    ((CardView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // A pass only clears the flags, since there is no bound value to write.
    synchronized (this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings() true until the next pass clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No slots are registered, so there is never a field change to report.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as set, though nothing is stored.
    return true;
  }
}
