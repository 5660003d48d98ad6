/*
 * Binds a More row with a switch from a MoreViewItem.SwitchItem: the item's checked state, left
 * icon and title resource id are read and applied together in executeBindings. setVariable and
 * invalidateAll only set bits and call requestRebind, and the pass takes and clears those bits
 * under the lock. The mask view comes in through the id table rather than a bound expression, and
 * none of its properties are written here.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.main.more.data.MoreViewItem;
import com.gallatia.mobile.utils.binding.BindingAdapters;

public class HolderMoreSwitchItemBindingImpl extends HolderMoreSwitchItemBinding  {

    /**
     * Id-to-slot table shared by every instance; mapBindings fills the listed slots by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: item changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.maskView, 4);
    }

    public HolderMoreSwitchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the icon, 2 the title, 3 the switch and 4 the mask view
        // matched by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private HolderMoreSwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (View) bindings[4]
            , (SwitchCompat) bindings[3]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.switchView.setTag(null);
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
        // Id 16 is the only variable handled; any other id returns false.
        if (16 == variableId) {
            this.switchItem = (MoreViewItem.SwitchItem) variable;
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
        int switchItemTitleResInt = 0;
        int switchItemLeftIcon = 0;
        Drawable leftIconDrawable = null;
        MoreViewItem.SwitchItem switchItem = this.switchItem;
        boolean switchItemIsChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves checked at false, so the switch is driven to unchecked, and
                // both resource ids stay at 0.
                if (switchItem != null) {
                    // read switchItem.isChecked
                    switchItemIsChecked = switchItem.isChecked();
                    // read switchItem.leftIcon
                    switchItemLeftIcon = switchItem.getLeftIcon();
                    // read switchItem.titleResInt
                    switchItemTitleResInt = switchItem.getTitleResInt();
                }

                leftIconDrawable = getRoot().getContext().getDrawable(switchItemLeftIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindImageDrawable(this.iconView, leftIconDrawable);
                SwitchCompat switchView = this.switchView;
                // setChecked runs only when the switch differs from the item, so rebinding the
                // same state leaves the switch untouched. For example, an item with isChecked()
                // true and a switch that is already on skips the call.
                if (switchView.isChecked() != switchItemIsChecked) {
                    switchView.setChecked(switchItemIsChecked);
                }
            this.titleView.setText(switchItemTitleResInt);
        }
    }
}
