/*
 * Binds one cash deposit history row. mapBindings() fills 18 slots: the root at 0, nine bound
 * views found by layout tags at 1 to 9, and eight title views found by id at 10 to 17.
 * executeBindings() reads the item's value object and writes eight texts plus the visibility of
 * the cancel icon. A click on ivCancel goes through a throttled listener to onItemClick(), which
 * hands the item to the callback. item is set only through setVariable(16) and callback through
 * setCallback(). The dirty bits are: 0 for the item, 1 for the callback, 2 for a full
 * invalidation.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.data.model.response.CashDepositInfo;
import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.cashdeposit.adpter.DepositHistoryItemListAdapter;
import com.gallatia.mobile.ui.cashdeposit.data.HistoryItem;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

public class HolderCashDepositHistoryItemBindingImpl extends HolderCashDepositHistoryItemBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvStatusTitle, 10);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvCurrencyTitle, 11);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvDepositAmountTitle, 12);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvDepositDateTitle, 13);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvDepositTimeTitle, 14);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvEffectiveDateTitle, 15);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvTransTypeTitle, 16);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvRefNoTitle, 17);
    }
    public final OnClickListener mClickListener;

    public HolderCashDepositHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is one above the highest title index, 17. A new id at index 18 would need a larger
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private HolderCashDepositHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        // the title views are only type-checked, no field keeps them
        TextView tvCurrencyTitle = (TextView) bindings[11];
        TextView tvDepositAmountTitle = (TextView) bindings[12];
        TextView tvDepositDateTitle = (TextView) bindings[13];
        TextView tvDepositTimeTitle = (TextView) bindings[14];
        TextView tvEffectiveDateTitle = (TextView) bindings[15];
        TextView tvRefNoTitle = (TextView) bindings[17];
        TextView tvStatusTitle = (TextView) bindings[10];
        TextView tvTransTypeTitle = (TextView) bindings[16];
        this.ivCancel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvCurrency.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDepositChannel.setTag(null);
        this.tvDepositTime.setTag(null);
        this.tvInputTime.setTag(null);
        this.tvValueDate.setTag(null);
        this.tvRefNo.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() sets bit 2. That bit is the only trigger for attaching this listener
        // to ivCancel.
        mClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    public final void setCallback(DepositHistoryItemListAdapter.Callback callback0) {
        this.callback = callback0;
        synchronized(this) {
            // Neither block in executeBindings() tests bit 1, so a new callback changes no view.
            // onItemClick() reads the callback when the icon is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int pos) {
        // pos is unused. Both fields are read once into locals, and a null callback makes the
        // click do nothing.
        HistoryItem.Item item = this.item;
        DepositHistoryItemListAdapter.Callback callback0 = this.callback;

        if (callback0 != null) {
            callback0.onItemClick(item);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a variable set during this pass
            // marks work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryItem.Item item = this.item;
        String tvEffectiveDateValueDate = null;
        String tvStatusStatus = null;
        String tvValue1Amount = null;
        String tvValue3InputTime = null;
        String tvValue5RefNo = null;
        String tvCurrencyCurrency = null;
        String tvValue2DepositTime = null;
        String tvTransTypeDepositChannel = null;
        CashDepositInfo.DepositRequestHistory itemValue = null;
        boolean tvValue1ContainerItemValueCancellable = false;

        // For example, after setVariable(16) the flags are 0x1. Since 0x1 & 0x5 is nonzero the
        // value is read, and since 0x1 & 0x4 = 0 the listener is left alone. If item or its value
        // is null, all eight texts become null and cancellable stays false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.getValue()
                    itemValue = item.getValue();
                }
                // Checked separately because item can be non-null while item.getValue() is null.
                if (itemValue != null) {
                    tvValue1Amount = itemValue.getAmount();
                    tvValue5RefNo = itemValue.getRefNo();
                    tvValue3InputTime = itemValue.getInputTime();
                    tvTransTypeDepositChannel = itemValue.getDepositChannel();
                    tvStatusStatus = itemValue.getStatus();
                    tvValue2DepositTime = itemValue.getDepositTime();
                    tvCurrencyCurrency = itemValue.getCurrency();
                    tvValue1ContainerItemValueCancellable = itemValue.getCancellable();
                    tvEffectiveDateValueDate = itemValue.getValueDate();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full invalidation, which the constructor performs
            // once.
            ViewThrottleBindingAdapter.setThrottledClickListener(this.ivCancel, mClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The visibility follows getCancellable(). When there is no value object it gets
            // false, and the icon's click listener stays attached either way.
            BindingAdapters.setVisibleOrInvisible(this.ivCancel, tvValue1ContainerItemValueCancellable);
            TextViewBindingAdapter.setText(this.tvCurrency, tvCurrencyCurrency);
            TextViewBindingAdapter.setText(this.tvAmount, tvValue1Amount);
            TextViewBindingAdapter.setText(this.tvDepositChannel, tvTransTypeDepositChannel);
            TextViewBindingAdapter.setText(this.tvDepositTime, tvValue2DepositTime);
            TextViewBindingAdapter.setText(this.tvInputTime, tvValue3InputTime);
            TextViewBindingAdapter.setText(this.tvValueDate, tvEffectiveDateValueDate);
            TextViewBindingAdapter.setText(this.tvRefNo, tvValue5RefNo);
            TextViewBindingAdapter.setText(this.tvStatus, tvStatusStatus);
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
            // Assigning instead of OR-ing drops bits 0 and 1, but bit 2 already makes both blocks
            // in executeBindings() run.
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
        if (16 == variableId) {
            // The value is written straight into the field, with no setter, and then marked with
            // bit 0, the same way setCallback() uses bit 1.
            this.item = (HistoryItem.Item) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        else if (5 == variableId) {
            setCallback((DepositHistoryItemListAdapter.Callback) variable);
        }
        else {
            // Any id other than 16 or 5 returns false and leaves the flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

}
