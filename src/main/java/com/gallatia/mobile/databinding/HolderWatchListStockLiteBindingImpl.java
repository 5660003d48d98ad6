/*
 * Binds a compact watch-list stock row and forwards its data to a chart section behind a ViewStub.
 * The setters store the item or callback, set a dirty bit and schedule a rebind. executeBindings
 * copies and clears the bits. On the first pass it installs the row click listener and auto-size.
 * On item changes it writes the code, name, tag, price and change texts, giving price and change a
 * shared rise/fall colour. Once the stub is inflated, the item and callback are passed to the
 * inflated binding, which then runs in the same pass. Tapping the row calls the callback's
 * onRowClick with the item's pid.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewStubProxy;
import com.gallatia.mobile.BR;

public class HolderWatchListStockLiteBindingImpl extends HolderWatchListStockLiteBinding implements com.gallatia.mobile.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 12 are views found by id: the stub, three guidelines and view3. Slots 0 to 7
        // are the tagged views.
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.viewStub, 8);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline1, 9);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline2, 10);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline3, 11);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.view3, 12);
    }
    public final com.gallatia.mobile.generated.callback.OnClickListener mCallback7;

    public HolderWatchListStockLiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots hold both the tagged views and the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private HolderWatchListStockLiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers do not follow the parameter order. For example, code comes from slot 6
        // and name from slot 7, while change percent comes from slot 3.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , new ViewStubProxy((android.view.ViewStub) bindings[8])
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.rootLayout.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        this.changeText.setTag(null);
        this.changePercentText.setTag(null);
        // the stub's inflated binding is owned by this binding
        this.chartStub.setContainingBinding(this);
        setRootTag(root);
        // Click source id 1 reaches onItemClick but is not used there.
        mCallback7 = new com.gallatia.mobile.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x4. Because 0x4 lies inside masks 0x5 and 0x6,
        // the first pass runs the setup branch and both update branches.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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
        boolean variableSet = true;
        if (16 == variableId) {
            setItem((com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData.StockLiteItem) variable);
        }
        else if (5 == variableId) {
            // The callback is stored inline, not through a setter. Its bit 0x2 only matters once
            // the stub is inflated, since the row itself reads mCallback at click time.
            this.mCallback = (com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter.Callback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData.StockLiteItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 selects the text and stub updates in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs mid-pass sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData.StockLiteItem item = mItem;
        com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter.Callback callback = mCallback;
        java.lang.String itemChangePercent = null;
        // Stays 0 when the item is null and is still passed to setTextColorRes.
        int itemPriceColor = 0;
        java.lang.String itemCode = null;
        boolean itemShowMore = false;
        java.lang.String itemChange = null;
        java.lang.String itemTag = null;
        java.lang.String itemPrice = null;
        java.lang.String itemName = null;

        // Mask 0x5 matches an item change or the first pass; a change of the callback alone, 0x2,
        // skips the item reads.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        itemChangePercent = item.getPriceChangeRatioStr();
                        itemPriceColor = item.getUpDownColorResId();
                        itemCode = item.getProductCode();
                        itemShowMore = item.isShowMore();
                        itemChange = item.getPriceChangeStr();
                        itemTag = item.getMarketCode();
                        itemPrice = item.getPriceStr();
                        itemName = item.getName();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs once per binding. It passes 14 to setTextAutoSize for code, name and tag and 16
            // for change; price and change percent get no call.
            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.rootLayout, mCallback7);
            com.gallatia.mobile.utils.binding.BindingAdapters.setTextAutoSize(this.codeText, 14);
            com.gallatia.mobile.utils.binding.BindingAdapters.setTextAutoSize(this.nameText, 14);
            com.gallatia.mobile.utils.binding.BindingAdapters.setTextAutoSize(this.tagText, 14);
            com.gallatia.mobile.utils.binding.BindingAdapters.setTextAutoSize(this.changeText, 16);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item, every text here is set to null and every colour call gets 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, itemCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            // Price, change and change percent share the item's rise/fall colour; code and name
            // keep their own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemPrice);
            com.gallatia.mobile.utils.binding.BindingAdapters.setTextColorRes(this.priceText, itemPriceColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, itemTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, itemChange);
            com.gallatia.mobile.utils.binding.BindingAdapters.setTextColorRes(this.changeText, itemPriceColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePercentText, itemChangePercent);
            com.gallatia.mobile.utils.binding.BindingAdapters.setTextColorRes(this.changePercentText, itemPriceColor);
            // Before inflation, only the stub's visibility follows showMore. After inflation,
            // visibility is no longer set here and the item is passed on with setVariable(BR.item)
            // instead.
            if (!this.chartStub.isInflated()) {
                // Before inflation, showMore false hides the stub with GONE and true shows it with
                // VISIBLE. Making a ViewStub visible inflates it, so later passes take the
                // isInflated branch.
                this.chartStub.getViewStub().setVisibility(((itemShowMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            }
            if (this.chartStub.isInflated()) {
                // This is a second check rather than an else. If the setVisibility call above
                // inflated the stub, the new binding receives the item in this same pass.
                this.chartStub.getBinding().setVariable(BR.item, item);
            }
        }
        // Mask 0x6 matches a callback change or the first pass. For example, flags 0x2 give 0x2 &
        // 0x6 = 2, so the callback reaches the inflated binding even though no item changed.
        if ((dirtyFlags & 0x6L) != 0 && this.chartStub.isInflated()) {
            this.chartStub.getBinding().setVariable(BR.callback, callback);
        }
        androidx.databinding.ViewDataBinding chartBinding = this.chartStub.getBinding();
        // The inflated binding runs on every pass, even one with no dirty bits here. Values just
        // set on it therefore apply now instead of waiting for its own scheduled rebind.
        if (chartBinding != null) {
            chartBinding.executePendingBindings();
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0) {
        // localize variables for thread safety
        com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter.Callback callback = mCallback;
        com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData.StockLiteItem item = mItem;

        // Both must be set; only then is item.pid passed to onRowClick.
        if (callback != null && item != null) {
            callback.onRowClick(item.getPid());
        }
    }
    /**
     * Bit 0x2 drives only the stub's callback update; bits 0x1 and 0x4 drive the row itself.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
