/*
 * Binds a StockDetailViewModel to the start-state stock detail layout. The view model's LiveData
 * feeds the price, bid/ask, day-range and watch-list text views, three RecyclerViews and an
 * included quote meter bar binding. Each observed LiveData has one local field slot and one bit in
 * mDirtyFlags: onFieldChange sets that bit, setViewModel sets bit 1024 and invalidateAll sets bit
 * 2048. executeBindings takes and clears the flags under the lock, then recomputes and applies
 * only the groups whose masks match. Every group mask contains 0xc00, so a new view model or a
 * full invalidate refreshes them all. The title view's click returns through mCallback to
 * onItemClick.
 */
package com.gallatia.mobile.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.base.view.AutoFontFitTextView;
import com.gallatia.mobile.ui.stockdetail.StockDetailClickListener;
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel;
import com.gallatia.mobile.ui.stockdetail.data.QuoteMeterBarUI;
import com.gallatia.mobile.ui.stockdetail.data.StockTopInfoData;
import com.gallatia.mobile.utils.PriceUtils;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

import java.util.List;

import kotlin.text.Regex;

/**
 * Implements OnClickListener.Listener so the OnClickListener held in mCallback can route clicks
 * back to onItemClick.
 */
public class FragmentStockDetailMotionStartBindingImpl extends FragmentStockDetailMotionStartBinding implements OnClickListener.Listener {

