package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the order list. It exposes the back icon, the tab layout and the ViewPager2, and
 * declares no variables.
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {

    // variables
    public static final int DEFAULT_FLAG = 0;

    // constructor
    public ActivityOrderListBinding(
            Object dataBindingComponent,
            View root,
            ImageView backImageView,
            TabLayout tabLayout,
            ViewPager2 viewPager) {
        // Passes DEFAULT_FLAG (0) as the first super argument.
        super(DEFAULT_FLAG, root, dataBindingComponent);
        this.backImageView = backImageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    // widgets
    public final ImageView backImageView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

}
