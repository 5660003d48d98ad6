/*
 * Binds the order layout: it maps the toolbar include and a fragment container, and forwards the
 * view model to the toolbar binding. setViewModel and invalidateAll set dirty bits and call
 * requestRebind. executeBindings then takes a snapshot of the bits and passes the view model down
 * only when bit 0x2 or 0x4 is set. The toolbar's own bindings run on every pass. Invalidation,
 * pending-state checks and the lifecycle owner are mirrored to the toolbar, so the parent and the
 * include stay in step.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.order.OrderViewModel;

/**
 * Dirty bits: 0x1 is set by onFieldChange() for a toolbar include change, 0x2 by setViewModel, and 0x4 by invalidateAll().
 */
public class ActivityOrderBindingImpl extends ActivityOrderBinding {

    // variables
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table has three slots. The include belongs under slot 0, the root, and is placed in
        // slot 1 using the view_order_tool_bar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[]{"view_order_tool_bar"},
                new int[]{1},
                new int[]{R.layout.view_order_tool_bar});
        sViewsWithIds = new SparseIntArray();
        // The fragment container is found by id and lands in slot 2.
        sViewsWithIds.put(R.id.flFragment, 2);
    }
    /**
     * Starts at -1 with every bit set until invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    // constructor
    public ActivityOrderBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // The mapped array is built inside the this(...) call because super(...) must come first.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds));
    }

    // takes the views mapped from the layout
    private ActivityOrderBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] componentArray) {
        super(
                bindingComponent,
                root,
                (ViewOrderToolBarBinding) componentArray[1]);
        // The fragment container is only cast and is not kept as a field.
        FragmentContainerView mboundView2 = (FragmentContainerView) componentArray[2];
        LinearLayout mboundView0 = (LinearLayout) componentArray[0];
        mboundView0.setTag(null);
        ViewDataBinding toolBarBinding = this.toolBarBinding;
        if (toolBarBinding != null) {
            // Registers the toolbar as a child binding of this one.
            setContainedBinding(toolBarBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    // setter methods
    @Override
    public final void setViewModel(OrderViewModel variable) {
        // null is accepted and reaches the toolbar unchanged in the next pass, because this
        // binding does not check for null before forwarding.
        this.viewModel = variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Variable id 25 is the same id setVariable() accepts.
        notifyPropertyChanged(25);
        requestRebind();
    }

    // bindings
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the bits under one lock keeps a concurrent change for the next
            // pass instead of dropping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderViewModel viewModel = this.viewModel;
        // 0x6 covers bits 0x2 (set by setViewModel) and 0x4 (set by invalidateAll). Flags of 0x1
        // alone give 0, so the view model is not forwarded again, but the toolbar's bindings still
        // run below.
        long dirtyFlagsCheck = dirtyFlags & 0x6L;
        if (dirtyFlagsCheck != 0L) {
            // The toolbar binding receives the same view-model instance as this binding.
            toolBarBinding.setViewModel(viewModel);
        }
        // data binding
        executeBindingsOn(toolBarBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) { return true;  }
        }
        // Pending work in the toolbar counts as pending work here, even when this binding's own
        // flags are 0.
        if (toolBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x4 and resets the toolbar binding before calling requestRebind().
            mDirtyFlags = 0x4L;
        }
        // Invalidates the toolbar too, so both bindings rebind completely.
        toolBarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isChanged = false;
        // Local field 0, the toolbar include, is the only slot observed.
        if (localFieldId != 0) {
            return false;
        }
        ViewOrderToolBarBinding changedBinding = (ViewOrderToolBarBinding) object;
        // Only field id 0 sets bit 0x1. Any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                isChanged = true;
            }
        }
        return isChanged;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean isChanged = true;
        // Id 25 is the view-model variable; any other id returns false without any change.
        if (25 == variableId)
        {
            setViewModel((OrderViewModel) variable);
        }
        else
        {
            isChanged = false;
        }
        return isChanged;
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the toolbar binding, so the include follows this
        // screen's lifecycle.
        toolBarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
