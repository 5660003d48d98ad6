/*
 * Binds one row of the FIDO login account spinner. The constructor maps four slots, hands the
 * delete icon, title and bottom divider to the superclass, clears the root's binding tag and
 * schedules a pass. No variables exist, so setVariable() accepts any id without effect.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R.id;

/**
 * A static row layout with no variables. executeBindings() clears the flags without touching any view.
 */
public class FidoLoginAccountSpinnerItemBindingImpl extends FidoLoginAccountSpinnerItemBinding {

    /**
     * Slots 1 to 3 hold ivDelete, tvTitle and vBottom, found by id; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.ivDelete, 1);
        viewIdIndex.put(R.id.tvTitle, 2);
        viewIdIndex.put(R.id.vBottom, 3);
    }

    public FidoLoginAccountSpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three indexed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    private FidoLoginAccountSpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the index table: 1 icon, 2 title, 3 divider.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2],
                (View) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 only marks work pending for hasPendingBindings(). executeBindings() reads no bits.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, final Object object, int i) {
        // No observable is registered, so field changes are ignored.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }
}
