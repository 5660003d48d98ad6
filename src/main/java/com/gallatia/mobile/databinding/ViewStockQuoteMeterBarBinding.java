/*
 * Abstract binding for a quote meter bar: it holds one ImageView and four TextViews handed in by a
 * subclass, plus data and click-listener variables that subclasses fill through setData and
 * setClickListener.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.data.QuoteMeterBarUI;

public abstract class ViewStockQuoteMeterBarBinding extends ViewDataBinding {

    public final ImageView btnQuoteMeterNavigate;
    public final TextView tvLastUpdateTime;
    public final TextView tvQuoteMeterName;
    public final TextView tvQuoteMeterPrice;
    public final TextView tvQuoteMeterStatus;

    public QuoteMeterBarUI mData;

    public View.OnClickListener mClickListener;

    public ViewStockQuoteMeterBarBinding(Object _bindingComponent, View _root,
                                         ImageView btnQuoteMeterNavigate, TextView tvLastUpdateTime, TextView tvQuoteMeterName,
                                         TextView tvQuoteMeterPrice, TextView tvQuoteMeterStatus) {
        // Passes 0 as the number of observed local fields, so this layout watches no LiveData or
        // observable fields.
        super(_bindingComponent, _root, 0);
        this.btnQuoteMeterNavigate = btnQuoteMeterNavigate;
        this.tvLastUpdateTime = tvLastUpdateTime;
        this.tvQuoteMeterName = tvQuoteMeterName;
        this.tvQuoteMeterPrice = tvQuoteMeterPrice;
        this.tvQuoteMeterStatus = tvQuoteMeterStatus;
    }

    public abstract void setData(QuoteMeterBarUI data);

    public abstract void setClickListener(View.OnClickListener clickListener);

}
