/*
 * Binds an empty-list row that has no variables, so the view keeps whatever text the layout gives
 * it. invalidateAll sets the single dirty bit and requests a rebind. executeBindings only clears
 * that bit, which lets hasPendingBindings report false afterwards.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class HolderNoItemBindingImpl extends HolderNoItemBinding  {

    // bit 0: everything invalidated
    public long mDirtyFlags = -1L;

    public HolderNoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root TextView.
        this(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    }

    private HolderNoItemBindingImpl(Object bindingComponent, View root, TextView emptyText) {
        super(bindingComponent, root, emptyText);
        this.emptyText.setTag(null);
        setRootTag(root);
        // The flag drops from -1 to bit 0 here and stays set until the first pass clears it.
        invalidateAll();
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
