/*
 * Binds one order-detail row: a name text view and a value text view, whose text and background
 * color come from the bound OrderDetailItem.Item. setVariable stores the item under id 16, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock and, when either bit is set, reads the item's name, value and
 * background color and pushes them to the views. With a null item both texts get null and the
 * value background gets color 0.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class HolderOrderDetailItemBindingImpl extends HolderOrderDetailItemBinding {

    /**
     * Bit 0x1 marks a new item and 0x2 a full refresh; the starting value of -1 is replaced by
     * invalidateAll in the constructor, and every access goes through synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public HolderOrderDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: index 0 is the ConstraintLayout root, 1 the name view and 2 the
        // value view; the nulls mean no include layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private HolderOrderDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        this.valueView.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets the flags to 2, so the first pass fills the views even if no item has been set yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; value 2 falls inside the 0x3 mask that executeBindings
            // tests.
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
        // Only id 16 is accepted; any other id returns false and leaves the flags unchanged.
        if (16 == variableId) {
            this.mItem = (com.gallatia.mobile.ui.orderdetail.data.OrderDetailItem.Item) variable;
            synchronized(this) {
                // OR keeps a pending 0x2 refresh, so both bits can be set at once.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change made during the pass sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemValue = null;
        int itemValueBackgroundColor = 0;
        java.lang.String itemName = null;
        com.gallatia.mobile.ui.orderdetail.data.OrderDetailItem.Item item = mItem;

        // Mask 0x3 covers both bits, e.g. flags 0x1 after setVariable or 0x2 after construction;
        // both lead to a read, and the read is skipped if the item is null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                    // read item.backgroundColor
                    itemValueBackgroundColor = item.getValueBgColorValue();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
            // A new ColorDrawable is made on every pass; color 0 from a null item gives a
            // transparent background.
            this.valueView.setBackground(new ColorDrawable(itemValueBackgroundColor));

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemValue);
        }
    }
}
