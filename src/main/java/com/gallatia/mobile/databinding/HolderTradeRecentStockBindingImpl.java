/*
 * Binds a recent stock row: a RecentItem supplies the code, market, name, price and change text,
 * and its numeric change picks the arrow icon, whether it shows, and a colour shared by the icon
 * tint and the change text. setRecentItem stores the item, ORs bit 1 and requests a rebind.
 * executeBindings snapshots and clears the bits, then rewrites every view when bit 1 or the reset
 * bit 2 is set. No click handling is bound.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.main.trade.data.RecentItem;
import com.gallatia.mobile.utils.PriceUtils;
import com.gallatia.mobile.utils.binding.BindingAdapters;

public class HolderTradeRecentStockBindingImpl extends HolderTradeRecentStockBinding {

    // Dirty bits: 1 = recent item, 2 = initial binding.
    public long mDirtyFlags = -1L;

    public HolderTradeRecentStockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all seven slots, the root included, are found from the views'
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private HolderTradeRecentStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        // The tags are cleared once mapBindings has used them to find the views.
        this.arrowIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.codeText.setTag(null);
        this.marketText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.changeText.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass writes every view, with empty values if no item
        // is set yet.
        invalidateAll();
    }

    @Override
    public final void setRecentItem(RecentItem recentItem) {
        this.mRecentItem = recentItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock leaves any bit set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecentItem recentItem = mRecentItem;
        // Mask 3 is bit 1 (item set) or bit 2 (reset); either one rewrites all seven views.
        long recentItemDirty = dirtyFlags & 3L;
        String recentItemChangeRate = null;
        Drawable arrowDrawable = null;
        String recentItemMarket;
        String recentItemName;
        int changeColor;
        String recentItemNowPrice;
        String recentItemCode;
        boolean iconVisible;
        if (recentItemDirty != 0L) {
            double changePrice;
            // A null item gives a change of 0.0 and null texts, so the row shows blank text and a
            // hidden arrow.
            if (recentItem != null) {
                changePrice = recentItem.getChange();
                recentItemChangeRate = recentItem.getChangeStr();
                recentItemMarket = recentItem.getMarket();
                recentItemCode = recentItem.getCode();
                recentItemName = recentItem.getName();
                recentItemNowPrice = recentItem.getPrice();
            } else {
                recentItemNowPrice = null;
                recentItemName = null;
                recentItemCode = null;
                recentItemMarket = null;
                changePrice = 0.0;
            }
            // One colour is used for both the icon tint and the change text, so the two always
            // agree for a given item.
            changeColor = PriceUtils.getChangeColor(getRoot().getContext(), changePrice);
            // Worked cases: a change of 2.5 is up and shows the upward icon; -1.0 shows the
            // downward icon; 0.0 picks the downward drawable but hides it. A negative zero also
            // equals 0.0, so it is hidden too.
            boolean isUp = changePrice > 0.0;
            boolean isUnchanged = changePrice == 0.0;
            if (recentItemDirty != 0L) {
                dirtyFlags |= isUp ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isUnchanged ? 32L : 16L;
            }
            // The drawable is chosen by sign only; the size of the change plays no part.
            arrowDrawable = AppCompatResources.getDrawable(arrowIcon.getContext(), isUp ? R.drawable.icon_upward_svg : R.drawable.icon_downward_svg);
            iconVisible = !isUnchanged;
        } else {
            // Reached only when neither bit is set; the next block is skipped, so these defaults
            // are never shown.
            recentItemCode = null;
            recentItemName = null;
            recentItemNowPrice = null;
            recentItemChangeRate = null;
            recentItemMarket = null;
            changeColor = 0;
            iconVisible = false;
        }
        // The price and change strings are shown exactly as the item gives them; this pass does no
        // number formatting of its own.
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setVisibleOrInvisible(this.arrowIcon, iconVisible);
            BindingAdapters.bindImageDrawable(this.arrowIcon, arrowDrawable);
            BindingAdapters.setImageTint(this.arrowIcon, changeColor);
            TextViewBindingAdapter.setText(this.codeText, recentItemCode);
            TextViewBindingAdapter.setText(this.marketText, recentItemMarket);
            TextViewBindingAdapter.setText(this.nameText, recentItemName);
            TextViewBindingAdapter.setText(this.priceText, recentItemNowPrice);
            TextViewBindingAdapter.setText(this.changeText, recentItemChangeRate);
            this.changeText.setTextColor(changeColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1, which loses nothing: bit 2 alone also passes the mask,
            // and the current item is read again.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a RecentItem do not trigger a
        // rebind; setRecentItem must be called again.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 16 is accepted. It goes through setRecentItem, so the dirty bit and the rebind
        // request happen just as they would on a direct call.
        if (16 == variableId) {
            setRecentItem((RecentItem) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
