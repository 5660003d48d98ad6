/*
 * Binds one watch-list edit row. setItem and setCallback each store their value, set a dirty bit
 * in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under a
 * lock on the binding, then writes the item's product code, exchange code and name into three text
 * views. On the first pass only, the menu button gets a click listener. A tap on it runs
 * onItemClick, which calls the callback's onRemoveClick with whatever item is bound at that
 * moment.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

public class HolderWatchListEditBindingImpl extends HolderWatchListEditBinding implements com.gallatia.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Gives the one view without an expression slot 5 of the bindings array, so it is found by its
     * id rather than by a binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.ivMenu, 5);
    }
    public final android.widget.TextView mboundView4;
    public final com.gallatia.mobile.generated.callback.OnClickListener mCallback3;

    public HolderWatchListEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects six views. Slots 0 to 4 are the views the layout binds expressions to, and slot
        // 5 comes from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private HolderWatchListEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each tag used to locate a view during mapping is cleared afterwards, then setRootTag
        // links the root view back to this binding.
        this.menuButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // The listener carries source id 1 and forwards clicks to onItemClick on this binding.
        mCallback3 = new com.gallatia.mobile.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in. This still reaches every branch of
                // executeBindings, because both masks tested there, 0x5 and 0x4, contain that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings,
            // which resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 16 and 5 route to the item and callback setters. Any other id returns false, telling
        // the caller this layout has no such variable.
        if (16 == variableId) {
            setItem((com.gallatia.mobile.ui.wathlistedit.data.WatchListEditItem) variable);
        }
        else if (5 == variableId) {
            setCallback((com.gallatia.mobile.ui.wathlistedit.adapter.WatchListEditAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(com.gallatia.mobile.ui.wathlistedit.data.WatchListEditItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. The rebind runs later, so several setter calls
            // before it merge into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void setCallback(com.gallatia.mobile.ui.wathlistedit.adapter.WatchListEditAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is set, but no branch of executeBindings tests it, because the callback is
            // read only at click time in onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCode = null;
        java.lang.String itemExchange = null;
        com.gallatia.mobile.ui.wathlistedit.data.WatchListEditItem item = mItem;
        java.lang.String itemName = null;

        // Mask 0x5 covers an item change (0x1) and the first pass (0x4). For example, setItem
        // after the first pass leaves 0x1, and 0x1 & 0x5 is nonzero, so the texts update while the
        // 0x4 branch is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves all three strings null, so the text views are set to null
                // rather than keeping the previous row's values.
                if (item != null) {
                    // read item.productCode
                    itemCode = item.getProductCode();
                    // read item.exchangeCode
                    itemExchange = item.getExchangeCode();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the first pass, so the listener is installed once per binding and not
            // on every item change.
            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.menuButton, mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, itemCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemExchange);
        }
    }
    /**
     * Reads mCallback and mItem when the tap happens. With no callback the tap is ignored, while a
     * null item is still passed to onRemoveClick.
     */
    @Override
    public final void onItemClick(int callbackArg_0) {
        // localize variables for thread safety
        com.gallatia.mobile.ui.wathlistedit.data.WatchListEditItem item = mItem;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        com.gallatia.mobile.ui.wathlistedit.adapter.WatchListEditAdapter.Callback callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onRemoveClick(item);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x4 before any
     * binding pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
