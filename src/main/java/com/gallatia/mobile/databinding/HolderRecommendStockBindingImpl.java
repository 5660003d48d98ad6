/*
 * Shows one RecommendStock in a row: the action text on titleView over a buy or sell background,
 * the code on subtitleView and the name on tagView. setRecommendStock sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings runs its single update block when either bit is set, so
 * every update rewrites all four view properties.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

public class HolderRecommendStockBindingImpl extends HolderRecommendStockBinding  {

    public HolderRecommendStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 4 slots: slot 0 is the root LinearLayout, which is only untagged, and slots 1
        // to 3 are the text views. The layout has no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private HolderRecommendStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes titleView, slot 1 subtitleView and slot 2 tagView, following the base
        // constructor's order.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 satisfies the 0x3 masks, so the first pass binds with a null value.
                // Assigning also replaces the all-ones starting value.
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
            // Only id 16 is accepted, which is the id setRecommendStock reports. Other ids return
            // false.
            if (16 == variableId) {
                setRecommendStock((com.gallatia.mobile.ui.main.home.data.HomeItem.RecommendStock) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setRecommendStock(com.gallatia.mobile.ui.main.home.data.HomeItem.RecommendStock RecommendStock) {
        // Bit 0x1 marks the value as changed. requestRebind schedules executeBindings rather than
        // running it here.
        this.mRecommendStock = RecommendStock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that a later setter's bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallatia.mobile.ui.main.home.data.HomeItem.RecommendStock recommendStock = mRecommendStock;
        java.lang.String recommendStockCode = null;
        java.lang.String recommendStockName = null;
        boolean recommendStockIsBuy = false;
        android.graphics.drawable.Drawable recommendStockTitleViewAndroidDrawableShapeRecommendSellBottomRadius5dpTitleViewAndroidDrawableShapeRecommendBuyBottomRadius5dp = null;
        java.lang.String recommendStockAction = null;

        // Example with a null recommendStock: the texts stay null and isBuy stays false, so the
        // sell drawable is loaded and all three texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (recommendStock != null) {
                recommendStockName = recommendStock.getName();
                recommendStockCode = recommendStock.getCode();
                recommendStockIsBuy = recommendStock.isBuy();
                recommendStockAction = recommendStock.getAction();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(recommendStockIsBuy) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // buy and sell recommendations get differently coloured backgrounds
            recommendStockTitleViewAndroidDrawableShapeRecommendSellBottomRadius5dpTitleViewAndroidDrawableShapeRecommendBuyBottomRadius5dp = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView.getContext(), recommendStockIsBuy ? com.gallatia.mobile.android.prod.R.drawable.shape_recommend_buy_bottom_radius_5dp : com.gallatia.mobile.android.prod.R.drawable.shape_recommend_sell_bottom_radius_5dp);
        }
        // Uses the same 0x3 mask as the block above, so the views are written whenever the values
        // were recomputed, including a freshly loaded drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setBackground(recommendStockTitleViewAndroidDrawableShapeRecommendSellBottomRadius5dpTitleViewAndroidDrawableShapeRecommendBuyBottomRadius5dp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, recommendStockAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, recommendStockCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, recommendStockName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1 recommendStock, 0x2 whole layout
    public long mDirtyFlags = 0xffffffffffffffffL;
}
