/*
 * Holds the views of the stock detail motion-end layout: price and trading statistic texts, a
 * description text, three RecyclerViews, an included quote meter bar binding, and a
 * StockDetailViewModel field. The class is abstract and contains no binding logic; its constructor
 * only stores the views it is given.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.base.view.AutoFontFitTextView;
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel;

/**
 * Every view field is final and assigned once in the constructor, so the references cannot change
 * after construction.
 */
public abstract class FragmentStockDetailMotionEndBinding extends ViewDataBinding {
    public final TextView amountText;
    public final RecyclerView askRecycler;
    public final RecyclerView bidRecycler;
    public final TextView changeText;
    public final TextView closeText;
    public final AutoFontFitTextView descriptionText;
    public final TextView dividendText;
    public final TextView highText;
    public final TextView industryText;
    public final TextView lastPriceText;
    public final TextView lowText;
    public final TextView marketCapText;
    public final TextView openText;
    public final TextView pbText;
    public final TextView peText;
    public final ViewStockQuoteMeterBarBinding quoteMeterBar;
    public final TextView sectorText;
    public final TextView sharesText;
    public final TextView symbolText;
    public final RecyclerView tradeRecycler;
    public final TextView volumeText;
    /**
     * Unlike the view fields, this one is public and non-final, so it can be assigned after
     * construction; it starts null.
     */
    public StockDetailViewModel mViewModel;

    /**
     * The parameter order differs from the field order, with quoteMeterBar second and the three
     * recyclers before changeText, so callers must follow this signature. The 11 passed to the
     * base is the number of local observable field ids.
     */
    public FragmentStockDetailMotionEndBinding(Object bindingComponent, View view, TextView amountText, ViewStockQuoteMeterBarBinding quoteMeterBar, RecyclerView askRecycler, RecyclerView bidRecycler, RecyclerView tradeRecycler, TextView changeText, TextView closeText, TextView dividendText, TextView highText, TextView industryText, TextView lastPriceText, TextView lowText, TextView marketCapText, TextView openText, TextView pbText, TextView peText, TextView sectorText, TextView sharesText, AutoFontFitTextView descriptionText, TextView symbolText, TextView volumeText) {
        super(bindingComponent, view, 11);
        this.amountText = amountText;
        this.askRecycler = askRecycler;
        this.bidRecycler = bidRecycler;
        this.changeText = changeText;
        this.closeText = closeText;
        this.descriptionText = descriptionText;
        this.dividendText = dividendText;
        this.highText = highText;
        this.industryText = industryText;
        this.lastPriceText = lastPriceText;
        this.lowText = lowText;
        this.marketCapText = marketCapText;
        this.openText = openText;
        this.pbText = pbText;
        this.peText = peText;
        this.quoteMeterBar = quoteMeterBar;
        this.sectorText = sectorText;
        this.sharesText = sharesText;
        this.symbolText = symbolText;
        this.tradeRecycler = tradeRecycler;
        this.volumeText = volumeText;
    }

}
