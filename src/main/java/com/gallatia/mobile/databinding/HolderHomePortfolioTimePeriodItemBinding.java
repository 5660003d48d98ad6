/*
 * Abstract binding for one time-period chip: it keeps the label view and the @Bindable
 * PortfolioTimePeriod it shows. A subclass must implement the setter that marks the value changed
 * and rebinds. It tracks no observed fields.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.home.data.HomeItem;

public abstract class HolderHomePortfolioTimePeriodItemBinding extends ViewDataBinding {

    public final TextView labelView;
    @Bindable
    protected HomeItem.PortfolioTimePeriod mTimePeriod;

    public HomeItem.PortfolioTimePeriod getTimePeriod() {
        return mTimePeriod;
    }

    public HolderHomePortfolioTimePeriodItemBinding(Object bindingComponent, View root, TextView labelView) {
        super(bindingComponent, root, 0);
        this.labelView = labelView;
    }

    public abstract void setTimePeriod(HomeItem.PortfolioTimePeriod timePeriod);

}
