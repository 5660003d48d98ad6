/*
 * Binds a layout whose root is a single TextView and which takes no data, so the only work is the
 * dirty-flag bookkeeping that the data binding runtime queries. The constructor maps the views,
 * clears the root's tag and calls invalidateAll(), which marks the binding dirty and schedules a
 * rebind. executeBindings() then just clears the flag.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class HolderSearchNoItemBindingImpl extends HolderSearchNoItemBinding  {

    /**
     * Any non-zero value means a rebind is pending; the constructor's invalidateAll() replaces
     * this -1 with 1.
     */
    public long mDirtyFlags = -1L;

    public HolderSearchNoItemBindingImpl(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, mapBindings(bindingComponent, v, 1,
                null, null));
    }

    // The views are mapped once and handed over to the real constructor.
    private HolderSearchNoItemBindingImpl(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(0, v, bindingComponent);
        ((TextView) bindings[0]).setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
