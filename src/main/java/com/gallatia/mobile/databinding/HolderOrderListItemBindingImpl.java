/*
 * Binds one order-list row: ten text views show the order's side, product and market codes,
 * quantities, name, status, price, time and an optional cr action, and an image view is tinted
 * with the status color. The item (id 16, bit 0x1) and the adapter callback (id 5, bit 0x2) come
 * in through setVariable, and invalidateAll sets bit 0x4. executeBindings reads the item when 0x1
 * or 0x4 is set, picks buy or sell color and text resources, installs the throttled click listener
 * and auto-size settings only on 0x4, then writes every value. Clicks on the root reach
 * onItemClick, which hands the current item to the callback.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.generated.callback.OnClickListener;

public class HolderOrderListItemBindingImpl extends HolderOrderListItemBinding implements com.gallatia.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Only the two guidelines are found by id, at slots 12 and 13, after slots 0 to 11, which come
     * from layout binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline1, 12);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline2, 13);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built with this binding as its listener and source id 1; onItemClick receives that id.
     */
    public final OnClickListener mCallback1;

    /**
     * Bits: 0x1 item changed, 0x2 callback changed, 0x4 full refresh.
     */
    public long mDirtyFlags = -1L;

    public HolderOrderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root at 0, the eleven data views at 1 to 11, and the guidelines at
        // 12 and 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private HolderOrderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameters, while each index is the
        // view's slot in the layout, so the two sequences differ; keep both in step when editing.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[9]
                );
        // Guidelines are only laid out, not bound
        Guideline guideline1 = (Guideline) bindings[12];
        Guideline guideline2 = (Guideline) bindings[13];
        // Kept as a field because executeBindings attaches the click listener to it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sideView.setTag(null);
        this.productCodeView.setTag(null);
        this.dealQtyView.setTag(null);
        this.marketCodeView.setTag(null);
        this.nameView.setTag(null);
        this.statusView.setTag(null);
        this.qtyView.setTag(null);
        this.crActionView.setTag(null);
        this.timeView.setTag(null);
        this.priceView.setTag(null);
        this.statusIconView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gallatia.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Stores the callback, marks bit 0x2, notifies id 5 and schedules a rebind.
     */
    public final void setCallback(com.gallatia.mobile.ui.orderList.fragment.adapter.OrderListAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // executeBindings never tests 0x2 on its own; the callback is read only when a click
            // arrives, so a new callback takes effect without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Reads both fields at click time, so the latest item and callback are used; the item is
        // passed on even if it is null.
        com.gallatia.mobile.ui.orderList.fragment.data.OrderItem.Item item = mItem;
        com.gallatia.mobile.ui.orderList.fragment.adapter.OrderListAdapter.Callback callback = mCallback;

        boolean callbackJavaLangObjectNull = (callback) != (null);
        // With no callback set the click is dropped.
        if (callbackJavaLangObjectNull) {


            callback.onItemClick(item);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock lets changes made during the pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsBuy = false;
        java.lang.String itemSideText = null;
        java.lang.String itemCode = null;
        java.lang.String itemCrAction = null;
        java.lang.String itemDealQty = null;
        java.lang.String itemTime = null;
        java.lang.String itemMarketCode = null;
        boolean itemIsShowCrAction = false;
        int itemSideViewColorBuyItemIsBuy = 0;
        int itemStatusColor = 0;
        com.gallatia.mobile.ui.orderList.fragment.data.OrderItem.Item item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemStatus = null;
        java.lang.String itemPrice = null;
        java.lang.String itemQty = null;

        // Mask 0x5 means item changed (0x1) or full refresh (0x4); a callback-only change (0x2)
        // skips this block and all the view writes below.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.isBuy
                    itemIsBuy = item.isBuy();
                    // read item.code
                    itemCode = item.getProductCode();
                    // read item.crAction
                    itemCrAction = item.getCrActionString();
                    // read item.dealQty
                    itemDealQty = item.getDealQty();
                    // read item.time
                    itemTime = item.getTimeStr();
                    // read item.marketCode
                    itemMarketCode = item.getMarketCode();
                    // read item.name
                    itemName = item.getName();
                    // read item.statusColor
                    itemStatusColor = item.getStatusColor();
                    // read item.isShowCrAction
                    itemIsShowCrAction = item.isShowCrAction();
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.qty
                    itemQty = item.getQty();
                }
            // Records the chosen branch in the local flags, 0x50 for buy and 0x28 for sell; the
            // checks below test only 0x4 and 0x5.
            if(itemIsBuy) {
                    dirtyFlags |= 0x50L;
            }
            else {
                    dirtyFlags |= 0x28L;
            }



                // read item.isBuy ? @color/buy : @color/sell
                itemSideViewColorBuyItemIsBuy = getColorFromResource(sideView, itemIsBuy ? R.color.buy : R.color.sell);
                // read item.isBuy ? @string/common_buy : @string/common_sell
                itemSideText = sideView.getResources().getString(itemIsBuy ? R.string.common_buy : R.string.common_sell);
        }
        // Runs only on a full refresh, since the listener and auto-size values do not depend on
        // the item; the price view gets 14 and the two quantity views get 12.
        if ((dirtyFlags & 0x4L) != 0) {

            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.rootLayout, mCallback1);
            com.gallatia.mobile.utils.binding.BindingAdapters.setTextAutoSize(this.dealQtyView, 12);
            com.gallatia.mobile.utils.binding.BindingAdapters.setTextAutoSize(this.qtyView, 12);
            com.gallatia.mobile.utils.binding.BindingAdapters.setTextAutoSize(this.priceView, 14);
        }
        // Same 0x5 mask as the read above, so every value computed there is written here,
        // including nulls and zeros for a null item.
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sideView, itemSideText);
            this.sideView.setTextColor(itemSideViewColorBuyItemIsBuy);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productCodeView, itemCode);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealQtyView, itemDealQty);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCodeView, itemMarketCode);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, itemStatus);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qtyView, itemQty);
                // Visibility is applied independently of the text, so a hidden cr action view
                // still receives its string.
                com.gallatia.mobile.utils.binding.BindingAdapters.setVisibleOrGone(this.crActionView, itemIsShowCrAction);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.crActionView, itemCrAction);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemPrice);

                // Tints the status icon with the status color int, which stays 0 when the item is
                // null.
                com.gallatia.mobile.utils.binding.BindingAdapters.setImageTint(this.statusIconView, itemStatusColor);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, dropping any pending 0x1 or 0x2; this is harmless because 0x4 alone
            // passes the 0x5 mask and also reinstalls the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 16 is the item; the OR keeps any pending 0x4 refresh.
        if (16 == variableId) {
            this.mItem = (com.gallatia.mobile.ui.orderList.fragment.data.OrderItem.Item) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else if (5 == variableId) {
            // Id 5 goes through setCallback, so it follows the same flag, notify and rebind path
            // as a direct call.
            setCallback((com.gallatia.mobile.ui.orderList.fragment.adapter.OrderListAdapter.Callback) variable);
        }
        else {
            // Any other id is rejected and no state changes.
            variableSet = false;
        }
        return variableSet;
    }
}
