/*
 * Builds the power-by binding from several root views; with no variables, its passes only clear
 * the dirty flags.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewEtnetPowerByBindingImpl extends ViewEtnetPowerByBinding  {

    public long mDirtyFlags = -1L;

    public ViewEtnetPowerByBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // No id map is passed, so all three views are found by binding tags across the roots.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, null));
    }

    private ViewEtnetPowerByBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is the main root; slot 0 is descriptionView, 1 nameView and 2 logoView, the
        // reverse of field order.
        super(bindingComponent, roots[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[0]
            );
        this.logoView.setTag(null);
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);
        // Tags every root with this binding.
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
