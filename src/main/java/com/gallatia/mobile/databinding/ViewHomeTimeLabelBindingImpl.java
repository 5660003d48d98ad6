/*
 * Binds the home time label's two root views: tvDay comes from the first mapped slot and tvMonth
 * from the second. The layout declares no variables, so a binding pass only clears the dirty
 * state. The constructor maps the views, clears their tags, tags the roots and calls
 * invalidateAll, which sets the flag to 1 and requests a rebind. executeBindings later resets the
 * flag to zero, and hasPendingBindings reports whether that has happened yet.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewHomeTimeLabelBindingImpl extends ViewHomeTimeLabelBinding {

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;

    public ViewHomeTimeLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
    }

    // Receives the mapped views so that they are looked up only once.
    private ViewHomeTimeLabelBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
                , (TextView) bindings[0]
                , (TextView) bindings[1]
                );
        this.tvDay.setTag(null);
        this.tvMonth.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
