/*
 * Keeps the views of a stock-detail MotionLayout screen in step with the LiveData values of a
 * StockDetailViewModel. Observed values have local field ids 0 to 10, and a change to one calls
 * onFieldChange, which ORs that field's bit into mDirtyFlags; setVariable adds 0x800 and
 * invalidateAll sets 0x1000. executeBindings then takes the flags, re-reads and re-registers only
 * the LiveData whose group bit is set, and pushes the results into text views, recyclers and the
 * included quote meter bar binding. A click on amountText goes through mCallback22 to onItemClick,
 * which asks the view model for the next bid-ask size.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Binds StockDetailViewModel LiveData to the motion-end layout. Changes are tracked as bits in
 * mDirtyFlags and applied in executeBindings. Clicks on tvBidAskSize come back through
 * onItemClick.
 */
public class FragmentStockDetailMotionEndBindingImpl
        extends FragmentStockDetailMotionEndBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: the root (slot 0) contains view_stock_quote_meter_bar,
     * whose binding sits at slot 21 of the bindings array that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id and bound to no expression; they take slots 22 to 28, and the
     * constructor passes none of them on.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 29 covers slots 0 to 28 and must match the count handed to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[]{"view_stock_quote_meter_bar"}, new int[]{21},
                new int[]{com.gallatia.mobile.android.prod.R.layout.view_stock_quote_meter_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline1, 22);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline2, 23);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline, 24);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvOpenTitle, 25);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvCloseTitle, 26);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvHighTitle, 27);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvLowTitle, 28);
    }

    // listeners
    public final OnClickListener mCallback22;

    /**
     * Public entry point: mapBindings walks the inflated hierarchy and fills a 29-entry array
     * indexed by binding slot, which the private constructor unpacks.
     */
    public FragmentStockDetailMotionEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentStockDetailMotionEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the superclass in its fixed parameter order; slot 0 (the
        // MotionLayout root) and slots 22 to 28 are not passed here.
        super(bindingComponent, root
                , (TextView) bindings[15]
                , (ViewStockQuoteMeterBarBinding) bindings[21]
                , (RecyclerView) bindings[18]
                , (RecyclerView) bindings[20]
                , (RecyclerView) bindings[19]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (AutoFontFitTextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // Clears the tags that mapBindings used to locate each bound view, so they are not read as
        // binding tags again.
        this.amountText.setTag(null);
        ((MotionLayout) bindings[0]).setTag(null);
        // Links the included quote meter bar binding to this one so it becomes part of this
        // binding's hierarchy.
        setContainedBinding(this.quoteMeterBar);
        this.askRecycler.setTag(null);
        this.bidRecycler.setTag(null);
        this.tradeRecycler.setTag(null);
        this.changeText.setTag(null);
        this.closeText.setTag(null);
        this.dividendText.setTag(null);
        this.highText.setTag(null);
        this.industryText.setTag(null);
        this.lastPriceText.setTag(null);
        this.lowText.setTag(null);
        this.marketCapText.setTag(null);
        this.openText.setTag(null);
        this.pbText.setTag(null);
        this.peText.setTag(null);
        this.sectorText.setTag(null);
        this.sharesText.setTag(null);
        this.descriptionText.setTag(null);
        this.symbolText.setTag(null);
        this.volumeText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback22 = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, which installs the
        // constant setup guarded by 0x1000.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x1000 rather than ORing them, so the next pass recomputes all
     * values; the included binding is invalidated too, then a rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        quoteMeterBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included quote meter bar
     * binding still has pending bindings; the flag read is locked against concurrent onFieldChange
     * calls.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quoteMeterBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called when a value registered under localFieldId changes. Only fieldId 0, the value itself,
     * marks anything; ids 0 to 10 each map to one bit from 0x1 to 0x400, and any other id returns
     * false, meaning nothing to rebind. Example: localFieldId 3 sets 0x8, and the next pass
     * rebinds askRecycler through the mask 0x1808.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState(fieldId);
            case 1 :
                return onChangeQuoteMeterBarUi(fieldId);
            case 2 :
                return onChangeBidAskVisible(fieldId);
            case 3 :
                return onChangeBidAskListData(fieldId);
            case 4 :
                return onChangeBidAskFlag(fieldId);
            case 5 :
                return onChangeTopInfo(fieldId);
            case 6 :
                return onChangeRecyclerList(fieldId);
            case 7 :
                return onChangeQuoteMeterBarBinding(fieldId);
            case 8 :
                return onChangeWatchListFlag(fieldId);
            case 9 :
                return onChangeListData(fieldId);
            case 10 :
                // Field 10 is the bidAskSize LiveData registered in executeBindings; its bit 0x400
                // drives the amountText text through the mask 0x1c00.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Bit 0x80 for field 7 matches none of the apply masks in executeBindings, so on its own it
     * leads only to the final executeBindingsOn(quoteMeterBar) call.
     */
    public final boolean onChangeQuoteMeterBarBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, for the LiveData from getBidAskList, which fills askRecycler.
     */
    public final boolean onChangeBidAskListData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200, for the LiveData from getContentItems, which fills bidRecycler.
     */
    public final boolean onChangeListData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, for the isShowBidAskListIcon LiveData as registered under field 4, which sets the
     * visibility of amountText.
     */
    public final boolean onChangeBidAskFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100, for isShowQuoteMeterBar, which shows or hides the root of the included bar.
     */
    public final boolean onChangeWatchListFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, for getQuoteMeterBarUI, whose value is passed to quoteMeterBar.setData.
     */
    public final boolean onChangeQuoteMeterBarUi(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1, for the isShowBidAskList LiveData registered under field 0, which toggles
     * changeText and lastPriceText.
     */
    public final boolean onChangeLoadingState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, for isShowBidAskListIcon as registered under field 2, which selects widths and
     * paddings.
     */
    public final boolean onChangeBidAskVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, for getStatusInfoItems, which fills tradeRecycler.
     */
    public final boolean onChangeRecyclerList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, for getTopInfoData, which drives most price texts and the watch-list label and
     * icon.
     */
    public final boolean onChangeTopInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 25. It casts the value to StockDetailViewModel, which throws
     * ClassCastException for another type, and sets 0x800 so every group recomputes on the next
     * pass. It then notifies property observers and schedules a rebind. Any other id returns false
     * so the caller knows it was not handled.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 25 is the id of the viewModel variable
        if (25 == variableId) {
            this.mViewModel = (StockDetailViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Runs in two phases. First, for each set group bit, it fetches the LiveData from the view
     * model, re-registers it under its field id so later changes reach onFieldChange, and derives
     * values. Then it writes those values to the views under the same masks. Every group mask
     * except the lone 0x1000 one includes 0x1800, so a new view model or invalidateAll refreshes
     * all groups.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model; when it is null every LiveData stays
        // null, its registration is dropped and the views get the defaults false, null or 0.
        StockDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelBidAskSizeToString = null;
        QuoteMeterBarUI viewModelQuoteMeterBarUiGetValue = null;
        boolean viewModelIsShowBidAskListIconBoolean = false;
        List viewModelContentItemsGetValue = null;
        java.lang.String alfPriceChangeFormatted = null;
        java.lang.String statusPriceChangePercentFormatted = null;
        boolean viewModelIsShowBidAskListInverted = false;
        java.lang.String bidPrice = null;
        java.lang.String askPrice = null;
        java.lang.String highPrice = null;
        java.lang.String openPrice = null;
        java.lang.String nominal = null;
        java.lang.String alf = null;
        java.lang.String lowPrice = null;
        java.lang.String bidVolume = null;
        int alfPriceChangeColor = 0;
        java.lang.String watchListText = null;
        StockDetailClickListener viewModelPriceListener = null;
        boolean viewModelIsShowQuoteMeterBarBoolean = false;
        float tvVolumeMaxWidth = 0f;
        int statusPriceChangePercentColor = 0;
        float tvSymbolPaddingStart = 0f;
        float tvChangeMaxWidth = 0f;
        float tvBidPaddingEnd = 0f;
        java.lang.String askPriceChange = null;
        List viewModelStatusInfoItemsGetValue = null;
        StockDetailClickListener viewModelButtonListener4 = null;
        java.lang.String vwap = null;
        List viewModelBidAskListGetValue = null;
        boolean showVwap = false;
        Drawable watchListDrawable = null;
        // 0x80 (quote meter bar binding) alone needs no recomputation
        if ((dirtyFlags & 0x1f7fL) != 0) {
            // safeUnbox turns a null Boolean into false, so when the value is missing the inverted
            // flag is true and changeText and lastPriceText stay visible.
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData viewModelIsShowBidAskList = null;
                if (viewModel != null) {
                    viewModelIsShowBidAskList = viewModel.isShowBidAskList();
                }
                updateLiveDataRegistration(0, viewModelIsShowBidAskList);
                viewModelIsShowBidAskListInverted = !safeUnbox(viewModelIsShowBidAskList != null ? (Boolean) viewModelIsShowBidAskList.getValue() : null);
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData viewModelQuoteMeterBarUi = null;
                if (viewModel != null) {
                    viewModelQuoteMeterBarUi = viewModel.getQuoteMeterBarUI();
                }
                updateLiveDataRegistration(1, viewModelQuoteMeterBarUi);
                if (viewModelQuoteMeterBarUi != null) {
                    viewModelQuoteMeterBarUiGetValue = (QuoteMeterBarUI) viewModelQuoteMeterBarUi.getValue();
                }
            }
            // One flag picks all four dimensions. True gives
            // stock_bid_ask_price_max_width_only_one and bid_padding_start_streaming; false gives
            // stock_bid_ask_price_max_width and bid_padding_start_normal. The widths go to
            // closeText and lowText, the paddings to dividendText and marketCapText.
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData viewModelIsShowBidAskListIcon = null;
                if (viewModel != null) {
                    viewModelIsShowBidAskListIcon = viewModel.isShowBidAskListIcon();
                }
                updateLiveDataRegistration(2, viewModelIsShowBidAskListIcon);
                boolean isShowBidAskListIcon = safeUnbox(viewModelIsShowBidAskListIcon != null ? (Boolean) viewModelIsShowBidAskListIcon.getValue() : null);
                if ((dirtyFlags & 0x1804L) != 0) {
                    dirtyFlags |= isShowBidAskListIcon ? 17121280L : 8560640L;
                }
                Resources tvChangeResources = this.closeText.getResources();
                tvChangeMaxWidth = isShowBidAskListIcon ? tvChangeResources.getDimension(com.gallatia.mobile.android.prod.R.dimen.stock_bid_ask_price_max_width_only_one)
                        : tvChangeResources.getDimension(com.gallatia.mobile.android.prod.R.dimen.stock_bid_ask_price_max_width);
                Resources tvSymbolResources = this.marketCapText.getResources();
                tvSymbolPaddingStart = isShowBidAskListIcon ? tvSymbolResources.getDimension(com.gallatia.mobile.android.prod.R.dimen.bid_padding_start_streaming)
                        : tvSymbolResources.getDimension(com.gallatia.mobile.android.prod.R.dimen.bid_padding_start_normal);
                tvBidPaddingEnd = isShowBidAskListIcon ? this.dividendText.getResources().getDimension(com.gallatia.mobile.android.prod.R.dimen.bid_padding_start_streaming)
                        : this.dividendText.getResources().getDimension(com.gallatia.mobile.android.prod.R.dimen.bid_padding_start_normal);
                tvVolumeMaxWidth = isShowBidAskListIcon ? this.lowText.getResources().getDimension(com.gallatia.mobile.android.prod.R.dimen.stock_bid_ask_price_max_width_only_one)
                        : this.lowText.getResources().getDimension(com.gallatia.mobile.android.prod.R.dimen.stock_bid_ask_price_max_width);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData viewModelBidAskList = null;
                if (viewModel != null) {
                    viewModelBidAskList = viewModel.getBidAskList();
                }
                updateLiveDataRegistration(3, viewModelBidAskList);
                if (viewModelBidAskList != null) {
                    viewModelBidAskListGetValue = (List) viewModelBidAskList.getValue();
                }
            }
            // The same isShowBidAskListIcon LiveData is registered a second time under field 4, so
            // one change sets both 0x4 and 0x10 and refreshes the dimensions as well as the
            // amountText visibility.
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData viewModelIsShowBidAskListIcon = null;
                if (viewModel != null) {
                    viewModelIsShowBidAskListIcon = viewModel.isShowBidAskListIcon();
                }
                updateLiveDataRegistration(4, viewModelIsShowBidAskListIcon);
                viewModelIsShowBidAskListIconBoolean = safeUnbox(viewModelIsShowBidAskListIcon != null ? (Boolean) viewModelIsShowBidAskListIcon.getValue() : null);
            }
            // When the top info value is null, every text stays null, both changes stay 0.0 and
            // favorite stays false, so the views show empty texts and the add-to-watch-list label
            // and icon.
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData viewModelTopInfoData = null;
                if (viewModel != null) {
                    viewModelTopInfoData = viewModel.getTopInfoData();
                }
                updateLiveDataRegistration(5, viewModelTopInfoData);
                StockTopInfoData viewModelTopInfoDataGetValue = null;
                if (viewModelTopInfoData != null) {
                    viewModelTopInfoDataGetValue = (StockTopInfoData) viewModelTopInfoData.getValue();
                }
                boolean favorite = false;
                double statusPriceChangePercent = 0.0;
                double alfPriceChange = 0.0;
                if (viewModelTopInfoDataGetValue != null) {
                    statusPriceChangePercent = viewModelTopInfoDataGetValue.getChangePercent();
                    lowPrice = viewModelTopInfoDataGetValue.getDayLow();
                    bidPrice = viewModelTopInfoDataGetValue.getBid();
                    vwap = viewModelTopInfoDataGetValue.getWeightedAverage();
                    favorite = viewModelTopInfoDataGetValue.isFav();
                    openPrice = viewModelTopInfoDataGetValue.getDayOpen();
                    nominal = viewModelTopInfoDataGetValue.getNominal();
                    showVwap = viewModelTopInfoDataGetValue.isShowVWap();
                    alfPriceChange = viewModelTopInfoDataGetValue.getChange();
                    askPriceChange = viewModelTopInfoDataGetValue.getAskVol();
                    highPrice = viewModelTopInfoDataGetValue.getDayHigh();
                    bidVolume = viewModelTopInfoDataGetValue.getBidVol();
                    askPrice = viewModelTopInfoDataGetValue.getAsk();
                    alf = viewModelTopInfoDataGetValue.getDayPreClose();
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                    dirtyFlags |= favorite ? 5242880L : 2621440L;
                }
                // The percent change and the absolute change each get a color from PriceUtils
                // using the root view's context, and a signed text.
                statusPriceChangePercentColor = PriceUtils.getChangeColor(getRoot().getContext(), statusPriceChangePercent);
                statusPriceChangePercentFormatted = PriceUtils.formatSignedPercent(statusPriceChangePercent);
                // favorite selects both the label and the start icon of pbText: the added text
                // with icon_watchlist_svg, or the add text with icon_watchlist_add_svg_small.
                watchListText = favorite ? this.pbText.getResources().getString(com.gallatia.mobile.android.prod.R.string.stock_added_to_watch_list)
                        : this.pbText.getResources().getString(com.gallatia.mobile.android.prod.R.string.stock_add_to_watch_list);
                watchListDrawable = AppCompatResources.getDrawable(this.pbText.getContext(),
                        favorite ? com.gallatia.mobile.android.prod.R.drawable.icon_watchlist_svg
                        : com.gallatia.mobile.android.prod.R.drawable.icon_watchlist_add_svg_small);
                alfPriceChangeFormatted = PriceUtils.formatSignedPrice(alfPriceChange);
                alfPriceChangeColor = PriceUtils.getChangeColor(getRoot().getContext(), alfPriceChange);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData viewModelStatusInfoItems = null;
                if (viewModel != null) {
                    viewModelStatusInfoItems = viewModel.getStatusInfoItems();
                }
                updateLiveDataRegistration(6, viewModelStatusInfoItems);
                if (viewModelStatusInfoItems != null) {
                    viewModelStatusInfoItemsGetValue = (List) viewModelStatusInfoItems.getValue();
                }
            }
            // Both listeners come from plain getters, not LiveData, so they refresh only when the
            // view model is set or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    viewModelPriceListener = viewModel.getPriceListener();
                    viewModelButtonListener4 = viewModel.getButtonListener4();
                }
            }
            // A null isShowQuoteMeterBar value unboxes to false, which hides the bar.
            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData viewModelIsShowQuoteMeterBar = null;
                if (viewModel != null) {
                    viewModelIsShowQuoteMeterBar = viewModel.isShowQuoteMeterBar();
                }
                updateLiveDataRegistration(8, viewModelIsShowQuoteMeterBar);
                viewModelIsShowQuoteMeterBarBoolean = safeUnbox(viewModelIsShowQuoteMeterBar != null ? (Boolean) viewModelIsShowQuoteMeterBar.getValue() : null);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData viewModelContentItems = null;
                if (viewModel != null) {
                    viewModelContentItems = viewModel.getContentItems();
                }
                updateLiveDataRegistration(9, viewModelContentItems);
                if (viewModelContentItems != null) {
                    viewModelContentItemsGetValue = (List) viewModelContentItems.getValue();
                }
            }
            // A null LiveData or a null Integer leaves the text null and clears amountText;
            // otherwise the number is shown in decimal, for example 5 becomes "5".
            if ((dirtyFlags & 0x1c00L) != 0) {
                LiveData viewModelBidAskSize = null;
                if (viewModel != null) {
                    viewModelBidAskSize = viewModel.getBidAskSize();
                }
                updateLiveDataRegistration(10, viewModelBidAskSize);
                java.lang.Integer viewModelBidAskSizeValue = null;
                if (viewModelBidAskSize != null) {
                    viewModelBidAskSizeValue = (java.lang.Integer) viewModelBidAskSize.getValue();
                }
                if (viewModelBidAskSizeValue != null) {
                    viewModelBidAskSizeToString = viewModelBidAskSizeValue.toString();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1810L) != 0) {
            BindingAdapters.setVisible(this.amountText, viewModelIsShowBidAskListIconBoolean);
        }
        // Constant setup done only on a full invalidation: the throttled click listener on
        // amountText and a 14-character limit on seven value texts.
        if ((dirtyFlags & 0x1000L) != 0) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.amountText, mCallback22);
            BindingAdapters.setMaxLength(this.closeText, 14);
            BindingAdapters.setMaxLength(this.highText, 14);
            BindingAdapters.setMaxLength(this.lowText, 14);
            BindingAdapters.setMaxLength(this.openText, 14);
            BindingAdapters.setMaxLength(this.peText, 14);
            BindingAdapters.setMaxLength(this.sectorText, 14);
            BindingAdapters.setMaxLength(this.sharesText, 14);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelBidAskSizeToString);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            BindingAdapters.setVisible(this.quoteMeterBar.getRoot(), viewModelIsShowQuoteMeterBarBoolean);
        }
        // Data and listeners are handed to the included binding here; its executeBindingsOn call
        // at the end renders them.
        if ((dirtyFlags & 0x1802L) != 0) {
            this.quoteMeterBar.setData(viewModelQuoteMeterBarUiGetValue);
        }
        // pbText gets getButtonListener4 through the throttled adapter, while quoteMeterBar gets
        // the price listener.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.quoteMeterBar.setClickListener(viewModelPriceListener);
            ViewThrottleBindingAdapter.setThrottledClickListener(this.pbText, viewModelButtonListener4);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            BindingAdapters.bindBidAskList(this.askRecycler, viewModelBidAskListGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            BindingAdapters.bindItemList(this.bidRecycler, viewModelContentItemsGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            BindingAdapters.bindItemList(this.tradeRecycler, viewModelStatusInfoItemsGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            BindingAdapters.setVisible(this.changeText, viewModelIsShowBidAskListInverted);
            BindingAdapters.setVisible(this.lastPriceText, viewModelIsShowBidAskListInverted);
        }
        // showVwap sets the visibility of both highText and industryText; highText shows the
        // weighted average.
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.changeText, askPriceChange);
            TextViewBindingAdapter.setText(this.closeText, askPrice);
            BindingAdapters.setVisible(this.highText, showVwap);
            TextViewBindingAdapter.setText(this.highText, vwap);
            BindingAdapters.setVisible(this.industryText, showVwap);
            TextViewBindingAdapter.setText(this.lastPriceText, bidVolume);
            TextViewBindingAdapter.setText(this.lowText, bidPrice);
            TextViewBindingAdapter.setText(this.openText, openPrice);
            TextView watchListView = this.pbText;
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its
            // intrinsic size first; only the left slot is replaced and the other three existing
            // drawables are kept, while a null drawable clears the left slot.
            if (watchListDrawable != null) {
                watchListDrawable.setBounds(0, 0, watchListDrawable.getIntrinsicWidth(), watchListDrawable.getIntrinsicHeight());
            }
            Drawable[] tvPbOldDrawables = watchListView.getCompoundDrawables();
            watchListView.setCompoundDrawables(watchListDrawable, tvPbOldDrawables[1], tvPbOldDrawables[2], tvPbOldDrawables[3]);
            TextViewBindingAdapter.setText(this.pbText, watchListText);
            TextViewBindingAdapter.setText(this.peText, highPrice);
            TextViewBindingAdapter.setText(this.sectorText, lowPrice);
            TextViewBindingAdapter.setText(this.sharesText, alf);
            // Set directly rather than through TextViewBindingAdapter, so the text is applied even
            // when it is unchanged.
            this.descriptionText.setText(nominal);
            TextViewBindingAdapter.setText(this.symbolText, alfPriceChangeFormatted);
            this.symbolText.setTextColor(alfPriceChangeColor);
            TextViewBindingAdapter.setText(this.volumeText, statusPriceChangePercentFormatted);
            this.volumeText.setTextColor(statusPriceChangePercentColor);
        }
        // Applies the widths and paddings chosen from isShowBidAskListIcon in the compute phase.
        if ((dirtyFlags & 0x1804L) != 0) {
            BindingAdapters.setMaxWidth(this.closeText, tvChangeMaxWidth);
            View tvBidView = this.dividendText;
            ViewBindingAdapter.setPaddingEnd(tvBidView, tvBidPaddingEnd);
            BindingAdapters.setMaxWidth(this.lowText, tvVolumeMaxWidth);
            View tvSymbolView = this.marketCapText;
            ViewBindingAdapter.setPaddingStart(tvSymbolView, tvSymbolPaddingStart);
        }
        // Runs the included binding's pending work last, after it has received its visibility,
        // data and listener above.
        executeBindingsOn(quoteMeterBar);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId) {
        // sourceId is not checked; mCallback22, created with id 1, is the only callback here. If
        // nextBidAskSize updates the bidAskSize LiveData, field 10 sets 0x400 and the next pass
        // rewrites amountText.
        StockDetailViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.nextBidAskSize();
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
