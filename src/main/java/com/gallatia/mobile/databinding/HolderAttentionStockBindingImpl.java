/*
 * Binds an attention-stock row. setItem() and setCallback() store their value, set a dirty bit and
 * schedule a rebind, and executeBindings() then copies the item's fields into five text views.
 * mapBindings() gets no id table, so all six views are found by the layout's binding tags, at
 * indexes 0 to 5. A click on the root goes through a throttled listener to onItemClick(), which
 * reads the current item and callback at click time. The dirty bits are: 0 for the item, 1 for the
 * callback, 2 for a full invalidation.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.main.home.data.HomeItem;
import com.gallatia.mobile.ui.main.home.view.attentionstock.AttentionStockAdapter;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

public class HolderAttentionStockBindingImpl extends HolderAttentionStockBinding implements OnClickListener.Listener {

    public final OnClickListener mClickListener;

    public HolderAttentionStockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five text views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private HolderAttentionStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, so tvName takes index 4, tvAnnounce 1,
        // tvExDate 2, tvTime 3 and tvPrice 5.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the layout tags on each view, so setRootTag() below can hold this binding on the
        // root.
        this.root.setTag(null);
        this.tvName.setTag(null);
        this.tvAnnounce.setTag(null);
        this.tvExDate.setTag(null);
        this.tvTime.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Built before invalidateAll() sets bit 2. That bit is the only one that makes executeBindings() attach
        // mClickListener to root.
        mClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void setCallback(AttentionStockAdapter.Callback callback) {
        this.mCallback = callback;
        synchronized(this) {
            // executeBindings() never tests bit 1, so a new callback on its own rewrites no view.
            // onItemClick() picks the callback up on the next click.
            mDirtyFlags |= 0x2L;
        }
        // 5 is the callback variable id, the same value setVariable() dispatches on.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setItem(HomeItem.AttentionStock item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 16 is the item variable id, the same value setVariable() dispatches on.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int pos) {
        HomeItem.AttentionStock item = this.mItem;
        AttentionStockAdapter.Callback callback = this.mCallback;

        if (callback != null) {
            // pos is ignored. item is still null if setItem() was never called, and in that case
            // null is passed on.
            callback.onAttentionStockClick(item);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during binding
            // then sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tvPriceNominal = null;
        String tvNameChangePercent = null;
        String tvTimeName = null;
        String tvExDateExchangeCode = null;
        HomeItem.AttentionStock item = this.mItem;
        String tvAnnounceProductCode = null;
        int tvNameJavaLangObjectInt1 = 0;

        // Mask 0x5 means bit 0 or bit 2. For example, after setItem() alone the flags are 0x1.
        // Since 0x1 & 0x5 = 0x1, the item is read, and since 0x1 & 0x4 = 0, the listener is not
        // set again. With a null item every text stays null and the color stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.nominal
                    tvPriceNominal = item.getNominal();
                    // read item.changeColorValue
                    tvNameJavaLangObjectInt1 = item.getChangeColorValue();
                    // read item.changePercent
                    tvNameChangePercent = item.getChangePercent();
                    // read item.productCode
                    tvAnnounceProductCode = item.getProductCode();
                    // read item.name
                    tvTimeName = item.getName();
                    // read item.exchangeCode
                    tvExDateExchangeCode = item.getExchangeCode();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation reaches this line, and the constructor always performs one.
            // The listener is therefore attached on each invalidateAll(), not on each item change.
            ViewThrottleBindingAdapter.setThrottledClickListener(this.root, mClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, tvNameChangePercent);
            // changeColorValue is used directly as the color int for tvName's text, which shows
            // changePercent.
            this.tvName.setTextColor(tvNameJavaLangObjectInt1);
            TextViewBindingAdapter.setText(this.tvAnnounce, tvAnnounceProductCode);
            TextViewBindingAdapter.setText(this.tvExDate, tvExDateExchangeCode);
            TextViewBindingAdapter.setText(this.tvTime, tvTimeName);
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceNominal);
        }
    }
    // bit 0: item, bit 1: callback, bit 2: set by invalidateAll()
    public long mDirtyFlags = 0xffffffffffffffffL;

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
            // Assigning instead of OR-ing drops bits 0 and 1, but bit 2 alone already makes both
            // blocks in executeBindings() run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 16 and 5 must match the ids the setters pass to notifyPropertyChanged(). Any other
        // id returns false.
        if (16 == variableId) {
            setItem((HomeItem.AttentionStock) variable);
        }
        else if (5 == variableId) {
            setCallback((AttentionStockAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
