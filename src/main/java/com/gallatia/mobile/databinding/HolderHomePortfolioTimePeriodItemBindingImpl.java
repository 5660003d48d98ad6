/*
 * Binds one PortfolioTimePeriod to a chip: the label text, plus a selected or unselected colour
 * pair for the background view and the text. setTimePeriod sets bit 1 and invalidateAll sets bit
 * 2. executeBindings takes and clears both under the lock, and when either is set it replaces the
 * background and recolours the label.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.main.home.data.HomeItem;

public class HolderHomePortfolioTimePeriodItemBindingImpl extends HolderHomePortfolioTimePeriodItemBinding {

    /**
     * The view at slot 2 is kept because its background colour is bound.
     */
    public final View backgroundView;
    public long dirtyFlags = -1L;

    public HolderHomePortfolioTimePeriodItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, with no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Takes the views mapped once by the public constructor.
    private HolderHomePortfolioTimePeriodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.backgroundView = (View) bindings[2];
        this.backgroundView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass runs with default values even before a time period is set.
        invalidateAll();
    }

    @Override
    public final void setTimePeriod(HomeItem.PortfolioTimePeriod timePeriod) {
        this.mTimePeriod = timePeriod;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock keeps a concurrent setTimePeriod's bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final HomeItem.PortfolioTimePeriod timePeriod = this.mTimePeriod;
        int textColor = 0;
        final int backgroundViewBackground;
        String label = null;
        boolean selected = false;
        // A null time period gives a null label and the unselected colours.
        if ((dirtyFlags & 3) != 0) {
            if (timePeriod != null) {
                label = timePeriod.getLabel();
                selected = timePeriod.isSelected();
            }
            if ((dirtyFlags & 3) != 0) dirtyFlags |= selected ? 40 : 20;
            // Example: when selected, the background is secondaryText and the text is white. When
            // unselected, the background is transparent and the text is colorSecondaryDark. Each
            // colour is resolved through the resources of the view it is applied to.
            backgroundViewBackground = (selected ? getColorFromResource(this.backgroundView, R.color.secondaryText) : getColorFromResource(this.backgroundView, R.color.transparent));
            textColor = (selected ? getColorFromResource(this.labelView, R.color.white) : getColorFromResource(this.labelView, R.color.colorSecondaryDark));
        } else {
            backgroundViewBackground = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // A new ColorDrawable is created on every pass that reaches here.
            this.backgroundView.setBackground(new ColorDrawable(backgroundViewBackground));
            TextViewBindingAdapter.setText(this.labelView, label);
            this.labelView.setTextColor(textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (this.dirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { this.dirtyFlags = 2; }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16: { setTimePeriod((HomeItem.PortfolioTimePeriod) variable); return true; }
            default: return false;
        }
    }
}
