/*
 * Shows one SearchProduct in a row: the exchange code on subtitleView, the display name on
 * titleView and the product code on priceView. setSearchProduct sets bit 0x1 and invalidateAll
 * sets 0x2, and executeBindings rewrites all three texts when either bit is set.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

public class HolderSearchItemBindingImpl extends HolderSearchItemBinding  {

    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;

    public HolderSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 4 slots: 0 is the root ConstraintLayout (only untagged), 1 priceView, 2
        // subtitleView and 3 titleView. The layout has no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private HolderSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // subtitleView and titleView are fields of this class, not of HolderSearchItemBinding, so
        // code holding the base type cannot reach them.
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 satisfies the 0x3 masks, so the first pass runs with a null product and
                // sets all three texts to null. Assigning also replaces the all-ones starting
                // value.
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
            // Id 16 is the one setSearchProduct reports. Other ids return false.
            if (16 == variableId) {
                setSearchProduct((com.gallatia.mobile.data.model.response.SearchProduct) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setSearchProduct(com.gallatia.mobile.data.model.response.SearchProduct SearchProduct) {
        this.mSearchProduct = SearchProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during the pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallatia.mobile.data.model.response.SearchProduct searchProduct = mSearchProduct;
        java.lang.String searchProductProductCode = null;
        java.lang.String searchProductExchangeCode = null;
        java.lang.String searchProductDisplayName = null;

        // With a null product, all three locals stay null and each text view is given null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (searchProduct != null) {
                searchProductDisplayName = searchProduct.getDisplayName();
                searchProductExchangeCode = searchProduct.getExchangeCode();
                searchProductProductCode = searchProduct.getProductCode();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, searchProductExchangeCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, searchProductDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, searchProductProductCode);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1 searchProduct, 0x2 whole layout
    public long mDirtyFlags = 0xffffffffffffffffL;
}
