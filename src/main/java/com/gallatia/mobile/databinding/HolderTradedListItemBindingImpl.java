/*
 * Binds a traded list row from a TradedItem.Item: the buy/sell label and colour, amount, product
 * code, market, name, average price and quantity. Setting the item through setVariable ORs bit 1
 * and requests a rebind. executeBindings snapshots and clears the bits, then rewrites every view
 * when bit 1 or the reset bit 2 is set. The row has no click handling and observes no fields, so
 * an item changed in place shows its new values only after it is set again or the binding is
 * invalidated.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.orderList.fragment.data.TradedItem;

public class HolderTradedListItemBindingImpl extends HolderTradedListItemBinding {

    /**
     * The three guidelines are placed by id at slots 8 to 10; slots 0 to 7 are filled from binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline0, 8);
        sViewsWithIds.put(R.id.guideline1, 9);
        sViewsWithIds.put(R.id.guideline3, 10);
    }

    // Dirty bits: 1 = item, 2 = initial binding.
    public long mDirtyFlags = -1L;

    public HolderTradedListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private HolderTradedListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        Guideline guideline0 = (Guideline) bindings[8];
        Guideline guideline1 = (Guideline) bindings[9];
        Guideline guideline3 = (Guideline) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.buySellText.setTag(null);
        this.amountText.setTag(null);
        this.productCodeText.setTag(null);
        this.marketText.setTag(null);
        this.nameText.setTag(null);
        this.avgPriceText.setTag(null);
        this.qtyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The item is read once, after the flags are taken, so this pass binds whichever item was
        // set last.
        TradedItem.Item item = mItem;
        // Mask 3 is bit 1 (item set) or bit 2 (reset); any other pass leaves the views as they
        // are.
        long itemDirty = dirtyFlags & 3L;
        int buySellColor = 0;
        String buySellLabel = null;
        String itemName;
        String itemMarket;
        String itemQty;
        String itemAvgPrice;
        String itemAmount;
        String itemCode;
        if (itemDirty != 0L) {
            boolean itemIsBuy = false;
            // A null item keeps isBuy false and every string null, so the row shows the sell label
            // in the sell colour with the other fields empty.
            if (item != null) {
                itemCode = item.getProductCode();
                itemAmount = item.getAmount();
                itemIsBuy = item.isBuy();
                itemName = item.getName();
                itemMarket = item.getMarketCode();
                itemQty = item.getQty();
                itemAvgPrice = item.getAvgPrice();
            } else {
                itemCode = null;
                itemAmount = null;
                itemAvgPrice = null;
                itemName = null;
                itemMarket = null;
                itemQty = null;
            }
            if (itemDirty != 0L) {
                dirtyFlags |= itemIsBuy ? 40L : 20L;
            }
            // Example: isBuy true gives R.color.buy and the full buy string, and false gives the
            // sell colour and the full sell string. Both are looked up through buySellText's own
            // resources.
            buySellColor = ViewDataBinding.getColorFromResource(buySellText, itemIsBuy ? R.color.buy : R.color.sell);
            buySellLabel = itemIsBuy ? buySellText.getResources().getString(R.string.common_buy) : buySellText.getResources().getString(R.string.common_sell);
        } else {
            // Reached only when neither bit is set; the views are not written, so these nulls
            // never show.
            itemAmount = null;
            itemCode = null;
            itemAvgPrice = null;
            itemName = null;
            itemMarket = null;
            itemQty = null;
        }
        // Every text comes straight from the item's getters as a string; no formatting is done
        // here.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.buySellText, buySellLabel);
            this.buySellText.setTextColor(buySellColor);
            TextViewBindingAdapter.setText(this.amountText, itemAmount);
            TextViewBindingAdapter.setText(this.productCodeText, itemCode);
            TextViewBindingAdapter.setText(this.marketText, itemMarket);
            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.avgPriceText, itemAvgPrice);
            TextViewBindingAdapter.setText(this.qtyText, itemQty);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while a change is waiting for executeBindings().
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit 1; bit 2 alone passes the mask, so the current item is read
            // again on the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 16 is accepted: it stores the item, marks bit 1 and notifies observers with the
        // same id before the rebind is requested.
        if (16 == variableId) {
            this.mItem = (TradedItem.Item) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
