/*
 * Binds one watch-list stock row's extra-detail panel to a StockLiteItem and sends its three tap
 * targets to a WatchListAdapter.Callback. Setters store the new value, raise a dirty bit under
 * this object's lock and request a rebind. executeBindings later takes and clears those bits,
 * reads every display value from the item in one pass, and pushes text, visibility and chart data
 * into the views. Click listeners and fixed maximum text sizes are set only when all bindings are
 * invalidated, which the constructor does once. Taps come back through onItemClick, which looks up
 * the current item and callback at tap time.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.data.model.Status;
import com.gallatia.mobile.data.model.response.SpreadTable;
import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter;
import com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ChartBindingExtensions;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;
import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

public class HolderWatchListStockLiteMoreBindingImpl extends HolderWatchListStockLiteMoreBinding implements OnClickListener.Listener {

    /**
     * Gives id-only views slots 17 to 23 of the 24-slot bindings array; no expression touches them
     * and none is kept as a field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // flag bits: 0x1 item, 0x2 callback, 0x4 invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the panel's top layout; executeBindings sets it GONE unless the item's show-more
     * flag is true, so a null item hides the whole panel.
     */
    public final ConstraintLayout root;
    public final View separatorTop;
    public final View separatorBottom;
    /**
     * Click indices: 1 is the root (the row's own tap), 2 is separatorTop (buy) and 3 is
     * separatorBottom (sell); onItemClick must keep the same numbering.
     */
    public final OnClickListener mCallback50;
    public final OnClickListener mCallback48;
    public final OnClickListener mCallback49;

    static {
        sViewsWithIds.put(R.id.glCenter, 17);
        sViewsWithIds.put(R.id.gl70, 18);
        sViewsWithIds.put(R.id.guideline3, 19);
        sViewsWithIds.put(R.id.tvBidTitle, 20);
        sViewsWithIds.put(R.id.tvAskTitle, 21);
        sViewsWithIds.put(R.id.tvTodayTitle, 22);
        sViewsWithIds.put(R.id.ivPoint, 23);
    }

    public HolderWatchListStockLiteMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the 24 slots from the layout's
        // binding tags and the ids above; the private constructor then casts fixed slots to view
        // types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private HolderWatchListStockLiteMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LineChart) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        // Clears the tag each view carried for lookup, now that the view is held in a field.
        this.chart.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.separatorTop = (View) bindings[2];
        this.separatorTop.setTag(null);
        this.separatorBottom = (View) bindings[4];
        this.separatorBottom.setTag(null);
        this.week52HighText.setTag(null);
        this.week52LowText.setTag(null);
        this.week52Title.setTag(null);
        this.bidText.setTag(null);
        this.askText.setTag(null);
        this.pbTitle.setTag(null);
        this.pbText.setTag(null);
        this.highText.setTag(null);
        this.marketCapText.setTag(null);
        this.turnOverTitle.setTag(null);
        this.turnOverText.setTag(null);
        this.volumeTitle.setTag(null);
        this.volumeText.setTag(null);
        // Links the root view back to this binding object so the binding can be found from the
        // view later.
        setRootTag(root);
        // Listeners are built once with their fixed index and reused; executeBindings attaches
        // them only on a full invalidation.
        mCallback50 = new OnClickListener(this, 3);
        mCallback48 = new OnClickListener(this, 1);
        mCallback49 = new OnClickListener(this, 2);
        // Sets only bit 0x4, which both the item mask 0x5 and the listener check test, so the
        // first pass fills every view.
        invalidateAll();
    }

    /**
     * Raises bit 0x2, which no mask in executeBindings includes: the callback is read only when a
     * tap arrives, so replacing it updates no views and takes effect on the next tap.
     */
    public final void setCallback(WatchListAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void onItemClick(int index) {
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    WatchListData.StockLiteItem item = mItem;
                    WatchListAdapter.Callback callback = mCallback;
                    if (callback != null && item != null) {
                        callback.onSellClick(item.getPid());
                    }
                }
            } else {
                WatchListData.StockLiteItem item = mItem;
                WatchListAdapter.Callback callback = mCallback;
                if (callback != null && item != null) {
                    callback.onBuyClick(item.getPid());
                }
            }
        } else {
            WatchListData.StockLiteItem item = mItem;
            WatchListAdapter.Callback callback = mCallback;
            if (callback != null && item != null) {
                callback.onRowClick(item.getPid());
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step means a setter that runs during this pass
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WatchListData.StockLiteItem item = mItem;
        // Nonzero after a new item (0x1) or a full invalidation (0x4); a callback-only change
        // (0x2) gives 0 here, so no view is touched.
        long itemDirty = 0x5L & dirtyFlags;
        boolean itemIsShowChart;
        boolean itemIsShowWeek52;
        SpreadTable spreadTable;
        String itemWeek52High;
        Status itemHChartStatus;
        String itemWeek52Low;
        boolean itemIsShowMoreInfo;
        List itemTimeAndSales;
        String itemBid;
        Double itemHPrevClose;
        String itemAsk;
        String itemVolume;
        String itemTurnOver;
        String itemMarketCap;
        String itemHigh;
        String itemPB;
        boolean itemIsHideChart;
        if (itemDirty != 0) {
            // A null item maps to null text and false flags, which blanks every text, hides the
            // chart and collapses the panel.
            if (item != null) {
                itemIsShowChart = item.isShowChart();
                itemVolume = item.getVolume();
                itemIsShowMoreInfo = item.isShowMore();
                itemWeek52High = item.getW52High();
                itemWeek52Low = item.getW52Low();
                // The local names do not all match the getters: pbText shows getCcy() and
                // marketCapText shows getLow().
                itemPB = item.getCcy();
                itemMarketCap = item.getLow();
                itemHPrevClose = item.getPrevClose();
                itemTimeAndSales = item.getChartData();
                itemHigh = item.getHigh();
                itemHChartStatus = item.getChartStatus();
                itemAsk = item.getAskStr();
                itemTurnOver = item.getTurnOver();
                itemBid = item.getBidStr();
                spreadTable = item.getSpreadTable();
                itemIsShowWeek52 = item.isShow52Set();
            } else {
                spreadTable = null;
                itemHChartStatus = null;
                itemTimeAndSales = null;
                itemVolume = null;
                itemWeek52High = null;
                itemWeek52Low = null;
                itemPB = null;
                itemMarketCap = null;
                itemHPrevClose = null;
                itemHigh = null;
                itemAsk = null;
                itemTurnOver = null;
                itemBid = null;
                itemIsShowWeek52 = false;
                itemIsShowChart = false;
                itemIsShowMoreInfo = false;
            }
            // One flag drives six views, the PB, turnover and volume titles and values, so they
            // show exactly when the chart does not; with isShowChart true the chart is visible and
            // all six are hidden.
            itemIsHideChart = !itemIsShowChart;
        } else {
            // Placeholder values only; every read of them below sits behind the same itemDirty
            // test.
            itemWeek52High = null;
            itemWeek52Low = null;
            itemBid = null;
            itemVolume = null;
            itemHChartStatus = null;
            itemTurnOver = null;
            itemMarketCap = null;
            itemHigh = null;
            itemPB = null;
            itemAsk = null;
            itemTimeAndSales = null;
            spreadTable = null;
            itemHPrevClose = null;
            itemIsShowWeek52 = false;
            itemIsShowChart = false;
            itemIsShowMoreInfo = false;
            itemIsHideChart = false;
        }
        if (itemDirty != 0) {
            BindingAdapters.setVisible(this.chart, itemIsShowChart);
            ChartBindingExtensions.bindChart(this.chart, itemHChartStatus, itemTimeAndSales, null, spreadTable, itemHPrevClose);
            // Collapses the whole panel with GONE rather than INVISIBLE, so a row with show-more
            // off takes no space for it.
            this.root.setVisibility((itemIsShowMoreInfo) ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.week52HighText, itemWeek52High);
            // The 52-week title, high and low views all follow the single isShow52Set flag.
            BindingAdapters.setShown(this.week52HighText, itemIsShowWeek52);
            TextViewBindingAdapter.setText(this.week52LowText, itemWeek52Low);
            BindingAdapters.setShown(this.week52LowText, itemIsShowWeek52);
            BindingAdapters.setShown(this.week52Title, itemIsShowWeek52);
            TextViewBindingAdapter.setText(this.bidText, itemBid);
            TextViewBindingAdapter.setText(this.askText, itemAsk);
            BindingAdapters.setVisible(this.pbTitle, itemIsHideChart);
            BindingAdapters.setVisible(this.pbText, itemIsHideChart);
            TextViewBindingAdapter.setText(this.pbText, itemPB);
            TextViewBindingAdapter.setText(this.highText, itemHigh);
            TextViewBindingAdapter.setText(this.marketCapText, itemMarketCap);
            BindingAdapters.setVisible(this.turnOverTitle, itemIsHideChart);
            BindingAdapters.setVisible(this.turnOverText, itemIsHideChart);
            TextViewBindingAdapter.setText(this.turnOverText, itemTurnOver);
            BindingAdapters.setVisible(this.volumeTitle, itemIsHideChart);
            BindingAdapters.setVisible(this.volumeText, itemIsHideChart);
            TextViewBindingAdapter.setText(this.volumeText, itemVolume);
        }
        // Runs on full invalidation only, so listeners and the maximum text size of 14 are applied
        // once per invalidateAll, not on each item change.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.root, mCallback48);
            ViewThrottleBindingAdapter.setThrottledClickListener(this.separatorTop, mCallback49);
            ViewThrottleBindingAdapter.setThrottledClickListener(this.separatorBottom, mCallback50);
            BindingAdapters.setMaxTextSize(this.week52HighText, 14);
            BindingAdapters.setMaxTextSize(this.week52LowText, 14);
            BindingAdapters.setMaxTextSize(this.highText, 14);
            BindingAdapters.setMaxTextSize(this.marketCapText, 14);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Id 16 stores the item and raises bit 0x1; id 5 is handed to setCallback; any other id
        // returns false so the caller knows it was not consumed.
        if (16 == variableId) {
            this.mItem = (WatchListData.StockLiteItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        } else {
            if (5 != variableId) {
                return false;
            }
            setCallback((WatchListAdapter.Callback) variable);
        }
        return true;
    }
}
