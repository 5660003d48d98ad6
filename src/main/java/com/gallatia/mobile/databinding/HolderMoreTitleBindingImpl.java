/*
 * Binds a More section title whose root is the TextView itself, writing the string resource id
 * from a MoreViewItem.Title. setVariable sets bit 0 and invalidateAll sets bit 1, and both are
 * followed by requestRebind. executeBindings clears the flags under the lock and writes the text
 * when either bit was set.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallatia.mobile.ui.main.more.data.MoreViewItem;

public class HolderMoreTitleBindingImpl extends HolderMoreTitleBinding  {

    // bit 0: title changed, bit 1: everything invalidated
    public long mDirtyFlags;

    public HolderMoreTitleBindingImpl(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, titleView);
    }

    /** The one slot is the root TextView itself. */
    public HolderMoreTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Begins with all bits set; invalidateAll then narrows it to 0x2 before any pass runs.
        mDirtyFlags = -1L;
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 16 is the only variable handled; it also notifies property listeners of id 16 before
        // scheduling the rebind.
        if (16 == variableId) {
            this.title = (MoreViewItem.Title) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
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
        MoreViewItem.Title title = this.title;
        int titleTitleResInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // Without a title item the resource id stays 0.
                if (title != null) {
                    // read title.titleResInt
                    titleTitleResInt = title.getTitleResInt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setText(int) treats the value as a string resource id and looks it up in the view's
            // resources.
            this.titleView.setText(titleTitleResInt);
        }
    }
}
