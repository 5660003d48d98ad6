/*
 * Binds one device row in the More list: a MoreViewItem.DeviceManagerDevice stored through
 * setVariable drives a name text, a left-icon image and a biometric icon whose visibility also
 * follows the item. setVariable and invalidateAll only set bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits under the instance lock and
 * pushes the item's values into the views. The constructors map five view slots from the root
 * once, clear their tags and start with a full invalidation, so the first pass writes every view.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.main.more.data.MoreViewItem;
import com.gallatia.mobile.utils.binding.BindingAdapters;

public class HolderMoreDeviceItemBindingImpl extends HolderMoreDeviceItemBinding  {

    /**
     * Id-to-slot table shared by every instance; mapBindings uses it to place the views it finds
     * by view id rather than through a bound expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: device changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvRemove, 4);
    }

    public HolderMoreDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, 0 to 4: slot 0 is the root ConstraintLayout, 1 to 3 are the bound image and
        // text views, and 4 is the tvRemove view matched by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private HolderMoreDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.iconView.setTag(null);
        this.removeIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Sets only the full-invalidation bit, replacing the -1 start value, so the first
        // executeBindings rewrites every view even before a device is set.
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
        // Only variable id 16 is accepted: it stores the device, marks bit 0 and schedules a
        // rebind. Any other id returns false, so the caller knows nothing was set.
        if (16 == variableId) {
            this.device = (MoreViewItem.DeviceManagerDevice) variable;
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
        // Returns false because the superclass was built with zero observed local fields, so no
        // field change ever reaches this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a setVariable that lands mid-pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean deviceIsShowBiometricIcon = false;
        int deviceLeftIcon = 0;
        int deviceBiometricIcon = 0;
        String deviceDeviceName = null;
        Drawable leftIconDrawable = null;
        Drawable biometricIconDrawable = null;
        MoreViewItem.DeviceManagerDevice device = this.device;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null device the locals keep their defaults: both icon ids are 0, the
                // biometric flag is false and the name is null.
                if (device != null) {
                    // read device.leftIcon
                    deviceLeftIcon = device.getLeftIcon();
                    // read device.biometricIcon
                    deviceBiometricIcon = device.getBiometricIcon();
                    // read device.isShowBiometricIcon
                    deviceIsShowBiometricIcon = device.isShowBiometricIcon();
                    // read device.deviceName
                    deviceDeviceName = device.getDeviceName();
                }

                // Both drawables are looked up through the root view's context on every dirty
                // pass, using whichever ids were read above.
                leftIconDrawable = getRoot().getContext().getDrawable(deviceLeftIcon);
                biometricIconDrawable = getRoot().getContext().getDrawable(deviceBiometricIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // iconView gets the biometric drawable and its visibility flag, while removeIcon
                // shows the item's left icon and nameView the device name.
                BindingAdapters.setVisibleOrInvisible(this.iconView, deviceIsShowBiometricIcon);
                BindingAdapters.bindImageDrawable(this.iconView, biometricIconDrawable);
            BindingAdapters.bindImageDrawable(this.removeIcon, leftIconDrawable);
            TextViewBindingAdapter.setText(this.nameView, deviceDeviceName);
        }
    }
}