    /**
     * Describes the one include under the root view (index 0). It is the quote meter bar layout,
     * and its binding lands at index 21 of the 29-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that take no binding expression (guidelines and title labels) to
     * indexes 22 to 28, so mapBindings can locate them. None of them is passed on to the base
     * class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Click callback with id 1, installed on tvTitle during a full binding pass. onItemClick does
     * not branch on the id.
     */
    @NonNull
    public final OnClickListener mCallback;
    /**
     * Pending-work bit set. Bits 0 to 9 match the LiveData slots in onFieldChange, 1024 marks a
     * new view model and 2048 a full invalidate. Outside the constructor it is read and written
     * only inside synchronized(this) blocks.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[]{"view_stock_quote_meter_bar"}, new int[]{21}, new int[]{R.layout.view_stock_quote_meter_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 22);
        sViewsWithIds.put(R.id.guideline2, 23);
        sViewsWithIds.put(R.id.guideline, 24);
        sViewsWithIds.put(R.id.tvOpenTitle, 25);
        sViewsWithIds.put(R.id.tvCloseTitle, 26);
        sViewsWithIds.put(R.id.tvHighTitle, 27);
        sViewsWithIds.put(R.id.tvLowTitle, 28);
    }

    public FragmentStockDetailMotionStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 29-slot array using the include and id
        // tables above. The private constructor then casts those slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentStockDetailMotionStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the position mapBindings assigned. Index 0 is the
        // MotionLayout root and index 21 is the included quote meter bar binding.
        super(bindingComponent, root, (TextView) bindings[15], (MotionLayout) bindings[0], (ViewStockQuoteMeterBarBinding) bindings[21], (RecyclerView) bindings[18], (RecyclerView) bindings[20], (RecyclerView) bindings[19], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[7], (AutoFontFitTextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // Overwritten at the end of this constructor, because invalidateAll assigns 2048 rather
        // than OR-ing it in.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate the views.
        this.tvTitle.setTag(null);
        this.motionLayout.setTag(null);
        // Makes this binding the parent of the included quote meter bar binding.
        setContainedBinding(this.quoteMeterBar);
        this.recyclerViewFirst.setTag(null);
        this.recyclerViewSecond.setTag(null);
        this.recyclerViewThird.setTag(null);
        this.tvPriceFirst.setTag(null);
        this.tvPriceSecond.setTag(null);
        this.tvPriceThird.setTag(null);
        this.tvChangeFirst.setTag(null);
        this.tvChangeSecond.setTag(null);
        this.tvBidPrice.setTag(null);
        this.tvBidLabel.setTag(null);
        this.tvAskPrice.setTag(null);
        this.tvWatchList.setTag(null);
        this.tvOpenValue.setTag(null);
        this.tvCloseValue.setTag(null);
        this.tvHighValue.setTag(null);
        this.tvLowValue.setTag(null);
        this.tvLastPrice.setTag(null);
        this.tvLastChange.setTag(null);
        this.tvVolume.setTag(null);
        setRootTag(root);
        this.mCallback = new OnClickListener(this, 1);
        // Schedules the first pass with bit 2048, which reaches every apply block, including the
        // one-time click and text-size setup.
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable StockDetailViewModel variable) {
        this.mViewModel = variable;
        synchronized (this) {
            // Bit 1024 is in every group mask through 0xc00. The next executeBindings therefore
            // reads every LiveData of the new model and re-registers each slot on it.
            this.mDirtyFlags |= 1024L;
        }
        // Uses id 25, the same id setVariable accepts for the view model.
        notifyPropertyChanged(25);
        requestRebind();
    }

    /**
     * Each onChangeViewModel helper accepts only field id 0, the whole-value change a LiveData
     * reports. It sets its own dirty bit and returns true so the base class requests a rebind; any
     * other id returns false. Here bit 4 refreshes the depth list in recyclerViewFirst.
     */
    public final boolean onChangeViewModelDepthList(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Bit 1 drives the visibility of tvPriceFirst and tvBidPrice.
     */
    public final boolean onChangeViewModelLoading(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeViewModelBinding(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Bit 128 drives the visibility of the quote meter bar's root view.
     */
    public final boolean onChangeViewModelShowQuoteMeterBar(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Bit 8 recomputes tvTitle visibility and the streaming-dependent widths and paddings.
     */
    public final boolean onChangeViewModelStreaming(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Bit 256 refreshes recyclerViewSecond.
     */
    public final boolean onChangeViewModelChart(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Bit 32 refreshes recyclerViewThird.
     */
    public final boolean onChangeViewModelTrades(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Bit 16 recomputes every text, color and icon drawn from StockTopInfoData.
     */
    public final boolean onChangeViewModelTopInfo(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Bit 2 pushes a new QuoteMeterBarUI into the included binding.
     */
    public final boolean onChangeViewModelQuote(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void onItemClick(int i) {
        // Reached from tvTitle's throttled click through mCallback. Before a view model is set,
        // the click does nothing. Any change nextBidAskSize makes to getBidAskSize comes back
        // through slot 9 and rewrites tvTitle's text.
        StockDetailViewModel stockDetailViewModel = this.mViewModel;
        if (stockDetailViewModel != null) {
            stockDetailViewModel.nextBidAskSize();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; for
        // example, slot 3 is isShowBidAskListIcon and slot 9 is getBidAskSize. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading(fieldId);
            case 1:
                return onChangeViewModelQuote(fieldId);
            case 2:
                return onChangeViewModelDepthList(fieldId);
            case 3:
                return onChangeViewModelStreaming(fieldId);
            case 4:
                return onChangeViewModelTopInfo(fieldId);
            case 5:
                return onChangeViewModelTrades(fieldId);
            case 6:
                return onChangeViewModelBinding(fieldId);
            case 7:
                return onChangeViewModelShowQuoteMeterBar(fieldId);
            case 8:
                return onChangeViewModelChart(fieldId);
            case 9:
                // bid/ask size changed
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 0x200 (512) falls in the 0xe00 mask, which rewrites tvTitle's text.
                        this.mDirtyFlags |= 0x200L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change posted during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StockDetailViewModel stockDetailViewModel = this.mViewModel;
        // Holds tvPriceSecond's max width at first, then is reused for tvPriceThird's end padding
        // before the apply stage.
        float dimension = 0.0F;
        String bidAskSizeText = null;
        QuoteMeterBarUI quoteMeterBarUI;
        boolean streaming;
        float askPaddingStart;
        float bidAskMaxWidth;
        String changeText;
        String changePercentText;
        float priceSecondMaxWidth;
        String bidAsk;
        String priceSecond;
        String closeValue;
        String watchListValue;
        String lastPrice;
        String changeFirst;
        String lowValue;
        String highValue;
        String bidPrice;
        int changeColor;
        String watchListText;
        StockDetailClickListener quoteMeterBarListener;
        boolean showQuoteMeterBar;
        int changePercentColor;
        StockDetailClickListener watchListClickListener;
        String priceFirst;
        List depthList;
        List tradeList;
        List chartList;
        boolean notLoading;
        boolean showChange;
        Drawable watchListDrawable;
        // 0xfbf is the union of every mask tested in the apply stage. The compute stage is
        // therefore skipped exactly when no apply block would run.
        if ((0xfbfL & dirtyFlags) != 0L) {
            // Loading is recomputed on its own bit, on a new view model (0x400) or on a full
            // invalidate (0x800). Every later block follows the same pattern with its own bit.
            if ((dirtyFlags & 0xc01L) != 0L) {
                LiveData loadingData;
                if (stockDetailViewModel != null) {
                    loadingData = stockDetailViewModel.isLoading();
                } else {
                    loadingData = null;
                }
                // Points slot 0 at the current LiveData and drops the observer on any previous
                // one. A null view model leaves the slot unregistered.
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a null value into false. For example, a loading value that is
                // null or false gives notLoading true, which shows tvPriceFirst and tvBidPrice.
                notLoading = !ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                notLoading = false;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                LiveData quoteData;
                if (stockDetailViewModel != null) {
                    quoteData = stockDetailViewModel.getQuoteMeterBarUI();
                } else {
                    quoteData = null;
                }
                updateLiveDataRegistration(1, quoteData);
                if (quoteData != null) {
                    quoteMeterBarUI = (QuoteMeterBarUI) quoteData.getValue();
                } else {
                    quoteMeterBarUI = null;
                }
            } else {
                quoteMeterBarUI = null;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData depthData;
                if (stockDetailViewModel != null) {
                    depthData = stockDetailViewModel.getBidAskList();
                } else {
                    depthData = null;
                }
                updateLiveDataRegistration(2, depthData);
                if (depthData != null) {
                    depthList = (List) depthData.getValue();
                } else {
                    depthList = null;
                }
            } else {
                depthList = null;
            }
            long streamingFlags = dirtyFlags & 0xc08L;
            float priceThirdPaddingEnd;
            if (streamingFlags != 0L) {
                LiveData streamingData;
                if (stockDetailViewModel != null) {
                    streamingData = stockDetailViewModel.isShowBidAskListIcon();
                } else {
                    streamingData = null;
                }
                updateLiveDataRegistration(3, streamingData);
                // A null value counts as false and selects the normal dimensions.
                streaming = ViewDataBinding.safeUnbox(streamingData != null ? (Boolean) streamingData.getValue() : null);
                if (streamingFlags != 0L) {
                    dirtyFlags |= streaming ? 9052160L : 4526080L;
                }
                Resources resources = tvPriceSecond.getResources();
                // Each pair picks the _only_one or _streaming dimension when streaming is true and
                // the normal one otherwise. getDimension returns pixel values.
                dimension = streaming ? resources.getDimension(R.dimen.stock_bid_ask_price_max_width_only_one)
                        : resources.getDimension(R.dimen.stock_bid_ask_price_max_width);
                Resources paddingResources = tvPriceThird.getResources();
                priceThirdPaddingEnd = streaming ? paddingResources.getDimension(R.dimen.bid_padding_start_streaming)
                        : paddingResources.getDimension(R.dimen.bid_padding_start_normal);
                askPaddingStart = streaming ? tvAskPrice.getResources().getDimension(R.dimen.bid_padding_start_streaming)
                        : tvAskPrice.getResources().getDimension(R.dimen.bid_padding_start_normal);
                bidAskMaxWidth = streaming ? tvBidLabel.getResources().getDimension(R.dimen.stock_bid_ask_price_max_width_only_one)
                        : tvBidLabel.getResources().getDimension(R.dimen.stock_bid_ask_price_max_width);
            } else {
                bidAskMaxWidth = 0.0F;
                askPaddingStart = 0.0F;
                priceThirdPaddingEnd = 0.0F;
                streaming = false;
            }
            long topInfoFlags = dirtyFlags & 0xc10L;
            if (topInfoFlags != 0L) {
                LiveData topInfoData;
                if (stockDetailViewModel != null) {
                    topInfoData = stockDetailViewModel.getTopInfoData();
                } else {
                    topInfoData = null;
                }
                updateLiveDataRegistration(4, topInfoData);
                StockTopInfoData topInfo;
                if (topInfoData != null) {
                    topInfo = (StockTopInfoData) topInfoData.getValue();
                } else {
                    topInfo = null;
                }
                boolean inWatchList;
                double changePercentValue;
                double changeValue;
                // Without StockTopInfoData every text is null and both numbers are 0.0. The change
                // texts and colors below are therefore still formatted from 0.0 rather than left
                // null.
                if (topInfo != null) {
                    changePercentValue = topInfo.getChangePercent();
                    highValue = topInfo.getDayHigh();
                    bidAsk = topInfo.getAsk();
                    changeFirst = topInfo.getWeightedAverage();
                    inWatchList = topInfo.isFav();
                    watchListValue = topInfo.getDayOpen();
                    lastPrice = topInfo.getNominal();
                    showChange = topInfo.isShowVWap();
                    changeValue = topInfo.getChange();
                    priceFirst = topInfo.getBidVol();
                    closeValue = topInfo.getDayPreClose();
                    bidPrice = topInfo.getBid();
                    priceSecond = topInfo.getAskVol();
                    lowValue = topInfo.getDayLow();
                } else {
                    changeValue = 0.0;
                    bidAsk = null;
                    priceSecond = null;
                    closeValue = null;
                    watchListValue = null;
                    lastPrice = null;
                    changeFirst = null;
                    lowValue = null;
                    highValue = null;
                    priceFirst = null;
                    bidPrice = null;
                    showChange = false;
                    changePercentValue = 0.0;
                    inWatchList = false;
                }
                if (topInfoFlags != 0L) {
                    dirtyFlags |= inWatchList ? 2129920L : 1064960L;
                }
                Regex priceRegex = PriceUtils.priceRegex;
                changePercentColor = PriceUtils.getChangeColor(getRoot().getContext(), changePercentValue);
                changePercentText = PriceUtils.formatSignedPercent(changePercentValue);
                // isFav picks both the label and the icon that tvOpenValue shows.
                if (inWatchList) {
                    watchListText = tvOpenValue.getResources().getString(R.string.stock_added_to_watch_list);
                } else {
                    watchListText = tvOpenValue.getResources().getString(R.string.stock_add_to_watch_list);
                }
                // The icon is later sized to its intrinsic bounds and placed as tvOpenValue's left
                // compound drawable.
                watchListDrawable = AppCompatResources.getDrawable(tvOpenValue.getContext(),
                        inWatchList ? R.drawable.icon_watchlist_svg
                        : R.drawable.icon_watchlist_add_svg_small);
                changeText = PriceUtils.formatSignedChange(changeValue);
                changeColor = PriceUtils.getChangeColor(getRoot().getContext(), changeValue);
            } else {
                changeText = null;
                changePercentText = null;
                bidAsk = null;
                priceSecond = null;
                closeValue = null;
                watchListValue = null;
                lastPrice = null;
                changeFirst = null;
                lowValue = null;
                highValue = null;
                priceFirst = null;
                bidPrice = null;
                watchListText = null;
                watchListDrawable = null;
                changeColor = 0;
                changePercentColor = 0;
                showChange = false;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData tradeData;
                if (stockDetailViewModel != null) {
                    tradeData = stockDetailViewModel.getStatusInfoItems();
                } else {
                    tradeData = null;
                }
                updateLiveDataRegistration(5, tradeData);
                if (tradeData != null) {
                    tradeList = (List) tradeData.getValue();
                } else {
                    tradeList = null;
                }
            } else {
                tradeList = null;
            }
            // The listeners come from plain getters, not LiveData, so they are refreshed only on a
            // new view model or a full invalidate.
            if ((dirtyFlags & 0xc00L) != 0L && stockDetailViewModel != null) {
                quoteMeterBarListener = stockDetailViewModel.getPriceListener();
                watchListClickListener = stockDetailViewModel.getButtonListener4();
            } else {
                watchListClickListener = null;
                quoteMeterBarListener = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData showQuoteMeterBarData;
                if (stockDetailViewModel != null) {
                    showQuoteMeterBarData = stockDetailViewModel.isShowQuoteMeterBar();
                } else {
                    showQuoteMeterBarData = null;
                }
                updateLiveDataRegistration(7, showQuoteMeterBarData);
                showQuoteMeterBar = ViewDataBinding.safeUnbox(showQuoteMeterBarData != null ? (Boolean) showQuoteMeterBarData.getValue() : null);
            } else {
                showQuoteMeterBar = false;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                LiveData chartData;
                if (stockDetailViewModel != null) {
                    chartData = stockDetailViewModel.getContentItems();
                } else {
                    chartData = null;
                }
                updateLiveDataRegistration(8, chartData);
                if (chartData != null) {
                    chartList = (List) chartData.getValue();
                } else {
                    chartList = null;
                }
            } else {
                chartList = null;
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                LiveData bidAskSizeData;
                if (stockDetailViewModel != null) {
                    bidAskSizeData = stockDetailViewModel.getBidAskSize();
                } else {
                    bidAskSizeData = null;
                }
                updateLiveDataRegistration(9, bidAskSizeData);
                Integer bidAskSize;
                if (bidAskSizeData != null) {
                    bidAskSize = (Integer) bidAskSizeData.getValue();
                } else {
                    bidAskSize = null;
                }
                // A null size leaves the text null, which clears tvTitle.
                if (bidAskSize != null) {
                    bidAskSizeText = bidAskSize.toString();
                }
            }
            // Moves the max width out of dimension and stores tvPriceThird's end padding in it for
            // the apply block. Both are 0 when the streaming bits were clear, but in that case the
            // apply block does not run.
            priceSecondMaxWidth = dimension;
            dimension = priceThirdPaddingEnd;
        } else {
            // No apply block will run on this path, so these defaults never reach any view.
            priceSecondMaxWidth = 0.0F;
            bidAskMaxWidth = 0.0F;
            askPaddingStart = 0.0F;
            priceFirst = null;
            bidAskSizeText = null;
            quoteMeterBarUI = null;
            tradeList = null;
            quoteMeterBarListener = null;
            watchListClickListener = null;
            chartList = null;
            depthList = null;
            priceSecond = null;
            changeFirst = null;
            bidPrice = null;
            bidAsk = null;
            watchListValue = null;
            watchListText = null;
            watchListDrawable = null;
            closeValue = null;
            highValue = null;
            lowValue = null;
            lastPrice = null;
            changeText = null;
            changePercentText = null;
            showQuoteMeterBar = false;
            notLoading = false;
            streaming = false;
            changePercentColor = 0;
            changeColor = 0;
            showChange = false;
        }
        // Apply stage. Each block tests the same mask as its compute block, so a default null or 0
        // is never written for a group that was not recomputed.
        if ((dirtyFlags & 0xc08L) != 0L) {
            BindingAdapters.setVisible(this.tvTitle, streaming);
            BindingAdapters.setMaxWidth(this.tvPriceSecond, priceSecondMaxWidth);
            View view = this.tvPriceThird;
            ViewBindingAdapter.setPaddingEnd(view, dimension);
            BindingAdapters.setMaxWidth(this.tvBidLabel, bidAskMaxWidth);
            View askView = this.tvAskPrice;
            ViewBindingAdapter.setPaddingStart(askView, askPaddingStart);
        }
        // Runs only with bit 2048, set by invalidateAll. It installs the throttled click on
        // tvTitle and a minimum text size of 14 on seven text views.
        if ((0x800L & dirtyFlags) != 0L) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.tvTitle, this.mCallback);
            BindingAdapters.setMinTextSize(this.tvPriceSecond, 14);
            BindingAdapters.setMinTextSize(this.tvChangeFirst, 14);
            BindingAdapters.setMinTextSize(this.tvBidLabel, 14);
            BindingAdapters.setMinTextSize(this.tvWatchList, 14);
            BindingAdapters.setMinTextSize(this.tvCloseValue, 14);
            BindingAdapters.setMinTextSize(this.tvHighValue, 14);
            BindingAdapters.setMinTextSize(this.tvLowValue, 14);
        }
        if ((0xe00L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, bidAskSizeText);
        }
        if ((0xc80L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.quoteMeterBar.getRoot(), showQuoteMeterBar);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            this.quoteMeterBar.setData(quoteMeterBarUI);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            this.quoteMeterBar.setClickListener(quoteMeterBarListener);
            ViewThrottleBindingAdapter.setThrottledClickListener(this.tvOpenValue, watchListClickListener);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            BindingAdapters.setDepthItems(this.recyclerViewFirst, depthList);
        }
        if ((0xd00L & dirtyFlags) != 0L) {
            BindingAdapters.setItems(this.recyclerViewSecond, chartList);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            BindingAdapters.setItems(this.recyclerViewThird, tradeList);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            BindingAdapters.setVisible(this.tvPriceFirst, notLoading);
            BindingAdapters.setVisible(this.tvBidPrice, notLoading);
        }
        // tvChangeFirst and tvChangeSecond share the isShowVWap visibility; only tvChangeFirst
        // gets text here.
        if ((dirtyFlags & 0xc10L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPriceFirst, priceFirst);
            TextViewBindingAdapter.setText(this.tvPriceSecond, priceSecond);
            BindingAdapters.setVisible(this.tvChangeFirst, showChange);
            TextViewBindingAdapter.setText(this.tvChangeFirst, changeFirst);
            BindingAdapters.setVisible(this.tvChangeSecond, showChange);
            TextViewBindingAdapter.setText(this.tvBidPrice, bidPrice);
            TextViewBindingAdapter.setText(this.tvBidLabel, bidAsk);
            TextViewBindingAdapter.setText(this.tvWatchList, watchListValue);
            TextViewBindingAdapter.setText(this.tvOpenValue, watchListText);
            TextView view = this.tvOpenValue;
            if (watchListDrawable != null) {
                // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are
                // set to the intrinsic size first. A null drawable removes the left icon.
                watchListDrawable.setBounds(0, 0, watchListDrawable.getIntrinsicWidth(), watchListDrawable.getIntrinsicHeight());
            }
            // Only the left slot is replaced; the top, right and bottom drawables already on the
            // view are kept.
            Drawable[] compoundDrawables = view.getCompoundDrawables();
            view.setCompoundDrawables(watchListDrawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            TextViewBindingAdapter.setText(this.tvCloseValue, closeValue);
            TextViewBindingAdapter.setText(this.tvHighValue, highValue);
            TextViewBindingAdapter.setText(this.tvLowValue, lowValue);
            this.tvLastPrice.setText(lastPrice);
            TextViewBindingAdapter.setText(this.tvLastChange, changeText);
            this.tvLastChange.setTextColor(changeColor);
            TextViewBindingAdapter.setText(this.tvVolume, changePercentText);
            this.tvVolume.setTextColor(changePercentColor);
        }
        // Runs the included binding's own pending work in this same pass, after its data and
        // listener were set above.
        executeBindingsOn(this.quoteMeterBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers only the read of this binding's flags; the included binding is
            // queried outside it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.quoteMeterBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 2048 alone matches every apply mask and so covers
            // any earlier bits.
            this.mDirtyFlags = 2048L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        this.quoteMeterBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 25, the view model, is handled. Any other id returns false so the
        // caller knows nothing was set.
        if (25 != variableId) {
            return false;
        }
        setViewModel((StockDetailViewModel) variable);
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding too, so its LiveData observers follow the same
        // lifecycle.
        this.quoteMeterBar.setLifecycleOwner(lifecycleOwner);
    }
}
