/*
 * Binds the reset-password screen. The constructor places views into slots by index, hands the
 * typed views to the parent binding, and adopts the included loading-state layout as a child
 * binding. No variables are read, so a binding pass only clears the dirty mask and runs the
 * child's pending work. Invalidation and the pending check also reach into the child. Changes
 * reported by the child arrive through onFieldChange and set bit 0x1.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

    /**
     * Slot 1 holds the view_loading_state binding, included inside the view at slot 0. The value
     * 10 is the total slot count and must match the count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slot indices so mapBindings can place these views. The constructor casts
     * by the same indices, so the two must stay in step.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"view_loading_state"},
            new int[] {1},
            new int[] {R.layout.view_loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topActionLayout, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.edtOld, 5);
        sViewsWithIds.put(R.id.edtNew, 6);
        sViewsWithIds.put(R.id.edtConfirm, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
        sViewsWithIds.put(R.id.tvDesc, 9);
    }

    public ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 10-element array with the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (ImageView) bindings[3]
            , (ViewLoadingStateBinding) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // the included loading-state layout reports its changes to this binding
        ViewDataBinding loadingState = this.loadingStateBinding;
        // Guards against an empty slot 1, which happens when the include was not found in the
        // inflated tree.
        if (loadingState != null) {
            setContainedBinding(loadingState);
        }
        // Stores this binding on the root view, so a later lookup from that view returns it.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so any earlier bits are replaced by 0x2, the bit
                // used for full invalidation.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the loading-state views also refresh on the next pass.
        loadingStateBinding.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the whole screen.
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingStateBinding((ViewLoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingStateBinding(ViewLoadingStateBinding LoadingStateBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the child sets 0x1. Returning true asks for a rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the child runs. No bit is read here.
            mDirtyFlags = 0;
        }
        // runs the pending bindings of the included loading-state layout
        executeBindingsOn(loadingStateBinding);
    }

    /**
     * The all-ones start value is overwritten with 0x2 by the constructor's invalidateAll before
     * any bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
