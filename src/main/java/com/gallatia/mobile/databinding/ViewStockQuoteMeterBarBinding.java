package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.stockdetail.data.QuoteMeterBarUI;

/**
 * Holds five views plus the data and clickListener variables; a subclass supplies the setters and
 * writes them to the views.
 */
public abstract class ViewStockQuoteMeterBarBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    public QuoteMeterBarUI data;

    public View.OnClickListener clickListener;

    public ViewStockQuoteMeterBarBinding(Object _bindingComponent, View _root,
                                         ImageView imageView, TextView textView1, TextView textView2,
                                         TextView textView3, TextView textView4) {
        super(0, _root, _bindingComponent);
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    /**
     * Replaces the bound QuoteMeterBarUI; null is accepted by the signature.
     */
    public abstract void setData(QuoteMeterBarUI data);

    public abstract void setClickListener(View.OnClickListener clickListener);

}
