/*
 * Binds a three-text row so that the highlighted flag sets the background colour and the title and
 * subtitle visibility, while extraVisible shows or hides the value text. Setters mark their bit
 * and request a rebind. executeBindings updates only a group whose own bit, or the
 * full-invalidation bit 0x4, is set.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.utils.binding.BindingAdapters;

public class ViewEtnetBindingImpl extends ViewEtnetBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // flag bits: 0x1 highlighted, 0x2 extraVisible, 0x4 invalidate all
    public long mDirtyFlags = -1L;
    public final ConstraintLayout root;

    static {
        // The icon is found by id into slot 4 of 5 but has no bound value and no field.
        sViewsWithIds.put(R.id.ivIcon, 4);
    }

    public ViewEtnetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ViewEtnetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map in reverse of field order: 3 is subtitleView, 2 titleView and 1 valueView.
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setHighlighted(Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setExtraVisible(Boolean ExtraVisible) {
        this.mExtraVisible = ExtraVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean highlighted = mHighlighted;
        Boolean extraVisible = mExtraVisible;
        // Nonzero after setHighlighted (0x1) or invalidateAll (0x4); setExtraVisible alone sets
        // 0x2, which gives 0 here, so the background is left alone.
        long highlightedDirty = dirtyFlags & 0x5L;
        boolean isExtraVisible = false;
        boolean isHighlighted;
        int backgroundColor;
        if (highlightedDirty != 0) {
            // A null flag counts as false: transparent background, title and subtitle hidden.
            isHighlighted = ViewDataBinding.safeUnbox(highlighted);
            if (highlightedDirty != 0) {
                dirtyFlags |= isHighlighted ? 0x10L : 0x8L;
            }
            // Resolved against the root view's context, tableGrey when highlighted and transparent
            // otherwise.
            backgroundColor = ViewDataBinding.getColorFromResource(this.root, isHighlighted ? R.color.tableGrey : R.color.transparent);
        } else {
            isHighlighted = false;
            backgroundColor = 0;
        }
        // Masks 0x2 and 0x4, so the value text updates on its own setter or a full invalidation.
        long extraVisibleDirty = 0x6L & dirtyFlags;
        if (extraVisibleDirty != 0) {
            isExtraVisible = ViewDataBinding.safeUnbox(extraVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A new ColorDrawable is built on every highlighted change, replacing whatever
            // background the root had.
            this.root.setBackground(new ColorDrawable(backgroundColor));
            // Title and subtitle appear only while highlighted; the value view is driven by the
            // other flag.
            BindingAdapters.setVisible(this.subtitleView, isHighlighted);
            BindingAdapters.setVisible(this.titleView, isHighlighted);
        }
        if (extraVisibleDirty != 0) {
            BindingAdapters.setVisible(this.valueView, isExtraVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 sits in both masks, so one pass after this rebinds both groups.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setHighlighted((Boolean) variable);
        } else {
            if (14 != variableId) {
                return false;
            }
            setExtraVisible((Boolean) variable);
        }
        return true;
    }
}
