/*
 * Abstract binding for the grouped watch-list screen, exposing a header image, a TabLayout, a
 * ViewPager2 and an included stock controller binding. It declares neither a view model variable
 * nor an inflate helper.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentWatchListGroupBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ImageView groupImageView;
    @NonNull
    public final TabLayout groupTabLayout;
    @NonNull
    public final HolderWatchListStockControllerBinding stockControllerHolder;
    @NonNull
    public final ViewPager2 groupViewPager;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentWatchListGroupBinding(Object obj, View view, ImageView imageView, TabLayout tabLayout, HolderWatchListStockControllerBinding holderWatchListStockControllerBinding, ViewPager2 viewPager2){
        // Reserves one local observable slot for the subclass.
        super(obj, view, 1);
        this.groupImageView = imageView;
        this.groupTabLayout = tabLayout;
        this.stockControllerHolder = holderWatchListStockControllerBinding;
        this.groupViewPager = viewPager2;
    }

}
