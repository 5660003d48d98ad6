package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;

/**
 * Index 0 is the ConstraintLayout root and the six id-mapped views take indexes 1 to 6. The size 7
 * passed to mapBindings() must stay one above the highest index.
 */
public class HolderAnnounceStockControllerBindingImpl extends HolderAnnounceStockControllerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 1);
        sViewsWithIds.put(R.id.guideline2, 2);
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvAnnounce, 5);
        sViewsWithIds.put(R.id.tvExDate, 6);
    }

    public HolderAnnounceStockControllerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private HolderAnnounceStockControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and onFieldChange() always returns false.
        super(0, root, bindingComponent);
        // the mapped views are only type-checked, no field keeps them
        Guideline guideline1 = (Guideline) bindings[1];
        Guideline guideline2 = (Guideline) bindings[2];
        Guideline guideline3 = (Guideline) bindings[3];
        TextView tvAnnounce = (TextView) bindings[5];
        TextView tvExDate = (TextView) bindings[6];
        TextView tvName = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag ever set. executeBindings() just clears it because no view here takes data.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts any variable id as set without storing it.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

}
