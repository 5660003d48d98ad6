/*
 * Binds the login layout, whose only mapped slot is the root ConstraintLayout. The public
 * two-argument constructor maps that slot, tags the root and calls invalidateAll. invalidateAll
 * sets the flags to 1 and requests a rebind. The binding has no variables, so executeBindings only
 * clears the flags.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ActivityLoginRevampBindingImpl extends ActivityLoginRevampBinding {

    // variables
    public long mDirtyFlags;

    // constructor
    public ActivityLoginRevampBindingImpl(
            Object bindingComponent,
            View root,
            ConstraintLayout rootLayout) {
        // mDirtyFlags starts at 0 and invalidateAll() is not called here, so hasPendingBindings() reports nothing pending until
        // invalidateAll() runs.
        super(
                bindingComponent,
                root,
                rootLayout);
    }

    /** The one slot is the root view itself. */
    public ActivityLoginRevampBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot with no include or id tables. Slot 0 is the root, so
        // rootLayout and root are the same view.
        this(bindingComponent, root, (ConstraintLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // This -1 lasts only until invalidateAll below replaces it with 1.
        mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No values are bound, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
