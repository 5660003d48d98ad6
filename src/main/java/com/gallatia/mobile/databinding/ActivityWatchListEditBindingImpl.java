/*
 * Binds the watch-list edit screen. The constructor places views into seven slots, passes the
 * typed ones to the parent and adopts the included loading-state layout as a child binding. No
 * variables are read, so a binding pass only clears the mask and runs the child's pending work.
 * Invalidation and the pending check also cascade into the child, and a change reported by the
 * child sets bit 0x1.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.android.prod.R;

public class ActivityWatchListEditBindingImpl extends ActivityWatchListEditBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the view_loading_state binding, included inside the root at slot 0. The
        // value 7 is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"view_loading_state"},
            new int[] {1},
            new int[] {R.layout.view_loading_state});
        // Slots 2 to 6 are found by view id. The constructor casts by these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBarLayout, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvSubmit, 4);
        sViewsWithIds.put(R.id.editText, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public ActivityWatchListEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a seven-element array with the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWatchListEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatEditText) bindings[5]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (ViewLoadingStateBinding) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // the included loading-state layout reports its changes to this binding
        ViewDataBinding loadingState = this.viewLoadingState;
        // Guards against an empty slot 1 when the include was not found.
        if (loadingState != null) {
            setContainedBinding(loadingState);
        }
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so earlier bits are replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the loading-state views refresh on the next pass.
        viewLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the screen.
        if (viewLoadingState.hasPendingBindings()) {
            return true;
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
        // Local field 0 is the included binding. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewLoadingState((ViewLoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewLoadingState(ViewLoadingStateBinding ViewLoadingState, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the child sets 0x1. Returning true requests a rebind.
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
        executeBindingsOn(viewLoadingState);
    }

    /**
     * The all-ones start value is overwritten with 0x2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
