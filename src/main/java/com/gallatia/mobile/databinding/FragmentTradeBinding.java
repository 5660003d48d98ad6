/*
 * Declares the view fields of the trade screen binding and a static inflate entry point, leaving
 * setViewModel to a subclass. inflate builds R.layout.fragment_trade with the default
 * DataBindingComponent. The constructor stores the views a subclass has already located.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.main.trade.TradeViewModel;

public abstract class FragmentTradeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ViewEtnetHolderBinding etnetHolder;
    @NonNull
    public final ImageView tradeIconCenter;
    @NonNull
    public final ImageView tradeIconLeft;
    @NonNull
    public final ImageView tradeIconRight;
    @NonNull
    public final RecyclerView tradeRecyclerView;
    @NonNull
    public final TextView tradeSubtitleText;
    @NonNull
    public final TextView tradeTitleText;
    @NonNull
    public final TextView tradeInfoText;
    @NonNull
    public final TextView tradeHintText;
    @NonNull
    public final TextView tradeStatusText;
    @NonNull
    public final TextView tradeFooterText;
    public TradeViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setViewModel(@Nullable TradeViewModel viewModel);

    public static FragmentTradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trade, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The argument order differs from the field order: the three icons come first, then the list,
     * then six text views (subtitle, title, info, hint, status, footer), and the included holder
     * binding comes last.
     */
    public FragmentTradeBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ViewEtnetHolderBinding viewEtnetHolderBinding){
        // Reserves 4 local observable slots for the subclass's registrations.
        super(obj, view, 4);
        this.tradeIconCenter = imageView;
        this.tradeIconLeft = imageView2;
        this.tradeIconRight = imageView3;
        this.tradeRecyclerView = recyclerView;
        this.tradeSubtitleText = textView;
        this.tradeTitleText = textView2;
        this.tradeInfoText = textView3;
        this.tradeHintText = textView4;
        this.tradeStatusText = textView5;
        this.tradeFooterText = textView6;
        this.etnetHolder = viewEtnetHolderBinding;
    }
}
