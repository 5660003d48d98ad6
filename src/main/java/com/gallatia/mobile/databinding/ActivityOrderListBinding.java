/*
 * Holds the order-list screen's back button, tab layout and ViewPager2 in final fields of an
 * abstract ViewDataBinding that has no observable fields. The static inflate methods build it from
 * the activity_order_list layout.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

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
        // DEFAULT_FLAG is 0, so no local observable-field slots are reserved.
        super(dataBindingComponent, root, DEFAULT_FLAG);
        this.backImageView = backImageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    // widgets
    public final ImageView backImageView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

  /**
   * Inflates activity_order_list with the default binding component and returns its binding,
   * attaching it to root only when attachToRoot is true.
   */
  public static ActivityOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and does not attach, so the caller places the returned root view itself.
   */
  public static ActivityOrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
