/*
 * Declares the chart-setting dialog binding. It has image, linear layout and recycler view fields
 * fixed at construction, a public stock-detail view model field, and an abstract setter for that
 * model. One observable slot is reserved through the parent.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel;

public abstract class DialogChartSettingBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    /**
     * This field is public and not final, so it is null until assigned and any caller can replace
     * it.
     */
    public StockDetailViewModel viewModel;

    public DialogChartSettingBinding(Object obj, View view, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(obj, view, 1);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }


    /**
     * Subclasses decide how the model is stored and bound.
     */
    public abstract void setViewModel(StockDetailViewModel stockDetailViewModel);

}
