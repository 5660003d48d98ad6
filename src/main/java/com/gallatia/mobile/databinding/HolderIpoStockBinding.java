package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.home.data.HomeItem;

/**
 * Holds one IPO stock row with a name view and a price view. The subclass fills both from
 * ipoStock.
 */
public abstract class HolderIpoStockBinding extends ViewDataBinding {

    public final TextView nameView;
    public final TextView priceView;
    @Bindable
    protected HomeItem.IPOStock mIpoStock;

    public HomeItem.IPOStock getIpoStock() {
        return mIpoStock;
    }

    public HolderIpoStockBinding(Object bindingComponent, View root, TextView nameView, TextView priceView) {
        super(bindingComponent, root, 0);
        this.nameView = nameView;
        this.priceView = priceView;
    }

    /**
     * Stores the stock and schedules a rebind.
     */
    public abstract void setIpoStock(HomeItem.IPOStock ipoStock);

  public static HolderIpoStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_ipo_stock, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderIpoStockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderIpoStockBinding bind(View view) {
    return (HolderIpoStockBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_ipo_stock);
  }
}
