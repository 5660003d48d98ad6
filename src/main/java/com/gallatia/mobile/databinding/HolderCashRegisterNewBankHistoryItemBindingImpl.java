/*
 * Binds a bank registration history row. setVariable(16) stores a RegisterNewBankHistoryItem.Item,
 * sets bit 0 and schedules a rebind, and executeBindings() then copies four of its strings into
 * four text views. mapBindings() gets no id table, so the root at 0 and the texts at 1 to 4 are
 * found by layout tags. There are no click listeners or callbacks, and bit 1 is the
 * full-invalidation flag.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.ui.cashwithdraw.data.RegisterNewBankHistoryItem;

public class HolderCashRegisterNewBankHistoryItemBindingImpl extends HolderCashRegisterNewBankHistoryItemBinding  {

    public HolderCashRegisterNewBankHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private HolderCashRegisterNewBankHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: tvAccountId is index 4, tvBankName 3,
        // tvRegisterDate 2 and tvStatus 1.
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvAccountId.setTag(null);
        this.tvBankName.setTag(null);
        this.tvRegisterDate.setTag(null);
        this.tvStatus.setTag(null);
        // Stores this binding as the root's tag once the layout tags have been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an item set during this pass
            // sets bit 0 again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tvBankNameBankName = null;
        String tvAccountIdAccountId = null;
        RegisterNewBankHistoryItem.Item item = this.item;
        String tvStatusStatus = null;
        String tvRegisterDateRegisterDate = null;

        // Mask 0x3 covers both bits, so a new item and a full invalidation take the same path. For
        // example, after setVariable(16) the flags are 0x1, and since 0x1 & 0x3 = 0x1 the item is
        // read. With a null item all four texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.getRegisterDate()
                    tvRegisterDateRegisterDate = item.getRegisterDate();
                    // read item.getAccountID()
                    tvAccountIdAccountId = item.getAccountID();
                    // read item.getBankName()
                    tvBankNameBankName = item.getBankName();
                    // read item.getStatus()
                    tvStatusStatus = item.getStatus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvAccountId, tvAccountIdAccountId);
            TextViewBindingAdapter.setText(this.tvBankName, tvBankNameBankName);
            TextViewBindingAdapter.setText(this.tvRegisterDate, tvRegisterDateRegisterDate);
            TextViewBindingAdapter.setText(this.tvStatus, tvStatusStatus);
        }
    }
    // bit 0: item, bit 1: set by invalidateAll()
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
            // Bit 1 makes the next executeBindings() write all four texts even when item has not changed.
            mDirtyFlags = 0x2L;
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
        if (16 == variableId) {
            // A value that is not an Item throws ClassCastException. Null is accepted, and the
            // next pass sets all four texts to null.
            this.item = (RegisterNewBankHistoryItem.Item) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        else {
            // Any other id returns false and leaves the flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

}
