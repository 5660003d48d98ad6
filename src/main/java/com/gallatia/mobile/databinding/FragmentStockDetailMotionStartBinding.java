/*
 * Abstract data-binding base for a stock-detail MotionLayout screen. It holds typed references to
 * the layout's views, to the included quote meter bar binding and to the bound
 * StockDetailViewModel. A subclass passes every view to the constructor, which stores each one in
 * a final field, and implements setViewModel and the binding logic.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.base.view.AutoFontFitTextView;
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel;

public abstract class FragmentStockDetailMotionStartBinding extends ViewDataBinding {
    /**
     * Public, mutable and nullable, so any code that reads it must handle null.
     */
    @Nullable
    public StockDetailViewModel mViewModel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final MotionLayout motionLayout;

    /**
     * A binding object for an included layout rather than a View, so it carries its own bindings.
     */
    @NonNull
    public final ViewStockQuoteMeterBarBinding quoteMeterBar;

    @NonNull
    public final RecyclerView recyclerViewFirst;

    @NonNull
    public final RecyclerView recyclerViewSecond;

    @NonNull
    public final RecyclerView recyclerViewThird;

    @NonNull
    public final TextView tvPriceFirst;

    @NonNull
    public final TextView tvPriceSecond;

    @NonNull
    public final TextView tvPriceThird;

    @NonNull
    public final TextView tvChangeFirst;

    @NonNull
    public final TextView tvChangeSecond;

    @NonNull
    public final TextView tvBidPrice;

    @NonNull
    public final TextView tvBidLabel;

    @NonNull
    public final TextView tvAskPrice;

    @NonNull
    public final TextView tvWatchList;

    @NonNull
    public final TextView tvOpenValue;

    @NonNull
    public final TextView tvCloseValue;

    @NonNull
    public final TextView tvHighValue;

    @NonNull
    public final TextView tvLowValue;

    @NonNull
    public final AutoFontFitTextView tvLastPrice;

    @NonNull
    public final TextView tvLastChange;

    @NonNull
    public final TextView tvVolume;

    public FragmentStockDetailMotionStartBinding(Object bindingComponent, View root, TextView tvTitle, MotionLayout motionLayout, ViewStockQuoteMeterBarBinding quoteMeterBar, RecyclerView recyclerViewFirst, RecyclerView recyclerViewSecond, RecyclerView recyclerViewThird, TextView tvPriceFirst, TextView tvPriceSecond, TextView tvPriceThird, TextView tvChangeFirst, TextView tvChangeSecond, TextView tvBidPrice, TextView tvBidLabel, TextView tvAskPrice, TextView tvWatchList, TextView tvOpenValue, TextView tvCloseValue, TextView tvHighValue, TextView tvLowValue, AutoFontFitTextView tvLastPrice, TextView tvLastChange, TextView tvVolume) {
        // The 10 passed to ViewDataBinding is the number of local field ids a subclass may use to
        // observe values.
        super(bindingComponent, root, 10);
        this.tvTitle = tvTitle;
        this.motionLayout = motionLayout;
        this.quoteMeterBar = quoteMeterBar;
        this.recyclerViewFirst = recyclerViewFirst;
        this.recyclerViewSecond = recyclerViewSecond;
        this.recyclerViewThird = recyclerViewThird;
        this.tvPriceFirst = tvPriceFirst;
        this.tvPriceSecond = tvPriceSecond;
        this.tvPriceThird = tvPriceThird;
        this.tvChangeFirst = tvChangeFirst;
        this.tvChangeSecond = tvChangeSecond;
        this.tvBidPrice = tvBidPrice;
        this.tvBidLabel = tvBidLabel;
        this.tvAskPrice = tvAskPrice;
        this.tvWatchList = tvWatchList;
        this.tvOpenValue = tvOpenValue;
        this.tvCloseValue = tvCloseValue;
        this.tvHighValue = tvHighValue;
        this.tvLowValue = tvLowValue;
        this.tvLastPrice = tvLastPrice;
        this.tvLastChange = tvLastChange;
        this.tvVolume = tvVolume;
    }

    /**
     * Hook for the viewModel variable; the argument may be null.
     */
    public abstract void setViewModel(@Nullable StockDetailViewModel viewModel);

}
