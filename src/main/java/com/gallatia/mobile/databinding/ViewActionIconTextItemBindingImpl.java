/*
 * Binds an action item's icon drawable, label text, selected colouring and click listener. Each
 * setter stores its value, ORs in its own dirty bit under the object lock and requests a rebind.
 * executeBindings then snapshots the bits and updates only the views whose inputs changed. The
 * 0x20 full-invalidation bit is in every mask, so the first pass sets everything.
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
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

public class ViewActionIconTextItemBindingImpl extends ViewActionIconTextItemBinding  {

    /**
     * Only the badge view is mapped by id, to slot 3 of the 4-slot bindings array; it has no bound
     * value and no field here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // flag bits: 0x1 selected, 0x2 iconRes, 0x4 textRes, 0x8 clickListener, 0x20 invalidate all
    public long mDirtyFlags = -1L;
    public final ConstraintLayout root;

    static {
        sViewsWithIds.put(R.id.notifications_badge, 3);
    }

    public ViewActionIconTextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewActionIconTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setIconRes(Integer IconRes) {
        this.mIconRes = IconRes;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setTextRes(Integer TextRes) {
        this.mTextRes = TextRes;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four inputs are read once after the bits are taken, so the pass works from one
        // consistent set of values.
        Boolean selected = mSelected;
        Integer iconRes = mIconRes;
        Integer textRes = mTextRes;
        View.OnClickListener clickListener = mClickListener;
        // Set by a selected change (0x1) or a full invalidation (0x20); e.g. setIconRes alone sets
        // 0x2, so 0x2 & 0x21 is 0 and the colours stay as they are.
        long selectedDirty = dirtyFlags & 0x21L;
        int iconTint;
        int labelColor;
        if (selectedDirty != 0) {
            // A null Boolean unboxes to false, so an unset selected state draws the unselected
            // colours.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0) {
                dirtyFlags |= isSelected ? 640L : 320L;
            }
            int labelColorRes = R.color.colorSecondaryDark;
            // Selected tints the icon colorPrimary and colours the label secondaryText; otherwise
            // both use colorSecondaryDark.
            iconTint = isSelected ? ViewDataBinding.getColorFromResource(this.icon, R.color.colorPrimary) : ViewDataBinding.getColorFromResource(this.icon, R.color.colorSecondaryDark);
            if (isSelected) {
                labelColorRes = R.color.secondaryText;
            }
            labelColor = ViewDataBinding.getColorFromResource(this.label, labelColorRes);
        } else {
            iconTint = 0;
            labelColor = 0;
        }
        long iconDirty = 0x22L & dirtyFlags;
        String text = null;
        Drawable iconDrawable;
        if (iconDirty != 0) {
            // A null Integer unboxes to 0, and that 0 is passed to getDrawable unchanged; the
            // drawable resolves through the root's Context, so its theme applies.
            int iconResId = ViewDataBinding.safeUnbox(iconRes);
            iconDrawable = getRoot().getContext().getDrawable(iconResId);
        } else {
            iconDrawable = null;
        }
        long textDirty = 0x24L & dirtyFlags;
        // Same rule for the label: text resolves from textRes through the root's Context only when
        // bit 0x4 or 0x20 is set.
        if (textDirty != 0) {
            int textResId = ViewDataBinding.safeUnbox(textRes);
            text = getRoot().getContext().getString(textResId);
        }
        long clickListenerDirty = 0x28L & dirtyFlags;
        // Writes are grouped after all values are computed; each view is written only when its own
        // mask is set.
        if (iconDirty != 0) {
            BindingAdapters.setImage(this.icon, iconDrawable);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.setTint(this.icon, iconTint);
            this.label.setTextColor(labelColor);
        }
        if (clickListenerDirty != 0) {
            // The listener goes on the root layout, so the whole item is the tap target; a null
            // listener is passed on as is.
            ViewThrottleBindingAdapter.setThrottledClickListener(this.root, clickListener);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.label, text);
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
            // Only 0x20 is set, which every mask above includes.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setSelected((Boolean) variable);
        } else if (9 == variableId) {
            setIconRes((Integer) variable);
        } else if (23 == variableId) {
            setTextRes((Integer) variable);
        } else if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            if (15 != variableId) {
                return false;
            }
            Boolean isActionSelected = (Boolean) variable;
        }
        return true;
    }
}
