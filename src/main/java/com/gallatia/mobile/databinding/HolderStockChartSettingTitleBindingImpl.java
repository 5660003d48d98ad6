/*
 * Writes a UITitle's string resource into a TextView that is itself the layout root. The base
 * class has no setter, so setVariable(16, ...) stores the title, sets bit 0x1 and schedules a
 * rebind. invalidateAll() sets 0x2, and executeBindings() snapshots and clears the flags under the
 * lock before setting the text.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import com.gallatia.mobile.BR;
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;

public class HolderStockChartSettingTitleBindingImpl extends HolderStockChartSettingTitleBinding {

    /**
     * Starts at 0 and the constructor triggers no rebind, so nothing binds until setVariable(BR.item, ...) or invalidateAll()
     * sets a bit.
     */
    public long mDirtyFlags;

    public HolderStockChartSettingTitleBindingImpl(Object androidxDatabindingComponent, View viewRoot, TextView textView) {
        super(androidxDatabindingComponent, viewRoot, textView);
    }

    /**
     * The layout's root is the title text itself.
     */
    public HolderStockChartSettingTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The root view doubles as the text view, so no mapBindings call is needed.
        this(bindingComponent, root, (TextView) root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }

        StockChartSettingItem.UITitle mUiTitle = this.uiTitle;
        int mTextViewResId = 0;

        long dirtyValue = dirtyFlags & 0x3;
        if (dirtyValue != 0) {
            if (mUiTitle != null) {
                mTextViewResId = mUiTitle.getTitleResId();
            }
        }

        // Either bit rewrites the text from the title read just after the flags were taken.
        if ((dirtyFlags & 0x3) != 0) {
            this.textView.setText(mTextViewResId);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
        if (16 == variableId) {
            // The field is set inline here rather than through a setter; the cast throws
            // ClassCastException for any other type.
            uiTitle = (StockChartSettingItem.UITitle) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            // requestRebind() runs after the bit is set, so the scheduled pass sees it.
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }
}
