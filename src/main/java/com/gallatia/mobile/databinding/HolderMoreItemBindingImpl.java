/*
 * Binds a plain More row from a MoreViewItem.Item: the item's left icon id becomes the icon
 * drawable and its title resource id becomes the row text. setVariable and invalidateAll only mark
 * dirty bits and request a rebind. executeBindings then applies both values in one pass after
 * clearing the bits under the lock.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.more.data.MoreViewItem;
import com.gallatia.mobile.utils.binding.BindingAdapters;

public class HolderMoreItemBindingImpl extends HolderMoreItemBinding  {

    // bit 0: item changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;

    public HolderMoreItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the icon and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private HolderMoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation bit, so the views are filled on the first pass even if
        // setVariable is never called.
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
        // Only id 16 stores the item; any other id returns false and schedules nothing.
        if (16 == variableId) {
            this.item = (MoreViewItem.Item) variable;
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
            // Clearing inside the lock means a setVariable arriving during the pass re-marks the
            // flags, and its change is drawn on the next pass.
            mDirtyFlags = 0;
        }
        int itemTitleResInt = 0;
        int itemLeftIcon = 0;
        MoreViewItem.Item item = this.item;
        Drawable leftIconDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.leftIcon
                    itemLeftIcon = item.getLeftIcon();
                    // read item.titleResInt
                    itemTitleResInt = item.getTitleResInt();
                }

                // The drawable is resolved through the root view's context; with a null item the
                // id passed is the default 0.
                leftIconDrawable = getRoot().getContext().getDrawable(itemLeftIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindImageDrawable(this.iconView, leftIconDrawable);
            this.titleView.setText(itemTitleResInt);
        }
    }
}
