/*
 * Fills a stock header of text views (name, last price, change, change percent, day open, high,
 * low and close, VWAP, bid and ask prices and volumes, bid/ask count and a preclose marker) from
 * an OrderStockTopInfoData, and sends taps to an OrderStockTopInfoCallback. setData and
 * setCallback store their variable, set a bit in mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears those bits and writes the views. Bit 0x1 marks the
 * callback, 0x2 the data and 0x4 a full invalidation; data views refresh on 0x2 or 0x4, while
 * click listeners and text auto-size are attached only on 0x4. Taps come back through five
 * OnClickListener wrappers into onItemClick, which reads callback and data at tap time.
 */
package com.gallatia.mobile.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.order.data.OrderStockTopInfoCallback;
import com.gallatia.mobile.ui.order.data.OrderStockTopInfoData;
import com.gallatia.mobile.utils.PriceUtils;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

public class ViewOrderTopPriceBindingImpl extends ViewOrderTopPriceBinding implements com.gallatia.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Maps six view ids to binding slots 20 to 25 so mapBindings can find those views by id; the
     * constructor does not pass these slots on to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 20);
        sViewsWithIds.put(R.id.guideline2, 21);
        sViewsWithIds.put(R.id.guideline, 22);
        sViewsWithIds.put(R.id.tvOpenTitle, 23);
        sViewsWithIds.put(R.id.tvHighTitle, 24);
        sViewsWithIds.put(R.id.tvLowTitle, 25);
    }

    /**
     * Every bit starts set, and the constructor's invalidateAll replaces this with 0x4 before any
     * binding runs; after construction it is read and written only inside synchronized(this)
     * blocks.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each wrapper forwards a tap to onItemClick with its own source id: 1 company name, 2 last
     * price, 3 bid price, 4 bid/ask count, 5 ask price, matching the views they are attached to at
     * the end of executeBindings.
     */
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback1;

    public ViewOrderTopPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 26 views from the inflated root into one array: slots 0 to 19 hold the root and
        // the bound text views, and slots 20 to 25 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private ViewOrderTopPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass assigns each TextView field from its slot; slot 0 is the root
        // MotionLayout, which is not passed on.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag each bound view carried so mapBindings could locate it; setRootTag then
        // attaches this binding to the root view.
        this.tvBidAskCount.setTag(null);
        ((MotionLayout) bindings[0]).setTag(null);
        this.tvAskVolume.setTag(null);
        this.tvAskPrice.setTag(null);
        this.tvAskTitle.setTag(null);
        this.tvVwap.setTag(null);
        this.tvVwapTitle.setTag(null);
        this.tvBidVolume.setTag(null);
        this.tvBidPrice.setTag(null);
        this.tvBidTitle.setTag(null);
        this.tvDayClose.setTag(null);
        this.tvDayCloseTitle.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvDayOpen.setTag(null);
        this.tvDayHigh.setTag(null);
        this.tvDayLow.setTag(null);
        this.tvLastPrice.setTag(null);
        this.tvChange.setTag(null);
        this.tvChangePercent.setTag(null);
        this.tvPrecloseMarker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 5);
        // The wrappers are created before invalidateAll because the first full bind attaches them
        // as click listeners.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setCallback(OrderStockTopInfoCallback callback) {
        // Only bit 0x1 is set, and no block of executeBindings runs on that bit alone, so a new
        // callback rewrites no view; it takes effect on the next tap because onItemClick reads
        // this.callback each time.
        this.callback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setData(OrderStockTopInfoData data) {
        // Bit 0x2 is inside the 0x6 mask, so the next executeBindings recomputes and rewrites
        // every data-driven view, not only the values that changed.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 5 and 6 are this layout's ids for callback and data, the same ids setVariable accepts.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Name and bid/ask count taps need only a callback. Price taps also need data and pass its
        // current nominal, bid or ask string, so a price tap before setData reaches nothing.
        switch (sourceId) {
            case 1: {
                OrderStockTopInfoCallback callback = this.callback;
                if (callback != null) {
                    callback.onNameClick();
                }
                break;
            }
            case 2: {
                OrderStockTopInfoCallback callback = this.callback;
                OrderStockTopInfoData data = this.data;
                if (callback != null && data != null) {
                    callback.onPriceClick(data.getNominal());
                }
                break;
            }
            case 3: {
                OrderStockTopInfoCallback callback = this.callback;
                OrderStockTopInfoData data = this.data;
                if (callback != null && data != null) {
                    callback.onPriceClick(data.getBid());
                }
                break;
            }
            case 4: {
                OrderStockTopInfoCallback callback = this.callback;
                if (callback != null) {
                    callback.onBidAskCountClick();
                }
                break;
            }
            case 5: {
                OrderStockTopInfoCallback callback = this.callback;
                OrderStockTopInfoData data = this.data;
                if (callback != null && data != null) {
                    callback.onPriceClick(data.getAsk());
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a setter that runs while views are
        // being written sets a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderStockTopInfoData data = this.data;
        // Non-zero on 0x2 from setData or 0x4 from invalidateAll; with 0x1 alone both the compute
        // and the apply blocks are skipped.
        long dataDirty = dirtyFlags & 0x6L;
        boolean hasPrecloseData = false;
        boolean bidAskCountVisible = false;
        Double changePercent = null;
        String bidAskCountText = null;
        String askPrice;
        String bidVolume;
        boolean noBidAskList;
        float markerPaddingTop;
        float bidPaddingStart;
        int changePercentColor;
        String dayHigh;
        boolean precloseMarkerVisible;
        String changePercentText;
        String lastPrice;
        boolean showVwap;
        String dayLow;
        float askPriceMaxWidth;
        float askPaddingEnd;
        String changeText;
        int changeColor;
        String dayClose;
        String bidPrice;
        String askVolume;
        String vwap;
        String companyName;
        float bidPriceMaxWidth;
        String dayOpen;
        if (dataDirty != 0L) {
            int bidAskCount;
            boolean hasBidAskList;
            Double change;
            // Example with null data: every text is null, the flags are false and the count is 0,
            // so the count text becomes "0" but stays hidden, both volume views are shown with
            // null text and the preclose marker is hidden.
            if (data != null) {
                hasPrecloseData = data.isShowPreCloseMarker();
                changePercent = data.getChangePercent();
                bidAskCount = data.getShowBidAskSize();
                askPrice = data.getAsk();
                bidPrice = data.getBid();
                bidVolume = data.getBidVol();
                lastPrice = data.getNominal();
                hasBidAskList = data.isShowBidAskListIcon();
                showVwap = data.isShowVWAP();
                dayClose = data.getDayPreClose();
                dayHigh = data.getDayHigh();
                askVolume = data.getAskVol();
                dayOpen = data.getDayOpen();
                change = data.getChange();
                dayLow = data.getDayLow();
                companyName = data.getName();
                vwap = data.getWeightedAverage();
            } else {
                showVwap = false;
                bidAskCount = 0;
                hasBidAskList = false;
                vwap = null;
                companyName = null;
                dayClose = null;
                dayHigh = null;
                askPrice = null;
                bidPrice = null;
                bidVolume = null;
                lastPrice = null;
                askVolume = null;
                dayOpen = null;
                change = null;
                dayLow = null;
            }
            if (dataDirty != 0L) {
                dirtyFlags |= hasPrecloseData ? 256L : 128L;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= hasBidAskList ? 5200L : 2600L;
            }
            // The last price gets top padding from stock_top_marker_padding only while the
            // preclose marker is shown, and otherwise the zero dimension.
            if (hasPrecloseData) {
                markerPaddingTop = tvLastPrice.getResources().getDimension(R.dimen.stock_top_marker_padding);
            } else {
                markerPaddingTop = tvLastPrice.getResources().getDimension(R.dimen.zero);
            }
            double zero = 0.0;
            double changePercentValue;
            // A missing percent counts as 0.0 only for choosing the color; formatSignedPercent
            // still receives the raw, possibly null, Double.
            if (changePercent == null) {
                changePercentValue = 0.0;
            } else {
                changePercentValue = changePercent;
            }
            changePercentText = PriceUtils.formatSignedPercent(changePercent);
            bidAskCountText = String.valueOf(bidAskCount);
            noBidAskList = !hasBidAskList;
            Resources askPriceResources = tvAskPrice.getResources();
            // hasBidAskList switches four layout values together: when true both price max widths
            // use stock_bid_ask_price_max_width_only_one and both title paddings use
            // bid_padding_start_streaming, otherwise stock_bid_ask_price_max_width and
            // bid_padding_start_normal.
            if (hasBidAskList) {
                askPriceMaxWidth = askPriceResources.getDimension(R.dimen.stock_bid_ask_price_max_width_only_one);
            } else {
                askPriceMaxWidth = askPriceResources.getDimension(R.dimen.stock_bid_ask_price_max_width);
            }
            if (hasBidAskList) {
                bidPriceMaxWidth = tvBidPrice.getResources()
                        .getDimension(R.dimen.stock_bid_ask_price_max_width_only_one);
            } else {
                bidPriceMaxWidth = tvBidPrice.getResources()
                        .getDimension(R.dimen.stock_bid_ask_price_max_width);
            }
            Resources askTitleResources = this.tvAskTitle.getResources();
            if (hasBidAskList) {
                askPaddingEnd = askTitleResources.getDimension(R.dimen.bid_padding_start_streaming);
            } else {
                askPaddingEnd = askTitleResources.getDimension(R.dimen.bid_padding_start_normal);
            }
            if (hasBidAskList) {
                bidPaddingStart = tvBidTitle.getResources()
                        .getDimension(R.dimen.bid_padding_start_streaming);
            } else {
                bidPaddingStart = tvBidTitle.getResources().getDimension(R.dimen.bid_padding_start_normal);
            }
            changeText = PriceUtils.formatSignedPrice(change);
            double changeValue = change != null ? change.doubleValue() : zero;
            // Change and percent are colored separately, each from its own value, so their colors
            // can differ when one is null and is read as 0.0 while the other is not.
            changePercentColor = PriceUtils.getChangeColor(getRoot().getContext(), changePercentValue);
            changeColor = PriceUtils.getChangeColor(getRoot().getContext(), changeValue);
            precloseMarkerVisible = hasPrecloseData;
            bidAskCountVisible = hasBidAskList;
        } else {
            // These defaults only give each local a value; the apply block below tests the same
            // 0x6 mask, so they never reach a view.
            askPaddingEnd = 0.0F;
            askPriceMaxWidth = 0.0F;
            bidPaddingStart = 0.0F;
            markerPaddingTop = 0.0F;
            showVwap = false;
            noBidAskList = false;
            precloseMarkerVisible = false;
            changePercentColor = 0;
            changeColor = 0;
            dayOpen = null;
            companyName = null;
            dayClose = null;
            askVolume = null;
            askPrice = null;
            vwap = null;
            bidVolume = null;
            bidPrice = null;
            dayHigh = null;
            dayLow = null;
            lastPrice = null;
            changeText = null;
            changePercentText = null;
            bidPriceMaxWidth = 0.0F;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            BindingAdapters.setVisibleOrGone(tvBidAskCount, bidAskCountVisible);
            TextViewBindingAdapter.setText(tvBidAskCount, bidAskCountText);
            // The volume views are the inverse of the count view: with the list icon on, the count
            // shows and both volumes are gone.
            BindingAdapters.setVisibleOrGone(tvAskVolume, noBidAskList);
            TextViewBindingAdapter.setText(tvAskVolume, askVolume);
            TextViewBindingAdapter.setText(tvAskPrice, askPrice);
            BindingAdapters.setMaxWidth(tvAskPrice, askPriceMaxWidth);
            View askTitle = this.tvAskTitle;
            // Only the ask title's end padding is replaced, keeping start, top and bottom; the bid
            // title below has only its start padding replaced.
            int paddingEnd = pixelsToDimensionPixelSize(askPaddingEnd);
            askTitle.setPaddingRelative(askTitle.getPaddingStart(), askTitle.getPaddingTop(), paddingEnd, askTitle.getPaddingBottom());
            // The two VWAP views use setVisibleOrInvisible, while the other toggles here use
            // setVisibleOrGone.
            BindingAdapters.setVisibleOrInvisible(tvVwap, showVwap);
            TextViewBindingAdapter.setText(tvVwap, vwap);
            BindingAdapters.setVisibleOrInvisible(tvVwapTitle, showVwap);
            BindingAdapters.setVisibleOrGone(this.tvBidVolume, noBidAskList);
            TextViewBindingAdapter.setText(this.tvBidVolume, bidVolume);
            TextViewBindingAdapter.setText(tvBidPrice, bidPrice);
            BindingAdapters.setMaxWidth(tvBidPrice, bidPriceMaxWidth);
            View bidTitle = tvBidTitle;
            bidTitle.setPaddingRelative(pixelsToDimensionPixelSize(bidPaddingStart), bidTitle.getPaddingTop(), bidTitle.getPaddingEnd(),
                    bidTitle.getPaddingBottom());
            TextViewBindingAdapter.setText(tvDayClose, dayClose);
            TextViewBindingAdapter.setText(tvCompanyName, companyName);
            TextViewBindingAdapter.setText(tvDayOpen, dayOpen);
            TextViewBindingAdapter.setText(tvDayHigh, dayHigh);
            TextViewBindingAdapter.setText(tvDayLow, dayLow);
            View lastPriceView = tvLastPrice;
            int paddingTop = pixelsToDimensionPixelSize(markerPaddingTop);
            // setPadding keeps left, right and bottom and replaces only the top, using absolute
            // sides rather than the relative ones used for the titles.
            lastPriceView.setPadding(lastPriceView.getPaddingLeft(), paddingTop, lastPriceView.getPaddingRight(), lastPriceView.getPaddingBottom());
            TextViewBindingAdapter.setText(tvLastPrice, lastPrice);
            TextViewBindingAdapter.setText(tvChange, changeText);
            // Text colors are set from the int values returned by PriceUtils.getChangeColor, not
            // from resource ids.
            tvChange.setTextColor(changeColor);
            TextViewBindingAdapter.setText(tvChangePercent, changePercentText);
            tvChangePercent.setTextColor(changePercentColor);
            BindingAdapters.setVisibleOrGone(tvPrecloseMarker, precloseMarkerVisible);
        }
        // Only invalidateAll sets 0x4, so listeners and auto-size 14 are applied on the first bind
        // and after later full invalidations, not on each setData.
        if ((dirtyFlags & 0x4L) != 0L) {
            ViewThrottleBindingAdapter.setThrottledClickListener(tvBidAskCount, mCallback4);
            ViewThrottleBindingAdapter.setThrottledClickListener(tvAskPrice, mCallback5);
            BindingAdapters.setTextAutoSize(tvAskPrice, 14);
            BindingAdapters.setTextAutoSize(tvVwap, 14);
            ViewThrottleBindingAdapter.setThrottledClickListener(tvBidPrice, mCallback3);
            BindingAdapters.setTextAutoSize(tvBidPrice, 14);
            BindingAdapters.setTextAutoSize(tvDayClose, 14);
            BindingAdapters.setTextAutoSize(tvDayCloseTitle, 14);
            ViewThrottleBindingAdapter.setThrottledClickListener(tvCompanyName, mCallback1);
            BindingAdapters.setTextAutoSize(tvDayOpen, 14);
            BindingAdapters.setTextAutoSize(tvDayHigh, 14);
            BindingAdapters.setTextAutoSize(tvDayLow, 14);
            ViewThrottleBindingAdapter.setThrottledClickListener(tvLastPrice, mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true for any pending bit, including 0x1 from setCallback alone, even though that
        // bit updates no view.
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies inside the 0x6 mask, so dropping a pending 0x1
                // or 0x2 loses no data rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout registers no observable fields, so views change only through setData,
        // setCallback and invalidateAll.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setCallback((OrderStockTopInfoCallback) variable);
        }
        else if (6 == variableId) {
            setData((OrderStockTopInfoData) variable);
        }
        else {
            // Ids other than 5 and 6 are reported as not set, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    // Rounds a pixel float to an int size as the library's padding adapters do: a non-zero value
    // never rounds to 0.
    private static int pixelsToDimensionPixelSize(float pixels) {
        // Example: 2.6f gives 3; 0.3f truncates 0.8 to 0 and returns 1; -0.3f truncates 0.2 to 0
        // and returns -1; -2.6f truncates -2.1 to -2.
        final int result = (int) (pixels + 0.5f);
        if (result != 0) {
            return result;
        } else if (pixels == 0) {
            return 0;
        } else if (pixels > 0) {
            return 1;
        } else {
            return -1;
        }
    }
}
