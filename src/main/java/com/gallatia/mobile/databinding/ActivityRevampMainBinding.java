/*
 * Defines the contract for the main-screen binding: five view fields fixed at construction, a
 * main-activity view model that subclasses bind from, and static inflate helpers that build the
 * concrete binding from the activity_revamp_main layout. The 1 passed to the parent reserves one
 * observable slot, which the subclass fills with the view model's title data.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.MainActivityViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityRevampMainBinding extends ViewDataBinding {
    public static final int bindingIndex = 0;
    public final BottomNavigationView bottomNavigationView;
    public final Toolbar toolbar;
    public final ImageView imageView;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    /**
     * Written only by the subclass's setViewModel and null until then.
     */
    protected MainActivityViewModel mViewModel;

    public ActivityRevampMainBinding(Object obj, View view, BottomNavigationView bottomNavigationView, Toolbar toolbar, ImageView imageView, TextView tvTitle, TextView tvSubtitle) {
        super(obj, view, 1);
        this.bottomNavigationView = bottomNavigationView;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * The implementation stores the model, sets a dirty bit, notifies listeners and schedules a
     * rebind.
     */
    public abstract void setViewModel(MainActivityViewModel mainActivityViewModel);

    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }

  public static ActivityRevampMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated tree is added
    // to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_revamp_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRevampMainBinding inflate(LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

}
