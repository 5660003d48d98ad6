/*
 * Binds the cash summary header: balanceView shows the CashBalance's getHkdEquivalent string,
 * while tvCashBalance and tvCashTitle are located by id but never written. setVariable (id 16)
 * stores the balance and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and
 * clears the flags under the lock and, when either bit is set, writes the string, or null if no
 * balance is set.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class HolderPortfolioCashTopBindingImpl extends HolderPortfolioCashTopBinding {

    /**
     * Maps tvCashBalance to slot 2 and tvCashTitle to slot 3; balanceView at slot 1 is found by
     * its binding tag instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvCashBalance, 2);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvCashTitle, 3);
    }

    /**
     * Bit 0x1 marks a new balance and 0x2 a full refresh; the starting -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public HolderPortfolioCashTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, balanceView at 1, and the two id'd views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HolderPortfolioCashTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.TextView) bindings[1]
                );
        // Views with ids only; they are not bound here
        TextView cashBalanceView = (TextView) bindings[2];
        TextView cashTitleView = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.balanceView.setTag(null);
        // Links the root to this binding so the binding can later be found from the view.
        setRootTag(root);
        // The first pass runs with flags 2 and writes balanceView even without a balance.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 passes the 0x3 mask in executeBindings.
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
        // Only id 16 is accepted; other ids return false.
        if (16 == variableId) {
            this.mCashBalance = (com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem.CashBalance) variable;
            synchronized(this) {
                // OR keeps a pending refresh bit.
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
        // No observed fields, so a changed balance object is shown only after it is set again or
        // invalidated.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change during the pass schedule another one.
            mDirtyFlags = 0;
        }
        java.lang.String cashBalanceHkdEquivalent = null;
        com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem.CashBalance cashBalance = mCashBalance;

        // Mask 0x3 covers both a new balance and a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null balance leaves the string null.
                if (cashBalance != null) {
                    // read cashBalance.hkdEquivalent
                    cashBalanceHkdEquivalent = cashBalance.getHkdEquivalent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes the HKD-equivalent string, which is null when no balance is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceView, cashBalanceHkdEquivalent);
        }
    }
}
