/*
 * Declares the stock-detail screen binding with a single fragment-container field and no
 * observable slots.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityStockDetailBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public ActivityStockDetailBinding(Object obj, View view, FragmentContainerView fragmentContainer) {
        super(obj, view, 0);
        this.fragmentContainer = fragmentContainer;
    }

}
