package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter;
import com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding for the expanded stock details: a LineChart plus one text per statistic. It uses the
 * same item and callback types as the lite row.
 */
public abstract class HolderWatchListStockLiteMoreBinding extends ViewDataBinding {

    public WatchListData.StockLiteItem mItem;
    public WatchListAdapter.Callback mCallback;

    /**
     * Parameters map in order to the fields. tvDividen becomes dividendText and tvWeek becomes
     * weekText.
     */
    public HolderWatchListStockLiteMoreBinding(Object _bindingComponent, View _root,
        LineChart chart, TextView tvOpen, TextView tvHigh, TextView tvLow,
        TextView tvVolume, TextView tvTurnover, TextView tvPe,
        TextView tvPb, TextView tvPbRatio, TextView tvMarketCap,
        TextView tvDividen, TextView tvEps, TextView tvWeekHigh,
        TextView tvWeek) {
        super(_bindingComponent, _root, 0);
        this.chart = chart;
        this.openText = tvOpen;
        this.highText = tvHigh;
        this.lowText = tvLow;
        this.volumeText = tvVolume;
        this.turnoverText = tvTurnover;
        this.peText = tvPe;
        this.pbText = tvPb;
        this.pbRatioText = tvPbRatio;
        this.marketCapText = tvMarketCap;
        this.dividendText = tvDividen;
        this.epsText = tvEps;
        this.weekHighText = tvWeekHigh;
        this.weekText = tvWeek;
    }

    public final LineChart chart;

    public final TextView openText;

    public final TextView highText;

    public final TextView lowText;

    public final TextView volumeText;

    public final TextView turnoverText;

    public final TextView peText;

    public final TextView pbText;

    public final TextView pbRatioText;

    public final TextView marketCapText;

    public final TextView dividendText;

    public final TextView epsText;

    public final TextView weekHighText;

    public final TextView weekText;

  public static HolderWatchListStockLiteMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_watch_list_stock_lite_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderWatchListStockLiteMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderWatchListStockLiteMoreBinding bind(View view) {
    return (HolderWatchListStockLiteMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_watch_list_stock_lite_more);
  }
}
