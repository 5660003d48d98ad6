/*
 * Builds the loading-state binding. The public constructor maps one view slot from the root, casts
 * it to the ProgressBar and hands it to the private constructor. That constructor clears the bar's
 * tag, tags the root with this binding and schedules a first pass. With no variables, a pass only
 * resets the dirty flag.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewLoadingStateBindingImpl extends ViewLoadingStateBinding {

    public long mDirtyFlags = -1L;

    /**
     * mapBindings has to run here, because the private constructor needs the ProgressBar already
     * resolved.
     */
    public ViewLoadingStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root ProgressBar.
        this(bindingComponent, root, (ProgressBar) mapBindings(bindingComponent, root, 1, null, null)[0]);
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

    private ViewLoadingStateBindingImpl(Object bindingComponent, View root, ProgressBar progressBar) {
        super(bindingComponent, root, progressBar);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first pass is queued as soon as the
        // view is built.
        invalidateAll();
    }
}
