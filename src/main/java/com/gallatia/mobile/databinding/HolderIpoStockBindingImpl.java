/*
 * Binds an IPOStock's name and code into two text views and applies a fixed auto-size setting.
 * setIpoStock sets bit 1 and invalidateAll sets bit 2. executeBindings takes both under the lock,
 * sets the texts when either bit is present, and applies auto-size only for bit 2.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.main.home.data.HomeItem;
import com.gallatia.mobile.utils.binding.BindingAdapters;

public class HolderIpoStockBindingImpl extends HolderIpoStockBinding {

    /**
     * tvAction has no binding expression, so it is located only by id and placed at slot 3.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvAction, 3);
    }

    public long dirtyFlags = -1L;

    public HolderIpoStockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots and no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private HolderIpoStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        final TextView tvAction = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass sets the texts and applies auto-size.
        invalidateAll();
    }

    @Override
    public final void setIpoStock(HomeItem.IPOStock ipoStock) {
        this.mIpoStock = ipoStock;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final HomeItem.IPOStock ipoStock = this.mIpoStock;
        String ipoStockName = null;
        String ipoStockCode = null;
        if ((dirtyFlags & 3) != 0) {
            // A null stock gives null text in both views.
            if (ipoStock != null) {
                ipoStockName = ipoStock.getName();
                ipoStockCode = ipoStock.getCode();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameView, ipoStockCode);
            TextViewBindingAdapter.setText(this.priceView, ipoStockName);
        }
        // Runs only on a full invalidate, in practice once after construction. setIpoStock gives
        // flags 1, and 1 & 2 is 0, so auto-size is not reapplied on each stock change.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.setTextAutoSize(this.priceView, 14);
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
        // Only variable id 16 is accepted. Any other id returns false, which reports it as not
        // handled.
        switch (variableId) {
            case 16: { setIpoStock((HomeItem.IPOStock) variable); return true; }
            default: return false;
        }
    }
}
