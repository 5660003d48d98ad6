/*
 * Holds the order-detail screen's views, a LineChart, its loading include, its view model and a
 * reference to its activity behind an abstract ViewDataBinding. The constructor fixes the twelve
 * mapped views and the include in final fields. The view model and activity are set through the
 * two abstract setters, which subclasses implement, and stay null until assigned.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.orderdetail.OrderDetailActivity;
import com.gallatia.mobile.ui.orderdetail.OrderDetailViewModel;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    // variables
    public static final int DEFAULT_FLAG = 0;
    /**
     * Both variable fields are public and mutable, unlike the final widget fields.
     */
    public OrderDetailViewModel viewModel;
    public OrderDetailActivity activity;

    // constructor
    public ActivityOrderDetailBinding(
            Object dataBindingComponent,
            View root,
            ImageView backImageView,
            ImageView shareImageView,
            LineChart chartView,
            RecyclerView recyclerView,
            TextView firstTextView,
            TextView secondTextView,
            TextView thirdTextView,
            TextView fourthTextView,
            TextView fifthTextView,
            TextView sixthTextView,
            TextView seventhTextView,
            TextView eighthTextView,
            ViewLoadingStateBinding loadingStateBinding) {
        // Reserves twelve local observable-field slots in ViewDataBinding.
        super(dataBindingComponent, root, 12);
        // Each widget is assigned once here, so every field keeps the same view for the life of
        // the binding.
        this.backImageView = backImageView;
        this.shareImageView = shareImageView;
        this.chartView = chartView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        // Keeps the nested loading-state binding so callers can reach its views through this
        // binding.
        this.loadingStateBinding = loadingStateBinding;
    }

    // setter methods
    public abstract void setActivity(OrderDetailActivity activity);
    public abstract void setViewModel(OrderDetailViewModel viewModel);

    // widgets
    public final ImageView backImageView;
    public final ImageView shareImageView;
    public final LineChart chartView;
    public final RecyclerView recyclerView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final TextView sixthTextView;
    public final TextView seventhTextView;
    public final TextView eighthTextView;
    public final ViewLoadingStateBinding loadingStateBinding;

}
