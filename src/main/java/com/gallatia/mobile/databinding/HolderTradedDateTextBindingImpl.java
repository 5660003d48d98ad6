/*
 * Binds a traded date header by writing the date string of a TradedItem.Title into the root
 * TextView. Setting a title ORs bit 1 and requests a rebind, and a pass writes the text when bit 1
 * or the reset bit 2 is set.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.ui.orderList.fragment.data.TradedItem;

public class HolderTradedDateTextBindingImpl extends HolderTradedDateTextBinding {

    /**
     * Starts at 0, and the constructor does not call invalidateAll(). So hasPendingBindings() reports nothing pending until a
     * title is set or invalidateAll() runs.
     */
    public long mDirtyFlags;

    public HolderTradedDateTextBindingImpl(Object bindingComponent, View root, TextView textView) {
        // This constructor only stores the view: it leaves the flags at 0, clears no tags and
        // requests no binding.
        super(bindingComponent, root, textView);
    }

    /** The one slot is the root TextView itself. */
    public HolderTradedDateTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to find the view, then stores this binding on the
        // root.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TradedItem.Title title = mTitle;
        // Mask 3 covers an item change and a reset. A null title writes null, which empties the
        // text; otherwise getDateStr is shown as returned.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, title != null ? title.getDateStr() : null);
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
            // Replaces any pending bit 1; bit 2 alone still passes the mask, so the current title
            // is read again.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 16 is accepted; other ids return false, so the caller can tell the variable is
        // not part of this layout.
        if (16 == variableId) {
            this.mTitle = (TradedItem.Title) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
