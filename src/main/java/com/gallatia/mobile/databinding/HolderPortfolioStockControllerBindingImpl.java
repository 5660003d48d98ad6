/*
 * Inflates the portfolio stock header, which writes no data: it maps three guidelines and four
 * text views by id but never updates them. Its only variable is the callback (id 5), which
 * setVariable stores without marking the binding dirty or requesting a rebind. Each pass, starting
 * with the one scheduled by invalidateAll in the constructor, only resets the dirty flags.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter;

public class HolderPortfolioStockControllerBindingImpl extends HolderPortfolioStockControllerBinding {

    /**
     * Maps the three guidelines and the name, price, change-percent and PL text views to slots 1
     * to 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline1, 1);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline2, 2);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline3, 3);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvName, 4);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvPrice, 5);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvChangePercent, 6);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvPL, 7);
    }

    /**
     * Holds only the refresh value 2 set by invalidateAll until the pass clears it.
     */
    public long mDirtyFlags = -1L;

    public HolderPortfolioStockControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven id'd views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private HolderPortfolioStockControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields.
        super(bindingComponent, root, 0);
        // Views with ids only; they are not bound here
        Guideline guideline1 = (Guideline) bindings[1];
        Guideline guideline2 = (Guideline) bindings[2];
        Guideline guideline3 = (Guideline) bindings[3];
        TextView changePercentView = (TextView) bindings[6];
        TextView nameView = (TextView) bindings[4];
        TextView plView = (TextView) bindings[7];
        TextView priceView = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root to this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Makes hasPendingBindings true until the first pass clears the flags.
            mDirtyFlags = 2;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 is the callback; no view reads it, so no flag, notify or rebind follows.
        if (5 == variableId) {
            this.mCallback = (PortfolioStockAdapter.Callback) variable;
        }
        else {
            // Any other id returns false and stores nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view depends on data; the pass only clears the flags, so hasPendingBindings
            // becomes false.
            mDirtyFlags = 0;
        }
    }
}
