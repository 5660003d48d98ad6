/*
 * Base binding for a main-chart holder: it keeps the KLineMainChart view handed in by a subclass
 * and a slot for the chart's data item.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.base.view.chart.KLineMainChart;
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;

public   abstract class HolderChartMainBinding extends ViewDataBinding {
    public final KLineMainChart chart;
    // variables
    public StockContentItem.MainChart mMainChart;

    public HolderChartMainBinding(Object _bindingComponent, View _root
        , KLineMainChart chart
    ) {
        // 0 means the base observes no local fields for this layout.
        super(_bindingComponent, _root, 0);
        this.chart = chart;
    }
}
