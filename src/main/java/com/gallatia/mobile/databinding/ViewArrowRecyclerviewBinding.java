/*
 * Exposes the two arrow images and the RecyclerView of a layout with several top-level views and
 * no bound variables.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewArrowRecyclerviewBinding extends ViewDataBinding {

    public static final int VARIABLE_COUNT;
    /**
     * The three views come from the inflated layout through the subclass constructor; this class
     * holds no other state.
     */
    public final ImageView arrowEnd;
    public final ImageView arrowStart;
    public final RecyclerView list;

    static {
        VARIABLE_COUNT = 0;
    }

    public ViewArrowRecyclerviewBinding(Object bindingComponent, View root, ImageView arrowEnd, ImageView arrowStart, RecyclerView list) {
        super(bindingComponent, root, 0);
        this.arrowEnd = arrowEnd;
        this.arrowStart = arrowStart;
        this.list = list;
    }

  /**
   * The layout's root is a merge of several views, so it is inflated into a parent only.
   */
  public static ViewArrowRecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates with the default DataBindingComponent, and the generic result of inflateInternal is
    // returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_arrow_recyclerview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
