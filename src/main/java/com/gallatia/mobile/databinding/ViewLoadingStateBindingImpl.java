package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

public class ViewLoadingStateBindingImpl extends ViewLoadingStateBinding {

    /**
     * Unlike the other bindings this starts at 0, so hasPendingBindings is false until
     * invalidateAll is called, and this constructor never calls it.
     */
    public long mDirtyFlags;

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
    public final boolean p(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Does none of the tag clearing, root tagging or invalidation that the other constructors do.
     */
    public ViewLoadingStateBindingImpl(Object bindingComponent, View root, ProgressBar progressBar) {
        super(bindingComponent, root, progressBar);
    }
}
