/*
 * Binds a watch-list stock controller row whose layout has no expressions. It maps eight views so
 * the views with ids are placed in the bindings array and stores the callback when set. Its
 * binding pass only clears the dirty bits.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

public class HolderWatchListStockControllerBindingImpl extends HolderWatchListStockControllerBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 hold the guidelines and text views found by id. Slot 0 is the root, the
        // only view whose tag is cleared.
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline1, 1);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline2, 2);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline3, 3);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvName, 4);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvPrice, 5);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvChange, 6);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvChangePercent, 7);
    }

    public HolderWatchListStockControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private HolderWatchListStockControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Bit 0x2 marks a pass as pending. executeBindings has no branch for it, so that pass just
        // resets the flags.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (5 == variableId) {
            // Stored without setting a dirty bit or requesting a rebind, since executeBindings
            // never reads the callback.
            this.mCallback = (com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter.Callback) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; after it, hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
