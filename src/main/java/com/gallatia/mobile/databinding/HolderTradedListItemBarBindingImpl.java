/*
 * Maps the views of a traded bar row and binds nothing to them: there are no variables, and a
 * binding pass only clears the dirty flags. The views are located by id through sViewsWithIds and
 * held only as locals in the constructor, so no text is set here.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;

public class HolderTradedListItemBarBindingImpl extends HolderTradedListItemBarBinding {

    /**
     * Each non-root view is reached by id at slots 1 to 7; slot 0, the root, comes from its
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline0, 1);
        sViewsWithIds.put(R.id.guideline1, 2);
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.tvBuySell, 4);
        sViewsWithIds.put(R.id.tvCode, 5);
        sViewsWithIds.put(R.id.tvPrice, 6);
        sViewsWithIds.put(R.id.tvAmount, 7);
    }

    public long mDirtyFlags = -1L;

    public HolderTradedListItemBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private HolderTradedListItemBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is forwarded as the superclass's field count, which fits onFieldChange having
        // nothing to handle.
        super(0, root, bindingComponent);
        Guideline guideline0 = (Guideline) bindings[1];
        Guideline guideline1 = (Guideline) bindings[2];
        Guideline guideline3 = (Guideline) bindings[3];
        TextView amountView = (TextView) bindings[7];
        TextView buySellView = (TextView) bindings[4];
        TextView codeView = (TextView) bindings[5];
        TextView priceView = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a pending pass, which executeBindings completes by clearing the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view work is needed, so the pass only resets the flags that hasPendingBindings
            // reads.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only makes hasPendingBindings() report a pending pass until the next executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since no variable feeds a view here.
        return true;
    }
}
