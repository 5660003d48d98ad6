/*
 * Draws one time-period choice: the period's string resource as text, and a highlight background
 * when selected. setTimePeriodItem sets bit 0x1 and invalidateAll() sets bit 0x2.
 * executeBindings() snapshots and clears the flags under the lock and, if either bit is set,
 * writes background and text together.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.data.model.StockChartSetting;
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

public class HolderStockChartSettingTimePeriodItemBindingImpl extends HolderStockChartSettingTimePeriodItemBinding  {

    /**
     * The -1 lasts only until the constructor's invalidateAll() sets 0x2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }

        StockChartSettingItem.TimePeriodItem mTimePeriodItem = this.timePeriodItem;
        StockChartSetting.TimePeriod mResId = null;
        int drawableColor = 0;
        int textViewAndroidTextResId = 0;

        // 0x1 comes from setTimePeriodItem and 0x2 from invalidateAll(). Either bit refreshes the background
        // and the text.
        long dirtyValue = dirtyFlags & 0x3;
        if (dirtyValue != 0) {
            // With no item, the row is treated as unselected and gets the transparent background.
            boolean isChoose = false;
            if (mTimePeriodItem != null) {
                mResId = mTimePeriodItem.getItem();
                isChoose = mTimePeriodItem.isSelected();
            }

            if (dirtyValue != 0) {
                dirtyFlags |= isChoose ? 0x8L : 0x4L;
            }
            if (mResId != null) {
                textViewAndroidTextResId = mResId.getResId();
            }

            // Selected rows get the highLight_40 colour; all others are transparent.
            drawableColor = isChoose ? ViewDataBinding.getColorFromResource(this.textView, R.color.highLight_40) : ViewDataBinding.getColorFromResource(this.textView, R.color.transparent);
        }

        if (dirtyValue != 0) {
            // A new ColorDrawable is built on every pass rather than recolouring the old
            // background.
            ColorDrawable colorDrawable = new ColorDrawable(drawableColor);
            this.textView.setBackground(colorDrawable);
            this.textView.setText(textViewAndroidTextResId);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is handled; other ids return false.
        if (16 == variableId) {
            setTimePeriodItem((StockChartSettingItem.TimePeriodItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTimePeriodItem(StockChartSettingItem.TimePeriodItem timePeriodItem) {
        // The item is stored before the bit is set, so the rebind it schedules reads this item.
        this.timePeriodItem = timePeriodItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    public HolderStockChartSettingTimePeriodItemBindingImpl(DataBindingComponent binding, View root) {
        // Two slots: 0 is the root FrameLayout, 1 the TextView.
        this(binding, root, mapBindings(binding, root, 0x2,
                null, null));
    }

    private HolderStockChartSettingTimePeriodItemBindingImpl(DataBindingComponent binding, View root, Object[] bindings) {
        super(binding, root, (TextView) bindings[0x1]);

        ((FrameLayout) bindings[0x0]).setTag(null);
        // Clearing the tags removes the markers mapBindings matched to find these views.
        this.textView.setTag(null);

        setRootTag(root);
        // Setting 0x2 here makes the first executeBindings() write the text and background even
        // without an item.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }
}
