/*
 * Base binding for an order title row: it holds the title and click callback that the subclass
 * reads when binding and on click, plus the arrow ImageView, and its zero tells the superclass
 * that no observable fields are tracked.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.adapter.StockContentItemListAdapter;
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;

public abstract class HolderStockDetailTodayOrderTitleBinding extends ViewDataBinding {

    public StockContentItem.OrderTitle mOrderTitle;
    public StockContentItemListAdapter.Callback mCallback;
    public final ImageView imageView;

    public HolderStockDetailTodayOrderTitleBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

}
