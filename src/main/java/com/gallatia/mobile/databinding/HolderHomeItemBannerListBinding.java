/*
 * Base binding for the home banner card, holding the BannerView and a slot for the banner-list
 * item a subclass binds.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.base.view.banner.BannerView;
import com.gallatia.mobile.ui.main.home.data.HomeItem;

public   abstract class HolderHomeItemBannerListBinding extends ViewDataBinding {
    public final BannerView bannerView;
    // variables
    public HomeItem.BannerList mBannerList;

    public HolderHomeItemBannerListBinding(Object _bindingComponent, View _root
        , BannerView bannerView
    ) {
        // 0 means the base observes no local fields.
        super(_bindingComponent, _root, 0);
        this.bannerView = bannerView;
    }
}
