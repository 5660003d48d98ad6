/*
 * Abstract binding for the stock detail screen. It keeps the buy and sell buttons, the favorite
 * and share icons, the refresh layout with its content list, and five text views. It also keeps
 * three nested bindings, for the motion start layout, the etnet view and the loading state, and
 * stores the StockDetailViewModel. Static helpers inflate R.layout.fragment_stock_detail with the
 * default binding component. A concrete subclass implements setViewModel().
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.base.view.ScrollChildSwipeRefreshLayout;
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel;

public abstract class FragmentStockDetailBinding extends ViewDataBinding {

    public static final int viewModelId = 0;

    public StockDetailViewModel viewModel;
    public final Button buyButton;
    public final Button sellButton;
    public final ImageView favoriteImage;
    public final ImageView shareImage;
    /**
     * Binding of a nested layout; its views are reached through it rather than as fields of this
     * class.
     */
    public final FragmentStockDetailMotionStartBinding motionStartBinding;
    public final ScrollChildSwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView contentList;
    public final TextView priceText;
    public final TextView changeText;
    public final TextView volumeText;
    public final TextView turnoverText;
    public final TextView statusText;
    public final ViewEtnetBinding etNetBinding;
    public final ViewLoadingStateBinding loadingStateBinding;

    public FragmentStockDetailBinding(Object bindingComponent, View root, int dataBindingId, Button buyButton,
                                      Button sellButton, ImageView favoriteImage, ImageView shareImage,
                                      FragmentStockDetailMotionStartBinding motionStartBinding,
                                      ScrollChildSwipeRefreshLayout swipeRefreshLayout, RecyclerView contentList,
                                      TextView priceText, TextView changeText, TextView volumeText,
                                      TextView turnoverText, TextView statusText, ViewEtnetBinding etNetBinding,
                                      ViewLoadingStateBinding loadingStateBinding) {
        // dataBindingId is passed straight to the base constructor as the number of observer
        // slots, so, unlike the other bindings here, that count comes from the caller.
        super(bindingComponent, root, dataBindingId);
        this.buyButton = buyButton;
        this.sellButton = sellButton;
        this.favoriteImage = favoriteImage;
        this.shareImage = shareImage;
        this.motionStartBinding = motionStartBinding;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.contentList = contentList;
        this.priceText = priceText;
        this.changeText = changeText;
        this.volumeText = volumeText;
        this.turnoverText = turnoverText;
        this.statusText = statusText;
        this.etNetBinding = etNetBinding;
        this.loadingStateBinding = loadingStateBinding;
    }

    public abstract void setViewModel(StockDetailViewModel viewModel);

  public static FragmentStockDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stock_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStockDetailBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the caller is responsible for adding the root view.
    return inflate(inflater, null, false);
  }

}
