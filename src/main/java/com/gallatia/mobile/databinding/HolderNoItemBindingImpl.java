package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * This binding has nothing to bind; it only tracks the invalidate flag.
 */
public class HolderNoItemBindingImpl extends HolderNoItemBinding  {

    // bit 0: everything invalidated
    public long mDirtyFlags;

    public HolderNoItemBindingImpl(Object bindingComponent, View root, TextView emptyText) {
        super(bindingComponent, root, emptyText);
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and true is returned, yet nothing is stored, because there is no
        // variable field.
        return true;
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flags are cleared, so hasPendingBindings turns false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
