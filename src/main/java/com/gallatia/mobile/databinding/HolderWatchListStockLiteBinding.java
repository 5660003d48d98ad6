/*
 * Declares the binding for a compact watch-list stock row. It exposes an inner layout, six text
 * views and a ViewStubProxy for a section that is inflated on demand, and it holds the item and
 * the adapter callback. Subclasses implement setItem; the callback has no abstract setter here.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter;
import com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData;

public abstract class HolderWatchListStockLiteBinding extends ViewDataBinding {

    public WatchListData.StockLiteItem mItem;
    public WatchListAdapter.Callback mCallback;

    /**
     * Two roots arrive. _root is the top view handed to ViewDataBinding, while root is an inner
     * ConstraintLayout kept as rootLayout. The zero local field count means no observable fields
     * are watched.
     */
    public HolderWatchListStockLiteBinding(Object _bindingComponent, View _root,
        ConstraintLayout root, TextView tvCode, TextView tvName,
        TextView tvPrice, AppCompatTextView tvTag, TextView tvChange,
        TextView tvChangePercent, ViewStubProxy chartStub) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = root;
        this.codeText = tvCode;
        this.nameText = tvName;
        this.priceText = tvPrice;
        this.tagText = tvTag;
        this.changeText = tvChange;
        this.changePercentText = tvChangePercent;
            this.chartStub = chartStub;
    }

    public abstract void setItem(WatchListData.StockLiteItem item);

    public final ConstraintLayout rootLayout;

    public final TextView codeText;

    public final TextView nameText;

    public final TextView priceText;

    public final AppCompatTextView tagText;

    public final TextView changeText;

    public final TextView changePercentText;

    /**
     * Wraps the ViewStub so the inflated section's binding can be reached; before inflation
     * getBinding yields null.
     */
    public final ViewStubProxy chartStub;

}
