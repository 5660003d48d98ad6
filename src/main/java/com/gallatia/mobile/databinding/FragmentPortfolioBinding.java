package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.main.portfolio.PortfolioViewModel;

/**
 * Base binding for the portfolio screen. Besides the list it holds two nested bindings, for the
 * summary and the stock controller.
 */
public abstract class FragmentPortfolioBinding extends ViewDataBinding {

    public static final int viewModelId = 0;

    public PortfolioViewModel viewModel;
    public final RecyclerView recyclerView;
    public final ViewPortfolioSummaryBinding summaryBinding;
    public final HolderPortfolioStockControllerBinding stockControllerBinding;

    public FragmentPortfolioBinding(Object bindingComponent, View root, RecyclerView recyclerView,
                                    ViewPortfolioSummaryBinding summaryBinding,
                                    HolderPortfolioStockControllerBinding stockControllerBinding) {
        // The count 3 is passed through to ViewDataBinding together with the root.
        super(3, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.summaryBinding = summaryBinding;
        this.stockControllerBinding = stockControllerBinding;
    }

    public abstract void setViewModel(PortfolioViewModel viewModel);
}
