/*
 * Declares the view fields and the item and callback slots of the expanded stock detail panel. A
 * subclass passes the views in this constructor's argument order and does all of the binding. The
 * views are final and fixed at construction, while mItem and mCallback are written by the
 * subclass's setters.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import com.gallatia.mobile.ui.main.portfolio.adapter.PortfolioStockAdapter;
import com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem;
import com.github.mikephil.charting.charts.LineChart;

public abstract class HolderPortfolioStockLiteMoreBinding extends androidx.databinding.ViewDataBinding {
    public PortfolioItem.StockLite mItem;
    public PortfolioStockAdapter.Callback mCallback;
    public final LineChart chart;
    public final TextView bidPrice;
    public final TextView askPrice;
    public final TextView bidTitle;
    public final TextView bidVolume;
    public final TextView askTitle;
    public final TextView askVolume;
    public final TextView todayPrice;
    public final TextView todayChange;
    public final TextView todayTitle;
    public final TextView todayVolume;
    public final TextView tradeLabel;
    public final TextView tradeUnit;
    public final TextView tradeNote;

    public HolderPortfolioStockLiteMoreBinding(Object _bindingComponent, View _root, LineChart chart, TextView bidPrice, TextView askPrice, TextView bidTitle, TextView bidVolume, TextView askTitle, TextView askVolume, TextView todayPrice, TextView todayChange, TextView todayTitle, TextView todayVolume, TextView tradeLabel, TextView tradeUnit, TextView tradeNote) {
        // The last argument, 0, is the number of locally observed fields, which matches an
        // implementation whose onFieldChange never reacts.
        super(_bindingComponent, _root, 0);
        this.chart = chart;
        this.bidPrice = bidPrice;
        this.askPrice = askPrice;
        this.bidTitle = bidTitle;
        this.bidVolume = bidVolume;
        this.askTitle = askTitle;
        this.askVolume = askVolume;
        this.todayPrice = todayPrice;
        this.todayChange = todayChange;
        this.todayTitle = todayTitle;
        this.todayVolume = todayVolume;
        this.tradeLabel = tradeLabel;
        this.tradeUnit = tradeUnit;
        this.tradeNote = tradeNote;
    }
}
