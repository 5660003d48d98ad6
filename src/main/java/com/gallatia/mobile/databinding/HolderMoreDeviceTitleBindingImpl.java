/*
 * Binds a device-manager title row whose root view is itself the TextView, showing the string
 * resource that the DeviceManagerTitle item names. setVariable records the item and sets bit 0,
 * and invalidateAll sets bit 1. executeBindings clears both under the lock and writes the text
 * once either bit was set.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallatia.mobile.ui.main.more.data.MoreViewItem;

public class HolderMoreDeviceTitleBindingImpl extends HolderMoreDeviceTitleBinding  {

    // bit 0: title changed, bit 1: everything invalidated
    public long mDirtyFlags;

    public HolderMoreDeviceTitleBindingImpl(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, titleView);
    }

    /** The one slot is the root TextView itself. */
    public HolderMoreDeviceTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Starts with all bits set; invalidateAll two lines down narrows it to the
        // full-invalidation bit 0x2 before any pass runs.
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
        // Id 16 is the only variable accepted; other ids leave the state untouched and return
        // false, and no rebind is scheduled for them.
        if (16 == variableId) {
            this.deviceManagerTitle = (MoreViewItem.DeviceManagerTitle) variable;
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
        MoreViewItem.DeviceManagerTitle deviceManagerTitle = this.deviceManagerTitle;
        int deviceManagerTitleTitleResInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the resource id at its default of 0.
                if (deviceManagerTitle != null) {
                    // read deviceManagerTitle.titleResInt
                    deviceManagerTitleTitleResInt = deviceManagerTitle.getTitleResInt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setText(int) resolves the value as a string resource through the view's resources,
            // so the item must supply a string resource id.
            this.titleView.setText(deviceManagerTitleTitleResInt);
        }
    }
}
