/*
 * Abstract binding for the portfolio screen. It keeps the RecyclerView and two included bindings,
 * the summary and the stock controller, and stores the PortfolioViewModel. Static helpers inflate
 * R.layout.fragment_portfolio with the default binding component. The base class reserves three
 * observer slots, and a concrete subclass implements setViewModel().
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.main.portfolio.PortfolioViewModel;

public abstract class FragmentPortfolioBinding extends ViewDataBinding {

    public static final int viewModelId = 0;

    public PortfolioViewModel mViewModel;
    public final RecyclerView recyclerView;
    public final ViewPortfolioSummaryBinding summaryBinding;
    public final HolderPortfolioStockControllerBinding stockControllerBinding;

    public FragmentPortfolioBinding(Object bindingComponent, View root, RecyclerView recyclerView,
                                    ViewPortfolioSummaryBinding summaryBinding,
                                    HolderPortfolioStockControllerBinding stockControllerBinding) {
        super(bindingComponent, root, 3);
        this.recyclerView = recyclerView;
        this.summaryBinding = summaryBinding;
        this.stockControllerBinding = stockControllerBinding;
    }

    public abstract void setViewModel(PortfolioViewModel viewModel);

  public static FragmentPortfolioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_portfolio, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPortfolioBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

}
