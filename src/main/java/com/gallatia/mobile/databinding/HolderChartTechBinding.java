/*
 * Base binding for a technical-chart holder: it keeps the KLineTechChart view handed in by a
 * subclass and a slot for its chart item.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.base.view.chart.KLineTechChart;
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;

public   abstract class HolderChartTechBinding extends ViewDataBinding {
    public final KLineTechChart chart;
    // variables
    public StockContentItem.TechChart mTechChart;

    public HolderChartTechBinding(Object _bindingComponent, View _root
        , KLineTechChart chart
    ) {
        // 0 means the base observes no local fields here.
        super(_bindingComponent, _root, 0);
        this.chart = chart;
    }
}
