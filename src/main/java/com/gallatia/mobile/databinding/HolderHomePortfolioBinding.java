/*
 * Declares the views of the portfolio card: a line chart and a pie chart from MPAndroidChart, the
 * holdings and time-period lists, an icon, five text views and the included loading-state binding.
 * It also holds the Assets item and the adapter callback. A concrete subclass supplies the views
 * and does the binding. The 1 passed to the superclass sets its observed-field count to one.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter;
import com.gallatia.mobile.ui.main.home.data.HomeItem;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class HolderHomePortfolioBinding extends ViewDataBinding {

    public final LineChart lineChart;
    public final PieChart pieChart;
    public final RecyclerView holdingsList;
    public final RecyclerView timePeriodList;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView changeView;
    public final TextView percentView;
    public final TextView footerView;
    public final ViewLoadingStateBinding loadingState;
    /**
     * Plain fields with no setter here, so assigning them does not by itself mark anything for
     * rebinding.
     */
    public HomeItem.Assets assets;
    public HomeItemAdapter.Callback callback;

    public HolderHomePortfolioBinding(Object bindingComponent, View root, LineChart lineChart, PieChart pieChart, RecyclerView holdingsList, RecyclerView timePeriodList, ImageView icon, TextView titleView, TextView valueView, TextView changeView, TextView percentView, TextView footerView, ViewLoadingStateBinding loadingState) {
        super(bindingComponent, root, 1);
        this.lineChart = lineChart;
        this.pieChart = pieChart;
        this.holdingsList = holdingsList;
        this.timePeriodList = timePeriodList;
        this.icon = icon;
        this.titleView = titleView;
        this.valueView = valueView;
        this.changeView = changeView;
        this.percentView = percentView;
        this.footerView = footerView;
        this.loadingState = loadingState;
    }

}
