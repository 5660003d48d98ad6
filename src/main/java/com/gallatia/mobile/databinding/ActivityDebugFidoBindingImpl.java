/*
 * Builds the debug FIDO binding by calling the superclass with no local fields and then mapping
 * six layout views. None of the mapped views are kept. The binding holds no variables, so
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test mDirtyFlags.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;

public class ActivityDebugFidoBindingImpl extends ActivityDebugFidoBinding {

    // variables
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the mapped array. Slot 0 is the root, which gives the
        // six slots requested from mapBindings.
        sViewsWithIds.put(R.id.etName, 1);
        sViewsWithIds.put(R.id.btnReg, 2);
        sViewsWithIds.put(R.id.btnAuth, 3);
        sViewsWithIds.put(R.id.btnDelete, 4);
        sViewsWithIds.put(R.id.tvResult, 5);
    }
    /**
     * Starts at -1 with every bit set, so the binding reports pending work until the first pass
     * clears it.
     */
    public long mDirtyFlags = -1L;

    // constructor
    public ActivityDebugFidoBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // The superclass takes no views, so super can run before mapping, and no this(...)
        // delegation is needed.
        super(bindingComponent, root, 0);
        Object[] componentsArray = ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                6,
                null,
                sViewsWithIds);
        // Each cast checks that the slot holds the expected view type. The results are then
        // discarded.
        Button mboundView3 = (Button) componentsArray[3];
        Button mboundView4 = (Button) componentsArray[4];
        Button mboundView2 = (Button) componentsArray[2];
        EditText mboundView1 = (EditText) componentsArray[1];
        TextView mboundView5 = (TextView) componentsArray[5];
        ConstraintLayout mboundView0 = (ConstraintLayout) componentsArray[0];
        mboundView0.setTag(null);
        // Tags the root with this binding, after clearing the root's own tag, so the binding can
        // be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No values are bound, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 1, then calls requestRebind().
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
