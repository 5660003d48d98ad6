/*
 * Binds the add-stock row of the watch list, where the whole row is a click target. A tap goes
 * through onItemClick to the callback's onAddClick. Only the callback is stored; the item variable
 * is accepted and dropped. The first binding pass, marked by bit 0x4, installs the click listener,
 * and later passes change nothing.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

public class HolderWatchListStockAddItemBindingImpl extends HolderWatchListStockAddItemBinding implements com.gallatia.mobile.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives tvAdd slot 1 of the two-slot bindings array; slot 0 is the root layout.
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvAdd, 1);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final com.gallatia.mobile.generated.callback.OnClickListener mCallback2;

    public HolderWatchListStockAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private HolderWatchListStockAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Click source id 1 reaches onItemClick but is not read there.
        mCallback2 = new com.gallatia.mobile.generated.callback.OnClickListener(this, 1);
        // Sets the dirty bits to 0x4 so the first pass installs the listener on the root.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Returning true here tells the caller the variable exists, even though its value is not
        // kept.
        if (16 == variableId) {
            // the item variable is accepted but not bound by this layout
            com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData item = (com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData) variable;
        }
        else if (5 == variableId) {
            this.mCallback = (com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter.Callback) variable;
            synchronized(this) {
                // Marks the callback as changed. executeBindings tests only 0x4, so this schedules
                // a pass that does no work, while onItemClick reads mCallback directly.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the first pass reaches this branch, so repeated setVariable calls do not register
        // the listener again.
        if ((dirtyFlags & 0x4L) != 0) {

            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.mboundView0, mCallback2);
        }
    }
    /**
     * Without a callback the tap is dropped. onAddClick takes no argument, so no item is involved.
     */
    @Override
    public final void onItemClick(int callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter.Callback callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onAddClick();
        }
    }
    /**
     * Starts as all ones, then invalidateAll replaces it with 0x4. Bit 0x1 is unused because no
     * item is stored.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
