/*
 * Shows an IndicationValue as a title string resource and the value's text in the edit field.
 * setIndicationValue sets bit 0x1 and invalidateAll() sets bit 0x2. executeBindings() snapshots
 * and clears the flags under the lock and, if either bit was set, writes both views from the
 * current item. Views that have no binding expressions are located through the id table built in
 * the static block.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.data.model.StockChartSetting;
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

public class HolderStockChartSettingIndicatorValueItemBindingImpl extends HolderStockChartSettingIndicatorValueItemBinding  {

    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to the slot mapBindings should fill, so ivClear lands in slot 5 and is
        // handed to the base as clearView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 0x3);
        sViewsWithIds.put(R.id.viewBg, 0x4);
        sViewsWithIds.put(R.id.ivClear, 0x5);
    }

    public HolderStockChartSettingIndicatorValueItemBindingImpl(DataBindingComponent androidxDatabindingComponent, View viewRoot) {
        // Six slots: 0 is the root ConstraintLayout, 1 the title, 2 the edit field, and 3 to 5
        // come from the id table.
        this(androidxDatabindingComponent, viewRoot, mapBindings(androidxDatabindingComponent, viewRoot, 0x6,
                null, sViewsWithIds));
    }

    private HolderStockChartSettingIndicatorValueItemBindingImpl(DataBindingComponent androidxDatabindingComponent, View viewRoot, Object[] bindings) {
        super(androidxDatabindingComponent, viewRoot, (AppCompatEditText) bindings[0x2], (ImageView) bindings[0x5],
                (TextView) bindings[0x1]);

        this.valueEdit.setTag(null);
        ((ConstraintLayout) bindings[0x0]).setTag(null);
        this.titleView.setTag(null);

        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Number mValue = null;
        StockChartSettingItem.IndicationValue mIndicationValue = this.indicationValue;
        StockChartSetting.IndicatorValue mResId = null;
        // Stays null when there is no item or no value, and null is then passed to setText.
        String valueEditAndroidTextString = null;
        int titleViewAndroidTextResId = 0;

        // 0x1 comes from setIndicationValue and 0x2 from invalidateAll(). Either bit refreshes both views.
        long dirtyValue = dirtyFlags & 0x3;
        if (dirtyValue != 0) {
            if (mIndicationValue != null) {
                mValue = mIndicationValue.getValue();
                mResId = mIndicationValue.getItem();
            }
            if (mValue != null) {
                // Number.toString() decides the text form: an Integer 20 shows as 20, while a
                // Double 20.0 shows as 20.0.
                valueEditAndroidTextString = mValue.toString();
            }

            if (mResId != null) {
                titleViewAndroidTextResId = mResId.getResId();
            }
        }

        if (dirtyValue != 0) {
            // TextViewBindingAdapter.setText skips the write when the content is unchanged.
            TextViewBindingAdapter.setText(this.valueEdit, valueEditAndroidTextString);
            this.titleView.setText(titleViewAndroidTextResId);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is handled; any other id returns false.
        if (16 == variableId) {
            setIndicationValue((StockChartSettingItem.IndicationValue) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setIndicationValue(StockChartSettingItem.IndicationValue indicationValue) {
        // The value is stored before bit 0x1 is set, so the scheduled rebind reads it.
        this.indicationValue = indicationValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

}
