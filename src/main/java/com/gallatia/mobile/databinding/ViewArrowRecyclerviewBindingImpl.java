/*
 * Builds the arrow-list binding from several root views with no bound variables; it only captures
 * views and tracks dirty state.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ViewArrowRecyclerviewBindingImpl extends ViewArrowRecyclerviewBinding  {

    public long mDirtyFlags = -1L;

    public ViewArrowRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // With no id map, the three views are found only by their binding tags across all roots.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, null));
    }

    private ViewArrowRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's main root; slot 0 is the list, 1 arrowEnd and 2
        // arrowStart.
        super(bindingComponent, roots[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[0]
            );
        this.arrowEnd.setTag(null);
        this.arrowStart.setTag(null);
        this.list.setTag(null);
        // Every root is tagged with this binding, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
