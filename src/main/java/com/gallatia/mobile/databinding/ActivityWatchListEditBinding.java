/*
 * Declares the watch-list edit screen binding. An edit text, back image, recycler view, submit
 * text and the included loading-state binding are fixed at construction, and inflate helpers build
 * the concrete binding from activity_watch_list_edit. The 1 passed to the parent reserves the one
 * observable slot, which the subclass uses for the included binding.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityWatchListEditBinding extends ViewDataBinding {
    public static final int bindingIndex = 0;
    public final AppCompatEditText editText;
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final TextView tvSubmit;
    /**
     * This is the included layout's own binding. The subclass adopts it as a child so its updates
     * run with this screen's.
     */
    public final ViewLoadingStateBinding viewLoadingState;

    public ActivityWatchListEditBinding(Object obj, View view, AppCompatEditText editText, ImageView ivBack, RecyclerView recyclerView, TextView tvSubmit, ViewLoadingStateBinding viewLoadingState) {
        super(obj, view, 1);
        this.editText = editText;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvSubmit = tvSubmit;
        this.viewLoadingState = viewLoadingState;
    }

  public static ActivityWatchListEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated tree is added
    // to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_watch_list_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWatchListEditBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

}
