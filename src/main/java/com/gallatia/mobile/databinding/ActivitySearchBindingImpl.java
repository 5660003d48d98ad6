/*
 * Binds a search screen whose root view is itself the fragment container. No variables are read,
 * so each binding pass only clears the dirty mask. The two-argument constructor maps the root,
 * clears its tag, tags it with this binding and schedules the first bind.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.fragment.app.FragmentContainerView;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * Stays zero unless the two-argument constructor sets it.
     */
    public long mDirtyFlags;

    public ActivitySearchBindingImpl(Object bindingComponent, View root,
            FragmentContainerView fragmentContainer) {
        // Used by the other constructor. On its own it leaves the mask at zero and the root
        // untagged.
        super(bindingComponent, root, fragmentContainer);
    }

    /** The one slot is the root view itself. */
    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, (FragmentContainerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Replaced by 1 through invalidateAll two lines below.
        mDirtyFlags = -1L;
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id and keeps nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
