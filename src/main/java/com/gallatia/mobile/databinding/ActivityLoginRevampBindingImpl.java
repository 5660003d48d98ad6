package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Receives the root layout directly instead of mapping view ids.
 */
public class ActivityLoginRevampBindingImpl extends ActivityLoginRevampBinding {

    // variables
    public long mDirtyFlags;

    // constructor
    public ActivityLoginRevampBindingImpl(
            Object bindingComponent,
            View root,
            ConstraintLayout rootLayout) {
        // mDirtyFlags starts at 0 and l() is not called here, so j() reports nothing pending until
        // l() runs.
        super(
                bindingComponent,
                root,
                rootLayout);
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(int variableId, Object variable) {
        // Returns true for any variable id without storing it.
        return true;
    }
}
