/*
 * Binds one StockLite portfolio row to its text views, to a ViewStub holding the expanded detail,
 * and to a row tap that reports the item's pid to the adapter callback. Setters and invalidateAll
 * set bits in mDirtyFlags and call requestRebind. executeBindings later takes and clears those
 * bits under the lock, then refreshes only the sections whose bits are set. The stub goes through
 * two phases: until it is inflated, only its visibility follows isShowMore. After inflation, the
 * item and callback are forwarded to the child binding, which is flushed in the same pass.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import com.gallatia.mobile.BR;

public class HolderPortfolioStockLiteBindingImpl extends HolderPortfolioStockLiteBinding implements com.gallatia.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Views with no binding expressions are found by id and placed at these slots of the bindings
     * array. Of these, only the stub at slot 10 is used, wrapped in a ViewStubProxy.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.viewStub, 10);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline1, 12);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline2, 13);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline3, 14);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.barrier, 15);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.view3, 16);
    }
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleView;
    public final com.gallatia.mobile.generated.callback.OnClickListener clickListener;

    public HolderPortfolioStockLiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, covering slots 0 to 16. The null argument means
        // the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private HolderPortfolioStockLiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[11];
        this.titleView.setTag(null);
        this.amountView.setTag(null);
        this.amountChangeView.setTag(null);
        this.priceChangeView.setTag(null);
        this.priceChangeRatioView.setTag(null);
        this.productCodeView.setTag(null);
        this.marketCodeView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.qtyView.setTag(null);
        // the binding inflated from the stub belongs to this one
        this.viewStubProxy.setContainingBinding(this);
        // Stores this binding on the root view so the library can find the binding from that view
        // later.
        setRootTag(root);
        // Created before invalidateAll, so the first pass, which attaches the listener under bit
        // 0x4, never sees it null. 1 is the only source id created here, which is why onItemClick
        // ignores sourceId.
        clickListener = new com.gallatia.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, because 0x4 alone runs every section of executeBindings: each
        // mask there (0x5, 0x4, 0x6) contains it. Field initializers run before the constructor
        // body, so this also replaces the all-ones starting value.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public final boolean setVariable(int variableId, Object variable)  {
        // Id 16 is the item and id 5 the callback, the same ids passed to notifyPropertyChanged.
        // Any other id returns false, and a value of the wrong type fails the cast.
        boolean variableSet = true;
            if (16 == variableId) {
                setItem((com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem.StockLite) variable);
            }
            else if (5 == variableId) {
                // Bit 0x2 is read only by the 0x6 mask, so a callback change alone just forwards
                // the callback to an inflated stub. onItemClick reads mCallback at tap time, so
                // the new value applies even before that pass runs.
                this.mCallback = (com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter.Callback) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(5);
                requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setItem(com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem.StockLite Item) {
        // Bit 0x1 makes the next pass reread every item getter. requestRebind schedules
        // executeBindings rather than running it here.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during the rest of this
        // method sets fresh bits and gets its own pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAnnouncement = null;
        com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem.StockLite item = mItem;
        com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter.Callback callback = mCallback;
        java.lang.String itemProductCode = null;
        java.lang.String itemMarketCode = null;
        boolean itemIsShowMore = false;
        int itemAmountChangeColor = 0;
        java.lang.String itemAmountChangeText = null;
        java.lang.String itemAmountText = null;
        java.lang.String itemName = null;
        java.lang.String itemPriceChangeRatioText = null;
        java.lang.String itemPriceChangeText = null;
        int itemUpDownColor = 0;
        boolean itemHasAnnouncement = false;
        java.lang.String itemPriceText = null;
        java.lang.String itemQtyText = null;

        // Runs for an item change or a full invalidation. A null item leaves every local at its
        // default: null texts, colour resource 0 and isShowMore false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemProductCode = item.getProductCode();
                    itemUpDownColor = item.getUpDownColorResId();
                    itemPriceChangeText = item.getPriceChangeStr();
                    itemIsShowMore = item.isShowMore();
                    itemAnnouncement = item.getAnnounce();
                    itemAmountChangeColor = item.getAmountChangeColorResId();
                    itemAmountChangeText = item.getAmountChangeStr();
                    itemAmountText = item.getAmountStr();
                    itemPriceText = item.getPriceStr();
                    itemName = item.getName();
                    itemMarketCode = item.getMarketCode();
                    itemQtyText = item.getQty();
                    itemPriceChangeRatioText = item.getPriceChangeRatioStr();
            }
            // Kept outside the null check so that a null item gives false. Example: getAnnounce()
            // returning null hides titleView, while any non-null string shows titleView with that
            // text.
            itemHasAnnouncement = itemAnnouncement != null;
        }
        // Runs only on full invalidation, such as the first pass after construction, because the
        // click listener and the clipping depend on no variable.
        if ((dirtyFlags & 0x4L) != 0) {
            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.rootLayout, this.clickListener);
            com.gallatia.mobile.utils.binding.BindingAdapters.clipToOutline(this.nameView, 14);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.gallatia.mobile.utils.binding.BindingAdapters.setVisible(this.titleView, itemHasAnnouncement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemAnnouncement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, itemAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountChangeView, itemAmountChangeText);
            com.gallatia.mobile.utils.binding.BindingAdapters.setTextColorRes(this.amountChangeView, itemAmountChangeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceChangeView, itemPriceChangeText);
            // Both price-change views take the shared up/down colour, while the amount change has
            // its own colour.
            com.gallatia.mobile.utils.binding.BindingAdapters.setTextColorRes(this.priceChangeView, itemUpDownColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceChangeRatioView, itemPriceChangeRatioText);
            com.gallatia.mobile.utils.binding.BindingAdapters.setTextColorRes(this.priceChangeRatioView, itemUpDownColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productCodeView, itemProductCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCodeView, itemMarketCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qtyView, itemQtyText);
            // until the stub is inflated, only its visibility follows the item
            if (!this.viewStubProxy.isInflated()) {
                this.viewStubProxy.getViewStub().setVisibility(itemIsShowMore ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            // A separate check rather than an else, because setting a ViewStub VISIBLE inflates
            // it. When isShowMore is true, the line above inflates the stub, and this check then
            // passes the item to the new child binding in the same pass.
            if (this.viewStubProxy.isInflated()) {
                this.viewStubProxy.getBinding().setVariable(BR.item, item);
            }
        }
        // The callback goes to the child on a callback change (0x2) or a full invalidation (0x4).
        // Example: flags of 0x1 give 0x1 & 0x6 = 0, so the child keeps the callback it already
        // had.
        if ((dirtyFlags & 0x6L) != 0 && this.viewStubProxy.isInflated()) {
            this.viewStubProxy.getBinding().setVariable(BR.callback, callback);
        }
        // getBinding is null until the stub is inflated. When a child exists, it is flushed now so
        // its views match this row in the same pass.
        androidx.databinding.ViewDataBinding inflatedBinding = this.viewStubProxy.getBinding();
        if (inflatedBinding != null) {
            inflatedBinding.executePendingBindings();
        }
    }

    /**
     * Reads both fields at tap time and does nothing if either is null. Otherwise it reports the
     * item's pid through onMoreClick.
     */
    public final void onItemClick(int sourceId) {
        com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem.StockLite item = mItem;
        com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter.Callback callback = mCallback;
        boolean callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull && item != null) {
            callback.onMoreClick(item.getPid());
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1 item, 0x2 callback, 0x4 whole layout
    public long mDirtyFlags = 0xffffffffffffffffL;
}
