/*
 * Binds one order row in a stock detail list: an order item fills the status icon, the buy/sell
 * label and colour and five other text fields, and a throttled click on the whole row reports the
 * order number to a callback. setVariable and setCallback store a value, OR a bit into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears the bits under the lock and redraws
 * only what those bits call for. The click path reads the stored item and callback at the moment
 * of the click, not at bind time.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.stockdetail.adapter.StockContentItemListAdapter;
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

public class HolderStockDetailTodayOrderItemBindingImpl extends HolderStockDetailTodayOrderItemBinding implements OnClickListener.Listener {

    /**
     * Maps the five guideline ids to array slots 10 to 14, so mapBindings can place views found by
     * id rather than by binding tag; the other slots are filled from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline1, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
        sViewsWithIds.put(R.id.guideline3, 12);
        sViewsWithIds.put(R.id.guideline4, 13);
        sViewsWithIds.put(R.id.guideline5, 14);
    }

    // Dirty bits: 1 = order item, 2 = callback, 4 = initial binding.
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final OnClickListener mCallback2;

    public HolderStockDetailTodayOrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: 0 is the root layout, 1 to 9 are the views handed to the superclass, and
        // 10 to 14 are the guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private HolderStockDetailTodayOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        Guideline guideline1 = (Guideline) bindings[10];
        Guideline guideline2 = (Guideline) bindings[11];
        Guideline guideline3 = (Guideline) bindings[12];
        Guideline guideline4 = (Guideline) bindings[13];
        Guideline guideline5 = (Guideline) bindings[14];
        // The binding tags were only needed for mapBindings to locate the views, so they are
        // cleared once the views are held in fields.
        this.ivBuySell.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuySell.setTag(null);
        this.tvCode.setTag(null);
        this.tvName.setTag(null);
        this.tvStockCode.setTag(null);
        this.tvTime.setTag(null);
        this.tvVolume.setTag(null);
        this.tvLeverage.setTag(null);
        this.tvLock.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Wraps this binding as the click target with source id 1; onItemClick does not check the
        // id. The listener is built once per binding and attached on the first pass.
        mCallback2 = new OnClickListener(this, 1);
        // Replaces the initial -1 with bit 4 alone. The first executeBindings() pass then applies item fields,
        // as nulls if no item is set yet, plus the one-time listener and text sizing.
        invalidateAll();
    }

    /**
     * Stores the callback used when the row is clicked, then notifies observers with id 5, the
     * same id that setVariable routes here.
     */
    public final void setCallback(StockContentItemListAdapter.Callback callback) {
        this.mCallback = callback;
        synchronized (this) {
            // Only bit 2 is set, and executeBindings() never tests it. The callback is read at click time, so
            // swapping it needs no view update.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Both fields are read once into locals, so the null checks and the call use the same
        // values even if a setter runs meanwhile.
        StockContentItem.OrderItem orderItem = mOrderItem;
        StockContentItemListAdapter.Callback callback = mCallback;
        // A click that comes before an item or a callback is bound does nothing.
        if (callback != null && orderItem != null) {
            callback.onTextSelected(orderItem.getOrderNo());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass leaves fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StockContentItem.OrderItem orderItem = mOrderItem;
        // Mask 5 selects bit 1 (item changed) or bit 4 (full reset). Example: setVariable(16,
        // item) leaves flags at 1, and 1 & 5 = 1, so all item views are rebound; setCallback alone
        // leaves 2, and 2 & 5 = 0, so no view is touched.
        long orderItemDirty = dirtyFlags & 5L;
        boolean orderItemIsFilled = false;
        Integer orderItemVolume = null;
        int buySellColor = 0;
        String orderItemCode;
        String orderItemLock;
        String orderItemLeverage;
        String orderItemName;
        Drawable statusDrawable;
        String buySellLabel;
        int volumeText;
        if (orderItemDirty != 0L) {
            boolean orderItemIsBuy;
            // A null item leaves both booleans false and the string fields null, so the row shows
            // the processing icon and the short sell label in the sell colour.
            if (orderItem != null) {
                // The locals do not match the getters by name: the order type goes to tvName, the
                // quantity to tvStockCode, the exec price to tvLock and the exec quantity to
                // tvLeverage.
                orderItemName = orderItem.getOrderType();
                orderItemIsFilled = orderItem.isAllFilled();
                orderItemCode = orderItem.getQty();
                orderItemIsBuy = orderItem.isBuy();
                orderItemLock = orderItem.getExecPrice();
                orderItemVolume = orderItem.getOrderTypeResId();
                orderItemLeverage = orderItem.getExecQty();
            } else {
                orderItemIsBuy = false;
                orderItemName = null;
                orderItemCode = null;
                orderItemLock = null;
                orderItemLeverage = null;
            }
            if (orderItemDirty != 0L) {
                dirtyFlags |= orderItemIsFilled ? 64L : 32L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= orderItemIsBuy ? 272L : 136L;
            }
            // The icon depends only on isAllFilled: a filled order gets the filled icon and any
            // other state gets the processing icon. The colour and label below depend only on
            // isBuy, and both are applied to tvCode.
            statusDrawable = AppCompatResources.getDrawable(ivBuySell.getContext(), orderItemIsFilled ? R.drawable.icon_filled_svg : R.drawable.icon_processing_svg);
            buySellColor = ViewDataBinding.getColorFromResource(tvCode, orderItemIsBuy ? R.color.buy : R.color.sell);
            buySellLabel = orderItemIsBuy ? tvCode.getResources().getString(R.string.common_buy_short) : tvCode.getResources().getString(R.string.common_sell_short);
            // getOrderTypeResId gives a resource id, and tvVolume.setText(int) resolves that int
            // as a string resource, not as a number to display.
            volumeText = ViewDataBinding.safeUnbox(orderItemVolume);
        } else {
            // Reached only when neither bit 1 nor bit 4 is set; these placeholders are never
            // written, because the next block tests the same mask.
            orderItemName = null;
            statusDrawable = null;
            orderItemCode = null;
            buySellLabel = null;
            orderItemLock = null;
            orderItemLeverage = null;
            volumeText = 0;
        }
        // Same mask as above, so the item views are written only on an item change or a full
        // reset, always with the values computed in this pass.
        if ((5L & dirtyFlags) != 0L) {
            BindingAdapters.bindImageDrawable(this.ivBuySell, statusDrawable);
            TextViewBindingAdapter.setText(this.tvCode, buySellLabel);
            this.tvCode.setTextColor(buySellColor);
            TextViewBindingAdapter.setText(this.tvName, orderItemName);
            TextViewBindingAdapter.setText(this.tvStockCode, orderItemCode);
            this.tvVolume.setText(volumeText);
            TextViewBindingAdapter.setText(this.tvLeverage, orderItemLeverage);
            TextViewBindingAdapter.setText(this.tvLock, orderItemLock);
        }
        // Bit 4 only comes from invalidateAll(), so the listener and text sizes are applied once per reset,
        // not on each item change.
        if ((dirtyFlags & 4L) != 0L) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.mboundView0, mCallback2);
            // tvBuySell and tvTime get no text from this binding; they are only sized here.
            BindingAdapters.setTextAutoSize(this.tvBuySell, 14);
            BindingAdapters.setTextAutoSize(this.tvName, 14);
            BindingAdapters.setTextAutoSize(this.tvStockCode, 14);
            BindingAdapters.setTextAutoSize(this.tvTime, 14);
            BindingAdapters.setTextAutoSize(this.tvVolume, 14);
            BindingAdapters.setTextAutoSize(this.tvLeverage, 14);
            BindingAdapters.setTextAutoSize(this.tvLock, 14);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is waiting for executeBindings().
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing, which drops pending bits 1 and 2. Nothing is
            // lost, because bit 4 also passes the item mask 5 and the callback needs no view work.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 16 stores the order item and id 5 the callback; any other id returns false, so the
        // caller can tell the variable is not part of this layout.
        if (16 == variableId) {
            this.mOrderItem = (StockContentItem.OrderItem) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        } else {
            if (5 != variableId) {
                return false;
            }
            setCallback((StockContentItemListAdapter.Callback) variable);
        }
        return true;
    }
}
