/*
 * Base binding for a recent stock row: it holds the six views the subclass fills and the current
 * RecentItem, and it passes zero to the superclass, so no observable fields are tracked.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.trade.data.RecentItem;

public abstract class HolderTradeRecentStockBinding extends ViewDataBinding {

    /**
     * Read by the subclass on each binding pass; writing it through setRecentItem, not directly,
     * is what marks it dirty and requests a rebind.
     */
    public RecentItem mRecentItem;
    public final ImageView arrowIcon;
    public final TextView codeText;
    public final TextView marketText;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView changeText;

    public HolderTradeRecentStockBinding(Object bindingComponent, View root
        , ImageView arrowIcon
        , TextView codeText
        , TextView marketText
        , TextView nameText
        , TextView priceText
        , TextView changeText
    ) {
        super(bindingComponent, root, 0);
        this.arrowIcon = arrowIcon;
        this.codeText = codeText;
        this.marketText = marketText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.changeText = changeText;
    }

    /**
     * The subclass implements this by storing the item and scheduling a rebind.
     */
    public abstract void setRecentItem(RecentItem recentItem);

}
