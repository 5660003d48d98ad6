/*
 * Binds the watch-list group fragment layout, which has a ConstraintLayout root, an add icon, a
 * tab strip, a ViewPager2 and one included stock-controller layout whose binding is kept in
 * stockControllerHolder. mapBindings() walks the root once and places the views in an array at the
 * indexes set in the static block. The constructor then hands those views to the superclass. This
 * binding holds no data of its own, so invalidation, pending-binding checks, the lifecycle owner
 * and execution are each passed on to the included binding, and the two rebind together.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.gallatia.mobile.android.prod.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentWatchListGroupBindingImpl extends FragmentWatchListGroupBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout whose binding goes to index 1. The size 5 must
        // match the count passed to mapBindings() in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"holder_watch_list_stock_controller"},
            new int[] {1},
            new int[] {R.layout.holder_watch_list_stock_controller});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAdd, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public FragmentWatchListGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 5 slots: the root at 0, the included binding at 1 and the three id-mapped
        // views at 2 to 4. An index of 5 or more in either table would fall outside it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWatchListGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the indexes from the static block: 2 is ivAdd, 3 is tabLayout, 1 is the
        // included binding and 4 is viewPager.
        super(bindingComponent, root, (ImageView) bindings[2], (TabLayout) bindings[3],
                (HolderWatchListStockControllerBinding) bindings[1], (ViewPager2) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The included binding may be null, so it is linked to this binding only when it exists.
        ViewDataBinding holder = this.stockControllerHolder;
        if (holder != null) {
            setContainedBinding(holder);
        }
        // Stores this binding as the root's tag so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with bit 1 and schedules the first
        // rebind.
        invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the included binding. Any other id falls through to false, so no
            // rebind is requested.
            return onChangeStockControllerHolder((HolderWatchListStockControllerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStockControllerHolder(HolderWatchListStockControllerBinding stockControllerHolder, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 so hasPendingBindings() reports true until executeBindings()
                    // clears it. Returning true tells the library that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        stockControllerHolder.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's own flags count too, so this reports true when only the child has
        // work left.
        if (stockControllerHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stockControllerHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // The flags are cleared first and then the included binding's pending work runs, because
        // no view here takes data from this binding.
        executeBindingsOn(stockControllerHolder);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // bit 0: included holder changed, bit 1: set by invalidateAll()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
