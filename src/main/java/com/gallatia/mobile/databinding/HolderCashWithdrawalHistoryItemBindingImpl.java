/*
 * Binds one withdrawal-history row from two inputs, the row item and an adapter callback. Setting
 * either one stores it, sets its dirty bit and requests a rebind. Bit 0x1 marks the item, 0x2 the
 * callback and 0x4 a full invalidation. executeBindings later consumes the bits: the item or full
 * bits refill the eight text views and the cancel button's visibility, and only the full bit
 * attaches the throttled click listener. A click reaches onItemClick, which reads the callback and
 * item as they stand at that moment.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.data.model.response.CashWithdrawalInfo;
import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.cashwithdraw.adapter.WithdrawalHistoryItemListAdapter;
import com.gallatia.mobile.ui.cashwithdraw.data.WithdrawalHistoryItem;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

/**
 * Binds one withdrawal-history row. It fills the text fields from item.getValue() and sends
 * cancel-button clicks to the adapter callback.
 */
public class HolderCashWithdrawalHistoryItemBindingImpl extends HolderCashWithdrawalHistoryItemBinding implements OnClickListener.Listener {

    /**
     * Maps the eight title view ids to binding slots 10 to 17, so mapBindings can find them by id.
     * The constructor never reads those slots, so the titles keep their layout text.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStatusTitle, 10);
        sViewsWithIds.put(R.id.tvCurrencyTitle, 11);
        sViewsWithIds.put(R.id.tvDepositAmountTitle, 12);
        sViewsWithIds.put(R.id.tvBankTitle, 13);
        sViewsWithIds.put(R.id.tvBankAccountTitle, 14);
        sViewsWithIds.put(R.id.tvDepositTimeTitle, 15);
        sViewsWithIds.put(R.id.tvEffectiveDateTitle, 16);
        sViewsWithIds.put(R.id.tvRefNoTitle, 17);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * The single click relay, with source id 1, that routes cancel-button clicks to onItemClick.
     * It is built once in the constructor.
     */
    public final OnClickListener mCallback9;

    public HolderCashWithdrawalHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots hold the root at 0, the nine bound views at 1 to 9 and the eight title views at
        // 10 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private HolderCashWithdrawalHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        // Clears the tag each bound view carried for mapBindings, once the view has been matched
        // to its slot.
        this.btnCancel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvAccountNo.setTag(null);
        this.tvBankName.setTag(null);
        this.tvCurrency.setTag(null);
        this.tvDepositAmount.setTag(null);
        this.tvDepositTime.setTag(null);
        this.tvEffectiveDate.setTag(null);
        this.tvRefNo.setTag(null);
        this.tvStatus.setTag(null);
        // Records this binding on the root view, so the binding can be found again from the row's
        // root.
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings has a listener to attach.
        mCallback9 = new OnClickListener(this, 1);
        // The full bit 0x4 also passes the 0x5 mask, so the first pass both attaches the listener
        // and fills the texts. With no item set yet, those texts are null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1 or 0x2. The 0x4 bit still
                // covers the item work through the 0x5 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even just the callback bit 0x2, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is the row item and id 5 is the callback. Any other id returns false, so
        // the caller can tell this layout lacks that variable.
        if (16 == variableId) {
            // The item is stored here directly rather than through a setter, then marked with bit
            // 0x1.
            this.mItem = (WithdrawalHistoryItem.Item) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else if (5 == variableId) {
            // Routed through setCallback, which sets bit 0x2.
            setCallback((WithdrawalHistoryItemListAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 alone matches neither mask in executeBindings. The new callback takes effect because
     * onItemClick reads mCallback when a click arrives.
     */
    public final void setCallback(WithdrawalHistoryItemListAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. Changes arriving during this pass then set fresh
            // bits for the next pass instead of being wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        WithdrawalHistoryItem.Item item = mItem;
        // item.getValue()
        CashWithdrawalInfo.WithdrawalHistory item2 = null;
        // item.getValue().getStatus()
        String itemHistoryStatus = null;
        // item.getValue().getAmount()
        String itemHistoryAmount2 = null;
        // item.getValue().getCurrency()
        String itemHistoryCurrency = null;
        // item.getValue().getRefNo()
        String itemHistoryRefNo = null;
        // item.getValue().getAccNo()
        String itemHistoryAccNo = null;
        // item.getValue().getBankName()
        String itemHistoryBankName = null;
        // item.getValue().getInputTime()
        String itemHistoryInputTime = null;
        // item.getValue().getValueDate()
        String itemHistoryValueDate = null;
        // item.getValue().getCancellable()
        boolean itemHistoryCancellable = false;

        // The mask 0x5 means the item changed or everything was invalidated. For example, flags
        // 0x2 after a callback change give 0x2 & 0x5 = 0, so no fields are read.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    item2 = item.getValue();
                }

                // A null item or a null value leaves every string null and cancellable false. The
                // views are then cleared and the button gets false.
                if (item2 != null) {
                    itemHistoryStatus = item2.getStatus();
                    itemHistoryAmount2 = item2.getAmount();
                    itemHistoryCurrency = item2.getCurrency();
                    itemHistoryRefNo = item2.getRefNo();
                    itemHistoryAccNo = item2.getAccNo();
                    itemHistoryBankName = item2.getBankName();
                    itemHistoryInputTime = item2.getInputTime();
                    itemHistoryValueDate = item2.getValueDate();
                    itemHistoryCancellable = item2.getCancellable();
                }
        }
        // The listener is attached only on a full invalidation. Later item changes reuse it
        // because it reads state at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewThrottleBindingAdapter.setThrottledClickListener(this.btnCancel, mCallback9);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs under the same 0x5 condition that read the values above, so the views never
            // receive values skipped by that block.
            BindingAdapters.setVisibleOrInvisible(this.btnCancel, itemHistoryCancellable);
            TextViewBindingAdapter.setText(this.tvAccountNo, itemHistoryAccNo);
            TextViewBindingAdapter.setText(this.tvBankName, itemHistoryBankName);
            TextViewBindingAdapter.setText(this.tvCurrency, itemHistoryCurrency);
            TextViewBindingAdapter.setText(this.tvDepositAmount, itemHistoryAmount2);
            TextViewBindingAdapter.setText(this.tvDepositTime, itemHistoryInputTime);
            TextViewBindingAdapter.setText(this.tvEffectiveDate, itemHistoryValueDate);
            TextViewBindingAdapter.setText(this.tvRefNo, itemHistoryRefNo);
            TextViewBindingAdapter.setText(this.tvStatus, itemHistoryStatus);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId) {
        // item
        WithdrawalHistoryItem.Item item = mItem;
        // callback
        WithdrawalHistoryItemListAdapter.Callback callback = mCallback;

        // Without a callback the click is dropped.
        if (callback != null) {

            // Passes the whole row item, possibly null, rather than its value.
            callback.onItemClick(item);
        }
    }
}
