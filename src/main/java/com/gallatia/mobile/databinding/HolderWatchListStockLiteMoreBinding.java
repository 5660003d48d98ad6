/*
 * Declares the binding for a section of a watch-list stock row. The section is made of a LineChart
 * and thirteen text views of titles and values, and the binding also holds the item and the
 * adapter callback for that section. No abstract setter is declared for either value, and no
 * binding logic lives here.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter;
import com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData;
import com.github.mikephil.charting.charts.LineChart;

public abstract class HolderWatchListStockLiteMoreBinding extends ViewDataBinding {

    public WatchListData.StockLiteItem mItem;
    public WatchListAdapter.Callback mCallback;

    /**
     * Parameters map in order to the fields, in the order the implementation passes its views.
     */
    public HolderWatchListStockLiteMoreBinding(Object _bindingComponent, View _root,
        LineChart chart,
        TextView week52HighText,
        TextView week52LowText,
        TextView week52Title,
        TextView bidText,
        TextView askText,
        TextView pbTitle,
        TextView pbText,
        TextView highText,
        TextView marketCapText,
        TextView turnOverTitle,
        TextView turnOverText,
        TextView volumeTitle,
        TextView volumeText) {
        // A zero local field count means no observable values are watched, so the views change
        // only through rebinds or direct access.
        super(_bindingComponent, _root, 0);
        this.chart = chart;
        this.week52HighText = week52HighText;
        this.week52LowText = week52LowText;
        this.week52Title = week52Title;
        this.bidText = bidText;
        this.askText = askText;
        this.pbTitle = pbTitle;
        this.pbText = pbText;
        this.highText = highText;
        this.marketCapText = marketCapText;
        this.turnOverTitle = turnOverTitle;
        this.turnOverText = turnOverText;
        this.volumeTitle = volumeTitle;
        this.volumeText = volumeText;
    }

    /**
     * Held by reference for callers; this class puts no data into the chart.
     */
    public final LineChart chart;

    public final TextView week52HighText;

    public final TextView week52LowText;

    public final TextView week52Title;

    public final TextView bidText;

    public final TextView askText;

    public final TextView pbTitle;

    public final TextView pbText;

    public final TextView highText;

    public final TextView marketCapText;

    public final TextView turnOverTitle;

    public final TextView turnOverText;

    public final TextView volumeTitle;

    public final TextView volumeText;

}
