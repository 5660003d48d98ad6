/*
 * Binds a per-currency cash row: currencyView shows the amount's ccy and balanceView its amount
 * string. setVariable (id 16) stores the amount and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock and writes both views when either bit
 * is set; a null amount writes null to both.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class HolderPortfolioCashItemBindingImpl extends HolderPortfolioCashItemBinding {

    /**
     * Bit 0x1 marks a new amount and 0x2 a full refresh; the starting -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public HolderPortfolioCashItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots from binding tags: the root at 0, currencyView at 1, balanceView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private HolderPortfolioCashItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.balanceView.setTag(null);
        this.currencyView.setTag(null);
        setRootTag(root);
        // Sets flags to 2 so the first pass writes both views, as nulls if no amount has been set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 2 lies inside the 0x3 mask used by executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id returns false and leaves the flags unchanged.
        if (16 == variableId) {
            this.mCashAmount = (com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem.CashCCYAmount) variable;
            synchronized(this) {
                // OR keeps a pending refresh bit set.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes inside the amount object are not picked up until it is
        // set again or invalidated.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change during the pass set new bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String cashAmountCcy = null;
        com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem.CashCCYAmount cashAmount = mCashAmount;
        java.lang.String cashAmountBalance = null;

        // Mask 0x3 means a new amount or a full refresh, e.g. flags 0x1 after setVariable.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null amount skips the reads, so both strings stay null.
                if (cashAmount != null) {
                    // read cashAmount.ccy
                    cashAmountCcy = cashAmount.getCcy();
                    // read cashAmount.balance
                    cashAmountBalance = cashAmount.getAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Balance goes to balanceView and ccy to currencyView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceView, cashAmountBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyView, cashAmountCcy);
        }
    }
}
