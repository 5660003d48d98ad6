/*
 * Binds an expandable More row: the ExpandItem set through setVariable supplies a left icon, a
 * title string resource and an expanded state that turns a separate arrow image. Changes only set
 * bits in mDirtyFlags and call requestRebind. executeBindings later takes and clears the bits
 * under the lock, reads the item, and writes icon, text and rotation together. The arrow image has
 * no field in the base class, so it is kept here as mboundView3.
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

public class HolderMoreExpandItemBindingImpl extends HolderMoreExpandItemBinding  {

    // bit 0: item changed, bit 1: everything invalidated, bits 2/3: collapsed/expanded branch
    public long mDirtyFlags = -1L;
    /**
     * Arrow image from slot 3; only its rotation is ever written.
     */
    public final ImageView mboundView3;

    public HolderMoreExpandItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the icon, 2 the title and 3 the arrow. No id table
        // is passed, because every mapped view is a bound one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private HolderMoreExpandItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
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
        if (16 == variableId) {
            this.expandItem = (MoreViewItem.ExpandItem) variable;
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
        // No observed fields were registered with the superclass, so there is never a field change
        // to handle here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int expandItemTitleResInt = 0;
        boolean expandItemIsExpand = false;
        int expandItemLeftIcon = 0;
        Drawable leftIconDrawable = null;
        int arrowRotation = 0;
        MoreViewItem.ExpandItem expandItem = this.expandItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // When expandItem is null the defaults stand: collapsed, icon id 0 and title id 0.
                if (expandItem != null) {
                    // read expandItem.leftIcon
                    expandItemLeftIcon = expandItem.getLeftIcon();
                    // read expandItem.isExpand
                    expandItemIsExpand = expandItem.isExpand();
                    // read expandItem.titleResInt
                    expandItemTitleResInt = expandItem.getTitleResInt();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(expandItemIsExpand) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                leftIconDrawable = getRoot().getContext().getDrawable(expandItemLeftIcon);
                // Expanded rows turn the arrow to 90 degrees and collapsed rows to 270. For
                // example, isExpand() true gives setRotation(90), while false or a null item gives
                // 270.
                arrowRotation = expandItemIsExpand ? 90 : 270;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindImageDrawable(this.iconView, leftIconDrawable);
            this.titleView.setText(expandItemTitleResInt);
            // View.setRotation exists only from API level 11, hence the build-level check before
            // calling it.
            if (getBuildSdkInt() >= 11) {
                this.mboundView3.setRotation(arrowRotation);
            }
        }
    }
}
