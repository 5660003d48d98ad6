/*
 * Binds a StockLite item to the expanded detail panel: a line chart, quote and range texts, and
 * three tappable areas that report the item's pid to the adapter callback. Setters set bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits under the lock and rereads the
 * item when bit 0x1 or 0x4 is set, refreshing texts, highlights and visibilities. Listeners and
 * outline clipping are applied only on full invalidation. When isShowChart is false, the chart is
 * hidden and a group of text rows shows in its place, while isShowMore controls the visibility of
 * the panel root.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

public class HolderPortfolioStockLiteMoreBindingImpl extends HolderPortfolioStockLiteMoreBinding implements com.gallatia.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Views with no binding expressions are placed by id into slots 17 to 23. This class stores
     * none of them.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline1, 17);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline2, 18);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline3, 19);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvBidTitle, 20);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvAskTitle, 21);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvTodayTitle, 22);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.ivPoint, 23);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.view.View bidDivider;
    public final android.view.View askDivider;
    public final com.gallatia.mobile.generated.callback.OnClickListener askClickListener;
    public final com.gallatia.mobile.generated.callback.OnClickListener bidClickListener;
    public final com.gallatia.mobile.generated.callback.OnClickListener moreClickListener;

    public HolderPortfolioStockLiteMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 slots cover indexes 0 to 23, and the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private HolderPortfolioStockLiteMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not index order. For
        // example, slot 10 becomes chart, slot 8 bidPrice and slot 1 askTitle.
        super(bindingComponent, root
            , (com.github.mikephil.charting.charts.LineChart) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.chart.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The two dividers get no text or visibility binding. They only receive click listeners in
        // executeBindings.
        this.bidDivider = (android.view.View) bindings[2];
        this.bidDivider.setTag(null);
        this.askDivider = (android.view.View) bindings[4];
        this.askDivider.setTag(null);
        this.bidPrice.setTag(null);
        this.askPrice.setTag(null);
        this.bidTitle.setTag(null);
        this.bidVolume.setTag(null);
        this.askTitle.setTag(null);
        this.askVolume.setTag(null);
        this.todayPrice.setTag(null);
        this.todayChange.setTag(null);
        this.todayTitle.setTag(null);
        this.todayVolume.setTag(null);
        this.tradeLabel.setTag(null);
        this.tradeUnit.setTag(null);
        this.tradeNote.setTag(null);
        setRootTag(root);
        // These source ids are what onItemClick switches on: 1 for root, 2 for
        // bidDivider and 3 for askDivider, matching the listeners attached in executeBindings.
        askClickListener = new com.gallatia.mobile.generated.callback.OnClickListener(this, 3);
        bidClickListener = new com.gallatia.mobile.generated.callback.OnClickListener(this, 1);
        moreClickListener = new com.gallatia.mobile.generated.callback.OnClickListener(this, 2);
        // Runs last so the views and all three listeners exist before the first pass attaches them
        // under bit 0x4.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone runs both sections of executeBindings, since the 0x5 and 0x4 masks
                // both contain it. Assigning also discards the all-ones starting value.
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
            // Id 16 stores the item inline with bit 0x1, and id 5 goes through setCallback. Other
            // ids return false, and a value of the wrong type fails the cast.
            if (16 == variableId) {
                this.mItem = (com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem.StockLite) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(16);
                requestRebind();
            }
            else if (5 == variableId) {
                setCallback((com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter.Callback) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public final void setCallback(com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter.Callback Callback) {
        // Bit 0x2 is in neither executeBindings mask (0x5 or 0x4), so a callback change alone
        // schedules a pass that touches no view. onItemClick reads mCallback at tap time, so the
        // new callback still takes effect.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during the pass sets fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem.StockLite item = mItem;
        boolean itemShouldShowChart = false;
        boolean itemPriceHighlighted = false;
        com.gallatia.mobile.data.model.response.SpreadTable itemSpreadTable = null;
        java.lang.String itemBidPriceText = null;
        com.gallatia.mobile.data.model.Status itemChartStatus = null;
        java.lang.String itemAskPriceText = null;
        boolean itemIsShowMore = false;
        java.lang.Double itemOpenPrice = null;
        java.lang.String itemBidVolumeText = null;
        java.util.List itemChartData = null;
        java.lang.String itemAskTitleText = null;
        java.lang.String itemTradeNoteText = null;
        java.lang.String itemTradeLabelText = null;
        java.lang.String itemTodayTitleText = null;
        java.lang.String itemTodayChangeText = null;
        java.lang.String itemTodayPriceText = null;
        boolean itemChartHidden = false;

        // Worked case for a null item: every local keeps its default, so itemChartHidden becomes
        // true. The chart is hidden, the six text rows appear with null text, and isShowMore being
        // false hides the root.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // Each view takes the local of the same stem. So todayPrice shows getHigh(),
                    // todayChange getLow(), todayTitle getW52Low(), askTitle getW52High(),
                    // bidVolume getCcy(), tradeLabel getTurnOver() and tradeNote getVolume().
                    itemShouldShowChart = item.isShowChart();
                    itemTradeNoteText = item.getVolume();
                    itemIsShowMore = item.isShowMore();
                    itemBidPriceText = item.getBidStr();
                    itemAskPriceText = item.getAskStr();
                    itemTodayPriceText = item.getHigh();
                    itemTodayTitleText = item.getW52Low();
                    itemChartData = item.getChartData();
                    itemOpenPrice = item.getPreClose();
                    itemTodayChangeText = item.getLow();
                    itemChartStatus = item.getChartStatus();
                    itemAskTitleText = item.getW52High();
                    itemTradeLabelText = item.getTurnOver();
                    itemBidVolumeText = item.getCcy();
                    itemSpreadTable = item.getSpreadTable();
                    itemPriceHighlighted = item.isShow52Set();
            }
            // the text rows take the chart's place when it is hidden
            itemChartHidden = !itemShouldShowChart;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.gallatia.mobile.utils.binding.BindingAdapters.setVisible(this.chart, itemShouldShowChart);
            // Called on every item pass whether or not the chart is visible, with null as the
            // fourth argument and getPreClose() as the last.
            com.gallatia.mobile.utils.binding.ChartBindingExtensions.bindChart(this.chart, itemChartStatus, itemChartData, null, itemSpreadTable, itemOpenPrice);
            this.root.setVisibility(itemIsShowMore ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bidPrice, itemBidPriceText);
            // One flag, isShow52Set, highlights bidPrice, askPrice and bidTitle together. The text
            // of bidTitle is never set here.
            com.gallatia.mobile.utils.binding.BindingAdapters.setHighlighted(this.bidPrice, itemPriceHighlighted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.askPrice, itemAskPriceText);
            com.gallatia.mobile.utils.binding.BindingAdapters.setHighlighted(this.askPrice, itemPriceHighlighted);
            com.gallatia.mobile.utils.binding.BindingAdapters.setHighlighted(this.bidTitle, itemPriceHighlighted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bidVolume, itemBidVolumeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.askTitle, itemAskTitleText);
            // Six views follow itemChartHidden: askVolume, todayPrice, todayVolume, tradeLabel,
            // tradeUnit and tradeNote. They show only when the chart does not, and askVolume and
            // tradeUnit get no text here.
            com.gallatia.mobile.utils.binding.BindingAdapters.setVisible(this.askVolume, itemChartHidden);
            com.gallatia.mobile.utils.binding.BindingAdapters.setVisible(this.todayPrice, itemChartHidden);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayPrice, itemTodayPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayChange, itemTodayChangeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayTitle, itemTodayTitleText);
            com.gallatia.mobile.utils.binding.BindingAdapters.setVisible(this.todayVolume, itemChartHidden);
            com.gallatia.mobile.utils.binding.BindingAdapters.setVisible(this.tradeLabel, itemChartHidden);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradeLabel, itemTradeLabelText);
            com.gallatia.mobile.utils.binding.BindingAdapters.setVisible(this.tradeUnit, itemChartHidden);
            com.gallatia.mobile.utils.binding.BindingAdapters.setVisible(this.tradeNote, itemChartHidden);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradeNote, itemTradeNoteText);
        }
        // Listeners and outline clipping depend on no variable, so they run only on full
        // invalidation, such as the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.root, this.bidClickListener);
            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.bidDivider, this.moreClickListener);
            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.askDivider, this.askClickListener);
            com.gallatia.mobile.utils.binding.BindingAdapters.clipToOutline(this.bidPrice, 14);
            com.gallatia.mobile.utils.binding.BindingAdapters.clipToOutline(this.askPrice, 14);
            com.gallatia.mobile.utils.binding.BindingAdapters.clipToOutline(this.todayChange, 14);
            com.gallatia.mobile.utils.binding.BindingAdapters.clipToOutline(this.todayTitle, 14);
        }
    }

    /**
     * Does nothing without a callback. Otherwise the source id picks the method, and each branch
     * also requires a non-null item. Id 1 (root) calls onMoreClick, 2 (bidDivider) onLinkClick and
     * 3 (askDivider) onAnnounceClick, all with item.getPid(). Any other id falls through the
     * switch and does nothing.
     */
    public final void onItemClick(int sourceId) {
        com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem.StockLite item = mItem;
        com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter.Callback callback = mCallback;
        boolean callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            switch(sourceId) {
                case 3: {
                    boolean ItemJavaLangObjectNull = (item) != (null);
                    if (ItemJavaLangObjectNull) {
                        callback.onAnnounceClick(item.getPid());
                    }
                    break;
                }
                case 1: {
                    boolean ItemJavaLangObjectNull1 = (item) != (null);
                    if (ItemJavaLangObjectNull1) {
                        callback.onMoreClick(item.getPid());
                    }
                    break;
                }
                case 2: {
                    boolean ItemJavaLangObjectNull2 = (item) != (null);
                    if (ItemJavaLangObjectNull2) {
                        callback.onLinkClick(item.getPid());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1 item, 0x2 callback, 0x4 whole layout
    public long mDirtyFlags = 0xffffffffffffffffL;
}
