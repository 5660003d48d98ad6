/*
 * Abstract binding for one banner: an ImageView and the BannerItem it shows, with the setter left
 * to a subclass and no observed fields.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.base.view.banner.BannerItem;

public abstract class HolderItemBannerBinding extends ViewDataBinding {

    public final ImageView imageView;
    public BannerItem banner;

    public HolderItemBannerBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public abstract void setBanner(BannerItem banner);

}
