/*
 * Draws one graph option from a GraphItem: the graph type supplies the icon and title resources,
 * and the selected state picks the colours. setGraphItem stores the item, sets bit 0x1 and
 * schedules a rebind, while invalidateAll() sets 0x2. executeBindings() snapshots and clears the
 * flags under the lock, computes all four values together and writes them to the views whenever
 * either bit was set.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.data.model.StockChartSetting;
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem;
import com.gallatia.mobile.utils.binding.BindingAdapters;

public class HolderStockChartSettingGraphItemBindingImpl extends HolderStockChartSettingGraphItemBinding {

    /**
     * The -1 only lasts until the constructor's invalidateAll() sets 0x2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }

        StockChartSettingItem.GraphItem mGraphItem = this.graphItem;
        StockChartSetting.GraphType graphType = null;
        Drawable graphItemImageViewAndroidDrawableGetGraphItemIconResId = null;
        int IDsGraphItemGraphItemVisibleTitleResId;
        int graphItemTitleViewAndroidColorSecondaryDarkGraphItemTitleViewAndroidColorSecondaryDark;
        int graphItemImageViewAndroidColorPrimaryGraphItemImageViewAndroidColorSecondaryDark = 0;

        // 0x1 comes from setGraphItem and 0x2 from invalidateAll(). Either bit refreshes the icon, its tint,
        // the title and the title colour.
        long dirtyValue = dirtyFlags & 0x3;
        if (dirtyValue != 0) {
            boolean isChoose;
            // A null item is drawn as unselected, and graphType stays null.
            if (mGraphItem != null) {
                graphType = mGraphItem.getItem();
                isChoose = mGraphItem.isSelected();
            } else {
                isChoose = false;
            }

            if (dirtyValue != 0) {
                dirtyFlags |= isChoose ? 40L : 20L;
            }
            int iconResId = 0;
            if (graphType != null) {
                IDsGraphItemGraphItemVisibleTitleResId = graphType.getTitleResId();
                iconResId = graphType.getIconResId();
            } else {
                IDsGraphItemGraphItemVisibleTitleResId = 0;
            }
            // Selected: icon tinted colorPrimary and title in secondaryText. Not selected: both
            // use colorSecondaryDark.
            graphItemImageViewAndroidColorPrimaryGraphItemImageViewAndroidColorSecondaryDark = isChoose ? ViewDataBinding.getColorFromResource(this.iconView, R.color.colorPrimary) : ViewDataBinding.getColorFromResource(this.iconView, R.color.colorSecondaryDark);
            graphItemTitleViewAndroidColorSecondaryDarkGraphItemTitleViewAndroidColorSecondaryDark = ViewDataBinding.getColorFromResource(this.titleView, isChoose ? R.color.secondaryText : R.color.colorSecondaryDark);
            // The drawable is fetched on each pass through the icon view's Context, so it is
            // resolved against that context's theme.
            graphItemImageViewAndroidDrawableGetGraphItemIconResId = this.iconView.getContext().getDrawable(iconResId);
        } else {
            graphItemTitleViewAndroidColorSecondaryDarkGraphItemTitleViewAndroidColorSecondaryDark = 0;
            IDsGraphItemGraphItemVisibleTitleResId = 0;
        }

        // Icon drawable, tint, title text and title colour are written together in this one
        // branch, never one at a time.
        if ((dirtyFlags & 0x3) != 0) {
            BindingAdapters.bindImageDrawable(this.iconView, graphItemImageViewAndroidDrawableGetGraphItemIconResId);
            BindingAdapters.setImageTint(this.iconView, graphItemImageViewAndroidColorPrimaryGraphItemImageViewAndroidColorSecondaryDark);
            this.titleView.setText(IDsGraphItemGraphItemVisibleTitleResId);
            this.titleView.setTextColor(graphItemTitleViewAndroidColorSecondaryDarkGraphItemTitleViewAndroidColorSecondaryDark);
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
        // Only id 16 is accepted; other ids leave the binding untouched and return false.
        if (16 == variableId) {
            setGraphItem((StockChartSettingItem.GraphItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setGraphItem(StockChartSettingItem.GraphItem graphItem) {
        // Storing the field before setting the bit means a rebind started by the bit reads this
        // item.
        this.graphItem = graphItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    public HolderStockChartSettingGraphItemBindingImpl(DataBindingComponent binding, View root) {
        // Three slots: 0 is the root LinearLayout, 1 the icon, 2 the title.
        this(binding, root, mapBindings(binding, root, 0x3,
                null, null));
    }

    private HolderStockChartSettingGraphItemBindingImpl(DataBindingComponent binding, View root, Object[] bindings) {
        super(binding, root, (ImageView) bindings[0x1], (TextView) bindings[0x2]);

        // Clearing each view's tag removes the layout marker that mapBindings matched to find it.
        this.iconView.setTag(null);
        ((LinearLayout) bindings[0x0]).setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        // With 0x2 set, the first executeBindings() fills every view even before any item is
        // supplied.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }
}
